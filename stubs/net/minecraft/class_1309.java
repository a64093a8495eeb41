// Stand-in for Minecraft's LivingEntity (class_1309): the hand it last swung.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public class_1268 field_6266 = class_1268.field_5808;
    /** Host hook: set by a swing until the host has shown it. */
    public boolean handSwinging;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_6104(class_1268 hand) {
        this.handSwinging = true;
        this.field_6266 = hand;
    }
}
