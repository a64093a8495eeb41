/*
 * Tests the inventory slot entity, summoned at (0, 64, 0) over index 0 of a two-index inventory
 * holding 5 of item A. Attack and use move whole stacks between the slot and the player's hand,
 * and a nearby user reserves the slot. Each world tick refreshes the displayed item and its count
 * label. insertStack, takeStackRange and onQuickTransfer are checked with worked counts, and save,
 * load and the rotation setters are checked for what they keep and move.
 */
package com.welnerix.bricks_menu_lib.menu.slot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnerix.bricks_menu_lib.init.Entities;
import com.welnerix.bricks_menu_lib.init.ModItems;
import com.welnerix.bricks_menu_lib.menu.MenuEntityFunctions;
import java.util.UUID;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SlotTest {
    static final class_1792 A = ModItems.BUTTON_NORMAL;
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);
    final class_1277 inventory = new class_1277(2);
    Slot slot;

    @BeforeEach
    void summonSlotOverAFullIndex() throws Exception {
        world.method_8649(player);
        inventory.method_5447(0, new class_1799(A, 5));
        slot = MenuEntityFunctions.summon(world, new Slot(Entities.SLOT, world, 0, inventory), new class_243(0, 64, 0));
    }

    @Test
    void attackTakesTheWholeStackIntoAnEmptyHandOrDropsIt() {
        assertTrue(slot.method_5698(player));
        assertEquals("5 bricks_menu_lib:button_normal", player.method_5998(class_1268.field_5808).toString());
        assertTrue(slot.getStack().method_7960());
        assertTrue(slot.holder.getElements().contains(slot.emptySlotBackground));
        assertSame(player, slot.method_49107());

        // Refilled with 3 while the hand still holds 5, the slot cannot hand them over. So the 3
        // must be dropped as an item entity at the slot's y of 64, and the hand stays at 5.
        inventory.method_5447(0, new class_1799(A, 3));
        assertTrue(slot.method_5698(player));
        class_1542 dropped = (class_1542) world.getEntities().stream().filter(e -> e instanceof class_1542).findFirst().orElseThrow();
        assertEquals(3, dropped.getStack().method_7947());
        assertEquals(64, dropped.method_23318());
        assertEquals(5, player.method_5998(class_1268.field_5808).method_7947());

        Slot empty = new Slot(Entities.SLOT, world, 1, inventory);
        assertFalse(empty.method_5698(player));
        assertNull(empty.attack);
    }

    @Test
    void aNearbyUserKeepsTheSlotToThemselves() {
        class_1657 user = new class_1657(world);
        world.method_8649(user);
        // The user stands 10 blocks away along z, close enough to keep the slot: another player
        // can neither take the 5 items nor put 2 into the emptied slot.
        user.method_5808(0, 64, 10, 0, 0);
        slot.setUser(user.method_5667());
        assertFalse(slot.method_5698(player));
        assertEquals(5, slot.getStack().method_7947());
        assertTrue(slot.canTakeItems(user));
        inventory.method_5447(0, class_1799.field_8037);
        player.method_6122(class_1268.field_5808, new class_1799(A, 2));
        assertEquals(class_1269.field_5811, slot.method_5688(player, class_1268.field_5808));

        // At 40 blocks the user no longer reserves the slot, and neither does a UUID that matches
        // no player.
        user.method_5808(0, 64, 40, 0, 0);
        assertTrue(slot.canTakeItems(player));
        slot.setUser(UUID.randomUUID());
        assertTrue(slot.canTakeItems(player));
    }

    @Test
    void usePutsTheHeldStackIntoAnEmptySlotOnly() {
        class_1799 held = new class_1799(A, 2);
        player.method_6122(class_1268.field_5808, held);
        // The slot still holds 5, so use must answer field_5814 and leave the held stack object in
        // the hand untouched.
        assertEquals(class_1269.field_5814, slot.method_5688(player, class_1268.field_5808));
        assertSame(held, player.method_5998(class_1268.field_5808));

        inventory.method_5447(0, class_1799.field_8037);
        slot.holder.addElement(slot.emptySlotBackground);
        assertEquals(class_1269.field_5812, slot.method_5688(player, class_1268.field_5808));
        assertEquals(2, inventory.method_5438(0).method_7947());
        assertTrue(player.method_5998(class_1268.field_5808).method_7960());
        assertFalse(slot.holder.getElements().contains(slot.emptySlotBackground));
        assertSame(player, slot.method_5968());
    }

    @Test
    void tickShowsTheStackWithACountLabelAboveOne() {
        // Each check follows a tick: a count of 5 must show the label with its number, and a count
        // of 1 must remove the label.
        world.tick();
        assertSame(inventory.method_5438(0), slot.itemDisplay.getItem());
        assertTrue(slot.holder.getElements().contains(slot.itemStackSize));
        assertEquals("5", slot.itemStackSize.getText().getString());

        inventory.method_5447(0, new class_1799(A, 1));
        world.tick();
        assertSame(inventory.method_5438(0), slot.itemDisplay.getItem());
        assertFalse(slot.holder.getElements().contains(slot.itemStackSize));
    }

    @Test
    void insertStackMovesWhatFitsUnderTheLowerLimitAndMergesEqualItems() {
        // With 60 held and 10 offered, only 4 fit under the 64 limit. The slot reaches 64, and the
        // same offered stack object comes back holding 6.
        inventory.method_5447(0, new class_1799(A, 60));
        class_1799 offered = new class_1799(A, 10);
        assertSame(offered, slot.insertStack(offered));
        assertEquals(6, offered.method_7947());
        assertEquals(64, slot.getStack().method_7947());

        class_1799 other = new class_1799(ModItems.BUTTON_PRESSED, 3);
        // A different item cannot merge, so all 3 offered stay offered and the slot keeps its 1.
        inventory.method_5447(0, new class_1799(A, 1));
        assertEquals(3, slot.insertStack(other).method_7947());
        assertEquals(1, slot.getStack().method_7947());

        // An inventory whose limit is 16 caps an offer of 30 at 16; with an explicit limit of 2,
        // the lower bound, 2, wins.
        class_1277 small = new class_1277(1) {
            @Override
            public int method_5444() {
                return 16;
            }
        };
        Slot smallSlot = new Slot(Entities.SLOT, world, 0, small);
        smallSlot.insertStack(new class_1799(A, 30));
        assertEquals(16, small.method_5438(0).method_7947());
        smallSlot.setStack(class_1799.field_8037);
        smallSlot.insertStack(new class_1799(A, 30), 2);
        assertEquals(2, small.method_5438(0).method_7947());
    }

    @Test
    void takeStackRangeTakesTheSmallerBoundAndRefusesPartialTakes() {
        int[] crafted = new int[1];
        // This slot refuses insertion, and with that a take that would leave items behind is
        // refused; onCrafted is captured to read the amount it gets.
        Slot fixed = new Slot(Entities.SLOT, world, 0, inventory) {
            @Override
            public boolean canInsert(class_1799 stack) {
                return false;
            }

            @Override
            protected void onCrafted(class_1799 stack, int amount) {
                crafted[0] = amount;
            }
        };
        // Bounds 1 and 2 would leave some of the 5 behind, so nothing is taken. Bounds 9 and 5
        // take the smaller, 5, which is the whole stack.
        assertTrue(fixed.tryTakeStackRange(1, 2, player).isEmpty());
        assertEquals(5, fixed.tryTakeStackRange(9, 5, player).orElseThrow().method_7947());

        inventory.method_5447(0, new class_1799(A, 5));
        int marks = inventory.dirtyMarks;
        // A plain slot takes min(5, 3) = 3 of 5, leaves 2 and marks the inventory dirty twice; a
        // take of zero marks nothing.
        assertEquals(3, slot.takeStackRange(5, 3, player).method_7947());
        assertEquals(2, slot.getStack().method_7947());
        assertEquals(marks + 2, inventory.dirtyMarks);
        slot.takeStackRange(0, 0, player);
        assertEquals(marks + 2, inventory.dirtyMarks);

        // The original 10 minus the new 4 gives 6 to onCrafted. Equal counts must leave the
        // captured 6 unchanged, so no call with 0 happens.
        fixed.onQuickTransfer(new class_1799(A, 4), new class_1799(A, 10));
        assertEquals(6, crafted[0]);
        fixed.onQuickTransfer(new class_1799(A, 10), new class_1799(A, 10));
        assertEquals(6, crafted[0]);
    }

    @Test
    void saveAndLoadKeepTheStateAndClearWhatIsMissing() {
        // Before saving, the slot is emptied into the hand, refilled with 1 A, and given a
        // pressed-item display stack and a rotation.
        slot.method_5698(player);
        player.method_6122(class_1268.field_5808, new class_1799(A, 1));
        slot.method_5688(player, class_1268.field_5808);
        slot.setConstDisplayItemStack(new class_1799(ModItems.BUTTON_PRESSED, 1));
        slot.setRightRotation(new Quaternionf().rotateZ(1), true);
        class_2487 saved = new class_2487();
        slot.save(saved);

        Slot loaded = new Slot(Entities.SLOT, world, 0, inventory);
        loaded.load(saved);
        assertEquals(slot.attack, loaded.attack);
        assertEquals(slot.interaction, loaded.interaction);
        assertEquals("1 bricks_menu_lib:button_pressed", loaded.getConstDisplayItemStack().toString());
        assertEquals(slot.rightRotation, loaded.rightRotation);
        assertEquals(slot.itemDisplay.getTranslation(), loaded.itemDisplay.getTranslation());

        // An empty compound clears both records and falls back to the selection item for the
        // display stack.
        loaded.load(new class_2487());
        assertNull(loaded.attack);
        assertNull(loaded.interaction);
        assertSame(ModItems.ITEM_SELECTION, loaded.getConstDisplayItemStack().getItem());
    }

    @Test
    void rotationsWithAdjustPosTurnTheOffsets() {
        // Passing true moves the offsets with the rotation: the item display goes to (-0.25, 0, 0)
        // after a quarter turn about Z, and the slot visuals go to (0, 0, 0.25) after a left
        // quarter turn about Y.
        slot.setRightRotation(new Quaternionf().rotateZ((float) Math.PI / 2), true);
        assertTrue(new Vector3f(-0.25f, 0, 0).equals(slot.itemDisplay.getTranslation(), 1e-6f));
        slot.setLeftRotation(new Quaternionf().rotateY((float) Math.PI / 2), true);
        assertTrue(new Vector3f(0, 0, 0.25f).equals(slot.slotVisuals.getTranslation(), 1e-6f));
    }
}
