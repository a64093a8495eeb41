// Stand-in for Polymer's TextDisplayElement: shows a text.
package eu.pb4.polymer.virtualentity.api.elements;

import net.minecraft.class_2561;
import net.minecraft.class_8113;

public class TextDisplayElement extends DisplayElement {
    private class_2561 text = class_2561.method_43470("");
    private int background;
    /**
     * Null until set here, whereas Minecraft's text display starts centered.
     */
    private class_8113.class_8123.class_8124 textAlignment;

    public class_2561 getText() {
        return text;
    }

    public void setText(class_2561 text) {
        this.text = text;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setTextAlignment(class_8113.class_8123.class_8124 textAlignment) {
        this.textAlignment = textAlignment;
    }
}
