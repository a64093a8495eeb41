/*
 * Checks that the entrypoints the mod declares start it correctly. After the main entrypoints run,
 * the three items and two entity types must sit in the game registries under the mod's namespace
 * and be known to Polymer, and the resource pack must carry the mod's assets and be required. The
 * client and data generator entrypoints then run against the same loader, and data generation must
 * add exactly one pack.
 */
package com.welnerix.bricks_menu_lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnerix.bricks_menu_lib.init.Entities;
import com.welnerix.bricks_menu_lib.init.ModItems;
import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;
import java.util.List;
import java.util.Set;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class InWorldMenuLibTest {
    @Test
    void entrypointsNamedInTheModFileStartTheMod() throws Exception {
        FabricLoader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);

        // The order of ModItems.ITEMS matters: the selection item first, then the normal and the
        // pressed button items.
        assertEquals(List.of(ModItems.ITEM_SELECTION, ModItems.BUTTON_NORMAL, ModItems.BUTTON_PRESSED), ModItems.ITEMS);
        for (String id : List.of("item_selection", "button_normal", "button_pressed")) {
            assertEquals("bricks_menu_lib:" + id, class_7923.field_41178.get(InWorldMenuLib.modLoc(id)).toString());
        }
        // assertSame rather than assertEquals, since the registry must hand back the very
        // instances held in Entities.
        assertSame(Entities.SLOT, class_7923.field_41177.get(InWorldMenuLib.modLoc("slot")));
        assertSame(Entities.BUTTON, class_7923.field_41177.get(InWorldMenuLib.modLoc("button")));
        assertTrue(PolymerEntityUtils.isRegisteredEntityType(Entities.SLOT));
        assertTrue(PolymerEntityUtils.isRegisteredEntityType(Entities.BUTTON));
        assertEquals(Set.of("bricks_menu_lib"), PolymerResourcePackUtils.getModAssets());
        assertTrue(PolymerResourcePackUtils.isRequired());

        FabricLoader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        FabricDataGenerator generator = new FabricDataGenerator();
        FabricLoader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        assertEquals(1, generator.packs.size());
    }
}
