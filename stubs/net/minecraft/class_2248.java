// Stand-in for Minecraft's Block (class_2248): only the type, as the key of Item.BLOCK_ITEMS.
package net.minecraft;

public class class_2248 {
}
