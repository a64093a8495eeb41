// Stand-in for Minecraft's Formatting (class_124): WHITE and BOLD.
package net.minecraft;

public enum class_124 {
    field_1068,
    field_1067
}
