// Stand-in for Minecraft's DisplayEntity (class_8113): its BillboardMode (class_8114) and the
// TextDisplayEntity's (class_8123) TextAlignment (class_8124).
package net.minecraft;

public class class_8113 {
    /** FIXED, VERTICAL, HORIZONTAL, CENTER. */
    public enum class_8114 {
        field_42406,
        field_42407,
        field_42408,
        field_42409
    }

    public static class class_8123 {
        public enum class_8124 {
            field_42452
        }
    }
}
