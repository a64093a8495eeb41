// Stand-in for the Blockbench Import Library's InteractableEntityHolder: the element holder of one
// entity, drawn with a loaded model.
package de.tomalbrc.bil.core.holder.entity.simple;

import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import net.minecraft.class_1297;

public class InteractableEntityHolder<T extends class_1297> extends ElementHolder implements AnimatedEntityHolder {
    private final T entity;
    private final Model model;

    public InteractableEntityHolder(T entity, Model model) {
        this.entity = entity;
        this.model = model;
    }
}
