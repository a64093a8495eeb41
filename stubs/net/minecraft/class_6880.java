// Stand-in for Minecraft's RegistryEntry (class_6880) and its Reference (class_6883), which knows its key.
package net.minecraft;

public interface class_6880<T> {
    record class_6883<T>(class_5321<T> method_40237) implements class_6880<T> {
    }
}
