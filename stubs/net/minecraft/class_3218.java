// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
    /** Adds the entity; false when its UUID is already in the world. */
    public boolean method_30736(class_1297 entity) {
        return method_8649(entity);
    }
}
