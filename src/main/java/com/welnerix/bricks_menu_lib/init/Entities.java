/*
 * Registers two entity types, slot and button, under the mod namespace when the class first loads,
 * then hands both to Polymer in initialize. Each type is built from its constructor reference with
 * the same spawn group, a 0.5 by 0.5 size and the same extra settings. Because calling initialize
 * loads the class, that one call both registers the types and lists them with Polymer.
 */
package com.welnerix.bricks_menu_lib.init;

import com.welnerix.bricks_menu_lib.InWorldMenuLib;
import com.welnerix.bricks_menu_lib.menu.button.Button;
import com.welnerix.bricks_menu_lib.menu.slot.Slot;

import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class Entities {

    public static final class_1299<?> SLOT = register(
            "slot",
            class_1299.class_1300.method_5903(Slot::new, class_1311.field_17715).method_17687(.5F, .5F).method_55687(0.25F).method_19947()
    );

    public static final class_1299<?> BUTTON = register(
            "button",
            class_1299.class_1300.method_5903(Button::new, class_1311.field_17715).method_17687(.5F, .5F).method_55687(0.25F).method_19947()
    );

    /**
     * Gives the key to the builder before building, then stores the built type under that same
     * key, so the id inside the type matches its registry entry.
     */
    private static <T extends class_1297> class_1299<T> register(class_5321<class_1299<?>> key, class_1299.class_1300<T> entityType) {
        return class_2378.method_39197(class_7923.field_41177, key, entityType.method_5905(key));
    }

    private static class_5321<class_1299<?>> keyOf(String id) {
        return class_5321.method_29179(class_7924.field_41266, InWorldMenuLib.modLoc(id));
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1299.class_1300<T> entityType) {
        return register(keyOf(id), entityType);
    }

    public static void initialize() {
        PolymerEntityUtils.registerType(SLOT, BUTTON);
    }
}
