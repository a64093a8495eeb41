// Stand-in for Polymer's SimplePolymerItem: a server-side item that plain clients see as a vanilla
// item, drawn with its own model when useModel is set.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;

public class SimplePolymerItem extends class_1792 {
    private final class_1792 polymerItem;
    private final boolean useModel;

    public SimplePolymerItem(class_1792.class_1793 settings, class_1792 polymerItem, boolean useModel) {
        super(settings);
        this.polymerItem = polymerItem;
        this.useModel = useModel;
    }
}
