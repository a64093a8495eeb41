// Stand-in for Minecraft's DamageSource (class_1282): only the type.
package net.minecraft;

public class class_1282 {
}
