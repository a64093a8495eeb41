// Stand-in for Minecraft's DataTracker (class_2945) and its Builder (class_9222): only the types.
package net.minecraft;

public class class_2945 {
    public static class class_9222 {
    }
}
