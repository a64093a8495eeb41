// Stand-in for Polymer's EntityAttachment: ties a holder to an entity so it ticks with it.
package eu.pb4.polymer.virtualentity.api.attachment;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import net.minecraft.class_1297;

public record EntityAttachment(ElementHolder holder, class_1297 entity) {
    public static EntityAttachment ofTicking(ElementHolder holder, class_1297 entity) {
        entity.tickListeners.add(holder::tick);
        return new EntityAttachment(holder, entity);
    }
}
