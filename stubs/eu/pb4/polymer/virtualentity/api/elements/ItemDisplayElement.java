// Stand-in for Polymer's ItemDisplayElement: shows one item stack.
package eu.pb4.polymer.virtualentity.api.elements;

import net.minecraft.class_1799;

public class ItemDisplayElement extends DisplayElement {
    private class_1799 item;

    public ItemDisplayElement(class_1799 item) {
        this.item = item;
    }

    public class_1799 getItem() {
        return item;
    }

    /**
     * Only stores the stack; Polymer's also updates watching players.
     */
    public void setItem(class_1799 item) {
        this.item = item;
    }
}
