/*
 * Tests the pressable button entity in a world holding one player, with a fresh button summoned at
 * (0, 64, 0) before each test. A press by method_5698 or method_5688 must switch the display to
 * the pressed item, record the presser and run the callback, unless the button is bound to another
 * user. The display must revert after five ticks. The constructors must pick the right stacks,
 * saving and loading must keep the press state, and rotations must turn the button's lift.
 */
package com.welnerix.bricks_menu_lib.menu.button;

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

class ButtonTest {
    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);
    Button button;

    @BeforeEach
    void summonButton() throws Exception {
        world.method_8649(player);
        button = (Button) MenuEntityFunctions.summon(world, Entities.BUTTON, new class_243(0, 64, 0));
    }

    class_1792 shown() {
        return button.getConstDisplayItemStack().getItem();
    }

    @Test
    void pressByAttackOrUseShowsThePressedStackAndRunsTheCallback() {
        // Both callbacks depend on their arguments: the press callback is true only for this
        // player and this button, and the interaction answers field_5812 only for hand field_5810.
        button.setOnButtonPressed((presser, pressed) -> presser == player && pressed == button);
        button.setInteracted((presser, hand, pressed) -> hand == class_1268.field_5810 ? class_1269.field_5812 : class_1269.field_5814);

        assertTrue(button.method_5698(player));
        assertSame(ModItems.BUTTON_PRESSED, shown());
        assertSame(player, button.method_49107());
        assertTrue(player.handSwinging);

        assertEquals(class_1269.field_5812, button.method_5688(player, class_1268.field_5810));
        assertSame(class_1268.field_5810, player.field_6266);
        assertSame(player, button.method_5968());
    }

    @Test
    void onlyItsUserCanPressIt() {
        button.setOnButtonPressed((presser, pressed) -> true);
        // A random UUID matches no player here, so this player's attack and use must both be
        // refused with no side effect.
        button.setUser(UUID.randomUUID());
        assertFalse(button.method_5698(player));
        assertEquals(class_1269.field_5811, button.method_5688(player, class_1268.field_5808));
        assertSame(ModItems.BUTTON_NORMAL, shown());
        assertNull(button.attack);
        assertNull(button.interaction);
        assertFalse(player.handSwinging);

        // Binding the button to this player's own UUID lets the same press through.
        button.setUser(player.method_5667());
        assertTrue(button.method_5698(player));
    }

    @Test
    void fiveTicksAfterAPressItShowsItsNormalStack() {
        button.method_5698(player);
        // Four ticks after the press the pressed item still shows; the fifth tick brings back the
        // normal one.
        for (int i = 0; i < 4; i++) {
            world.tick();
        }
        assertSame(ModItems.BUTTON_PRESSED, shown());
        world.tick();
        assertSame(ModItems.BUTTON_NORMAL, shown());
    }

    @Test
    void constructorsTakeTheModsItemsTwoStacksOrOne() {
        assertSame(ModItems.BUTTON_PRESSED, button.Button_Pressed.getItem());
        class_1799 normal = new class_1799(ModItems.ITEM_SELECTION, 1);
        Button twoStacks = new Button(Entities.BUTTON, world, normal, new class_1799(ModItems.BUTTON_PRESSED, 1));
        // The two-stack constructor keeps the given normal stack object itself, not a copy.
        assertSame(normal, twoStacks.getConstDisplayItemStack());
        assertSame(ModItems.BUTTON_PRESSED, twoStacks.Button_Pressed.getItem());
        Button oneStack = new Button(Entities.BUTTON, world, normal);
        // With one stack, normal and pressed are the same object.
        assertSame(oneStack.Button_Normal, oneStack.Button_Pressed);
    }

    @Test
    void saveAndLoadKeepTheStateAndShowTheNormalStack() {
        button.method_5698(player);
        button.method_5688(player, class_1268.field_5808);
        button.setRightRotation(new Quaternionf().rotateX(1), true);
        class_2487 saved = new class_2487();
        button.save(saved);

        Button loaded = new Button(Entities.BUTTON, world, class_1799.field_8037);
        loaded.load(saved);
        assertEquals(button.attack, loaded.attack);
        assertEquals(button.interaction, loaded.interaction);
        assertEquals(button.rightRotation, loaded.rightRotation);
        assertEquals(button.buttonVisuals.getTranslation(), loaded.buttonVisuals.getTranslation());
        assertSame(ModItems.BUTTON_PRESSED, loaded.Button_Pressed.getItem());
        // Although it was saved while pressed, the loaded button shows its normal stack.
        assertSame(ModItems.BUTTON_NORMAL, loaded.getConstDisplayItemStack().getItem());

        // Loading an empty compound clears both records and falls back to the selection item for
        // both stacks.
        loaded.load(new class_2487());
        assertNull(loaded.attack);
        assertNull(loaded.interaction);
        assertSame(ModItems.ITEM_SELECTION, loaded.Button_Normal.getItem());
        assertSame(ModItems.ITEM_SELECTION, loaded.Button_Pressed.getItem());
    }

    @Test
    void rotationsWithAdjustPosTurnTheLift() {
        // A half turn about X must flip the lift to (0, -0.25, 0); adding a quarter turn about Z
        // on the left must then move it to (0.25, 0, 0).
        button.setRightRotation(new Quaternionf().rotateX((float) Math.PI), true);
        assertTrue(new Vector3f(0, -0.25f, 0).equals(button.buttonVisuals.getTranslation(), 1e-6f));
        button.setLeftRotation(new Quaternionf().rotateZ((float) Math.PI / 2), true);
        assertTrue(new Vector3f(0.25f, 0, 0).equals(button.buttonVisuals.getTranslation(), 1e-6f));
    }
}
