/*
 * Tests the helpers that place menu entities in a world and turn them toward a player. Summoning
 * by type, or with an entity built beforehand, must put it at the given position and into the
 * world's lookup by UUID. Bad positions, unregistered types and a second summon of one entity must
 * fail with the command error keys that assertFails compares. execute must also report success to
 * the command source, and the billboard helpers must turn a player's yaw and pitch into radians
 * according to the mode.
 */
package com.welnerix.bricks_menu_lib.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnerix.bricks_menu_lib.InWorldMenuLib;
import com.welnerix.bricks_menu_lib.init.Entities;
import com.welnerix.bricks_menu_lib.menu.button.Button;
import com.welnerix.bricks_menu_lib.menu.slot.Slot;
import java.util.List;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8113;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MenuEntityFunctionsTest {
    final class_3218 world = new class_3218();

    /**
     * Compares the raw message's text, which the expected values give as translation keys.
     */
    static void assertFails(String key, Executable summon) {
        assertEquals(key, assertThrows(CommandSyntaxException.class, summon).getRawMessage().getString());
    }

    @Test
    void summonByTypeCreatesPlacesAndAddsTheEntity() throws Exception {
        class_1297 slot = MenuEntityFunctions.summon(world, Entities.SLOT, new class_243(1.5, 64, -2));
        assertInstanceOf(Slot.class, slot);
        assertEquals(List.of(1.5, 64.0, -2.0), List.of(slot.method_23317(), slot.method_23318(), slot.method_23321()));
        assertSame(slot, world.method_66347(slot.method_5667()));

        // An x of 30,000,000 and a y of 20,000,000 must each be refused as an invalid position.
        assertFails("commands.summon.invalidPosition", () -> MenuEntityFunctions.summon(world, Entities.SLOT, new class_243(30_000_000, 64, 0)));
        assertFails("commands.summon.invalidPosition", () -> MenuEntityFunctions.summon(world, Entities.SLOT, new class_243(0, 20_000_000, 0)));
        // This type is built with a key but never added to the entity registry, so summoning it
        // must fail.
        class_1299<?> unregistered = class_1299.class_1300.<Slot>method_5903(Slot::new, class_1311.field_17715)
                .method_5905(class_5321.method_29179(class_7924.field_41266, InWorldMenuLib.modLoc("unregistered")));
        assertFails("commands.summon.failed", () -> MenuEntityFunctions.summon(world, unregistered, new class_243(0, 64, 0)));
    }

    @Test
    void summonPlacesAnEntityAlreadyBuiltOnce() throws Exception {
        Slot slot = new Slot(Entities.SLOT, world, 0, new class_1277(1));
        assertSame(slot, MenuEntityFunctions.summon(world, slot, new class_243(0, 70, 3)));
        assertEquals(70, slot.method_23318());
        assertSame(slot, world.method_66347(slot.method_5667()));
        // The entity's UUID is already in the world, so summoning the same entity again must fail
        // on the UUID.
        assertFails("commands.summon.failed.uuid", () -> MenuEntityFunctions.summon(world, slot, new class_243(0, 70, 3)));
    }

    @Test
    void executeSummonsAndSendsFeedback() throws Exception {
        class_2168 source = new class_2168(world);
        class_1297 button = MenuEntityFunctions.execute(source, Entities.BUTTON, new class_243(0, 64, 0));
        assertInstanceOf(Button.class, button);
        assertEquals("commands.summon.success[entity.bricks_menu_lib.button]", source.feedback.get(0).getString());
    }

    @Test
    void billboardRotationFollowsTheMode() {
        class_1657 player = new class_1657(world);
        class_1297 slot = new Slot(Entities.SLOT, world);
        // With yaw 90° and pitch 30°, the expected angles are π/2 = 1.571 radians and -(30 ×
        // π/180) = -0.524 radians.
        player.method_5808(1, 64, 0, 90, 30);
        // The first mode gives no rotation, the second only the yaw, the third only the pitch and
        // the fourth both.
        assertEquals(new Vector3f(), MenuEntityFunctions.getBillboardRotation(class_8113.class_8114.field_42406, player, slot));
        assertEquals(Math.PI / 2, MenuEntityFunctions.getBillboardRotation(class_8113.class_8114.field_42407, player, slot).y, 1e-6);
        assertEquals(-0.524, MenuEntityFunctions.getBillboardRotation(class_8113.class_8114.field_42408, player, slot).x, 1e-3);
        Vector3f center = MenuEntityFunctions.getBillboardRotation(class_8113.class_8114.field_42409, player, slot);
        assertEquals(-0.524, center.x, 1e-3);
        assertEquals(1.571, center.y, 1e-3);
        player.method_5808(1, 64, 0, 30, 30);
        // Yaw 30 faced backwards is 30 - 180 = -150.
        assertEquals(-150, MenuEntityFunctions.getBackwardsYaw(player));
    }
}
