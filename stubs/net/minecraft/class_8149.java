// Stand-in for Minecraft's Attackable (class_8149): who last attacked this.
package net.minecraft;

public interface class_8149 {
    class_1309 method_49107();
}
