// Stand-in for Minecraft's Items (class_1802): the one vanilla item this mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8615 = new class_1792(new class_1792.class_1793());
}
