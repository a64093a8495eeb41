// Stand-in for Minecraft's PistonBehavior (class_3619): IGNORE, and the NORMAL most entities have.
package net.minecraft;

public enum class_3619 {
    field_15975,
    NORMAL
}
