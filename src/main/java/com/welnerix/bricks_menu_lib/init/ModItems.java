package com.welnerix.bricks_menu_lib.init;

import com.welnerix.bricks_menu_lib.InWorldMenuLib;

import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {

    /**
     * Every item passed through register is added here, in registration order.
     */
    public final static List<class_1792> ITEMS = new ArrayList<>();

    /**
     * All three items pass the same vanilla item and flag to SimplePolymerItem; only their ids
     * differ.
     */
    public static final class_1792 ITEM_SELECTION = register("item_selection", (settings -> new SimplePolymerItem(settings, class_1802.field_8615, true)));

    public static final class_1792 BUTTON_NORMAL = register("button_normal", (settings -> new SimplePolymerItem(settings, class_1802.field_8615, true)));
    public static final class_1792 BUTTON_PRESSED = register("button_pressed", (settings -> new SimplePolymerItem(settings, class_1802.field_8615, true)));

    public static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory) {
        // Each item gets fresh default settings.
        return register(keyOf(id), factory, new class_1792.class_1793());
    }

    /**
     * Registers a custom item.
     *
     * @param key        The Registry Key for the item.
     * @param factory    The item factory.
     * @param settings   The settings for the item; the registry key is assigned to them as the item id.
     */
    public static class_1792 register(class_5321<class_1792> key, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        // The key is set on the settings before the factory runs, because the item is built from
        // those settings.
        var item = factory.apply(settings.method_63686(key));
        if (item instanceof class_1747) {
            ((class_1747)item).method_7713(class_1792.field_8003, item);
        }
        // The item is added to ITEMS before registry registration, so it stays in the list even if
        // registration throws.
        ITEMS.add(item);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    private static class_5321<class_1792> keyOf(String id) {
        return class_5321.method_29179(class_7924.field_41197, InWorldMenuLib.modLoc(id));
    }

    public static void initialize() {
        //only forces the static registry fields to load
    }
}
