/*
 * An in-world clickable entity drawn by an InteractableEntityHolder carrying MODEL and one item
 * display element, shown at half scale and raised 0.25, that holds either the normal or the
 * pressed stack. A press through method_5698 or method_5688 switches the display to a copy of the
 * pressed stack, records the player's UUID and a value from method_8510 as a Slot.Interaction, and
 * returns what the replaceable callback returns. method_5773 then counts calls while the pressed
 * stack is shown and restores the normal stack after five. The stacks, the last attack and
 * interaction, and the right rotation are saved and loaded through the view methods.
 */
package com.welnerix.bricks_menu_lib.menu.button;

import com.mojang.datafixers.util.Function3;
import com.mojang.logging.LogUtils;
import com.welnerix.bricks_menu_lib.InWorldMenuLib;
import com.welnerix.bricks_menu_lib.init.ModItems;
import com.welnerix.bricks_menu_lib.menu.slot.Slot;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.holder.entity.simple.InteractableEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.file.loader.BbModelLoader;

import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_8149;
import net.minecraft.class_8152;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.slf4j.Logger;

public class Button extends class_1297 implements class_8149, class_8152, AnimatedEntity {
    public static final class_2960 ID = InWorldMenuLib.modLoc("test");
    /**
     * Loaded once when the class initialises, from the id bricks_menu_lib:test, and shared by
     * every button's holder.
     */
    public static final Model MODEL = BbModelLoader.load(Button.ID);
    protected static final Logger LOGGER = LogUtils.getLogger();

    private static final String ATTACK_KEY = "attack";
    private static final String INTERACTION_KEY = "interaction";
    private static final String BUTTON_NORMAL_NBT_KEY = "button_normal";
    private static final String BUTTON_PRESSED_NBT_KEY = "button_pressed";


    private static final String RIGHT_ROTATION_KEY = "right_rotation";

    protected final InteractableEntityHolder<Button> holder;
    protected final ItemDisplayElement buttonVisuals;

    protected Quaternionf rightRotation = new Quaternionf();

    /**
     * By default a press returns false and an interaction returns field_5811, the same value
     * method_5688 gives a rejected player.
     */
    protected BiFunction<class_1657, Button, Boolean> onButtonPressed = ((player, button) -> false);
    protected Function3<class_1657, class_1268, Button, class_1269> interacted = ((player, hand, button) -> class_1269.field_5811);

    /**
     * Each stays null until its kind of press happens, and is set back to null when saved data
     * lacks its key.
     */
    @Nullable
    protected Slot.Interaction attack;
    @Nullable
    protected Slot.Interaction interaction;

    /**
     * When null, anyone may press; otherwise only the player with this UUID may.
     */
    @Nullable protected UUID user;

    protected class_1799 Button_Normal;
    protected class_1799 Button_Pressed;

    /**
     * Counts method_5773 calls while the pressed stack is shown, and goes back to zero when the
     * normal stack is restored.
     */
    private int ticksSincePressed  = 0;


    /**
     * Uses fresh stacks of the registered button items, and gives the display a separate fresh
     * stack.
     */
    public Button(class_1299<?> entityType, class_1937 world) {
        super(entityType, world);
        this.field_5960 = true;
        this.holder = new InteractableEntityHolder<>(this, MODEL);
        EntityAttachment.ofTicking(this.holder, this);
        Button_Normal = ModItems.BUTTON_NORMAL.method_7854();
        Button_Pressed = ModItems.BUTTON_PRESSED.method_7854();
        buttonVisuals = new ItemDisplayElement(ModItems.BUTTON_NORMAL.method_7854());
        buttonVisuals.setScale(new Vector3f(.5f));
        buttonVisuals.setTranslation(new Vector3f(0.0F, 0.25F, 0.0F));
        this.holder.addElement(buttonVisuals);
    }


    /**
     * The read and reset paths pass copies, but this constructor gives the display element the
     * Button_Normal instance itself.
     */
    public Button(class_1299<?> entityType, class_1937 world, class_1799 Button_Normal, class_1799 Button_Pressed) {
        super(entityType, world);
        this.field_5960 = true;
        this.holder = new InteractableEntityHolder<>(this, MODEL);
        EntityAttachment.ofTicking(this.holder, this);
        this.Button_Normal = Button_Normal;
        this.Button_Pressed = Button_Pressed;
        buttonVisuals = new ItemDisplayElement(Button_Normal);
        buttonVisuals.setScale(new Vector3f(.5f));
        buttonVisuals.setTranslation(new Vector3f(0.0F, 0.25F, 0.0F));
        this.holder.addElement(buttonVisuals);
    }
    /**
     * Uses one stack for both states, so a press sets an item equal to the normal one.
     */
    public Button(class_1299<?> entityType, class_1937 world, class_1799 button) {
        this(entityType, world, button, button);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /**
     * Missing attack or interaction keys clear those fields to null. Missing stack keys fall back
     * to ITEM_SELECTION stacks, not to the button items. The display is then reset to a copy of
     * the normal stack, and a saved right rotation is applied again with offset adjustment, so the
     * visuals match the loaded fields.
     */
    @Override
    protected void method_5749(class_11368 view) {
        view.method_71426(ATTACK_KEY, Slot.Interaction.CODEC)
                .ifPresentOrElse(interaction -> this.attack = interaction, () -> this.attack = null);

        view.method_71426(INTERACTION_KEY, Slot.Interaction.CODEC)
                .ifPresentOrElse(interaction -> this.interaction = interaction, () -> this.interaction = null);

        this.Button_Normal = view.method_71426(BUTTON_NORMAL_NBT_KEY, class_1799.field_24671).orElse(ModItems.ITEM_SELECTION.method_7854());
        this.Button_Pressed = view.method_71426(BUTTON_PRESSED_NBT_KEY, class_1799.field_24671).orElse(ModItems.ITEM_SELECTION.method_7854());
        buttonVisuals.setItem(this.Button_Normal.method_7972());

        view.method_71426(RIGHT_ROTATION_KEY, Slot.QUATERNIONF_CODEC)
                .ifPresent(quaternionf -> setRightRotation(quaternionf, true));

        this.method_5857(this.method_33332());
    }

    /**
     * Null interactions are left out, and reading turns that absence back into null. Both stacks
     * are always written; the rotation is written whenever it is non-null.
     */
    @Override
    protected void method_5652(class_11372 view) {
        if (attack != null) {
            view.method_71468(ATTACK_KEY, Slot.Interaction.CODEC, attack);
        }
        if (interaction != null) {
            view.method_71468(INTERACTION_KEY, Slot.Interaction.CODEC, interaction);
        }

        view.method_71468(BUTTON_NORMAL_NBT_KEY, class_1799.field_24671, this.Button_Normal);
        view.method_71468(BUTTON_PRESSED_NBT_KEY, class_1799.field_24671, this.Button_Pressed);

        if (rightRotation != null) {
            view.method_71468(RIGHT_ROTATION_KEY, Slot.QUATERNIONF_CODEC, rightRotation);
        }

    }

    @Override
    public boolean method_49108() {
        return false;
    }

    @Override
    public boolean method_5863() {
        return true;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    public class_3619 method_5657() {
        return class_3619.field_15975;
    }

    @Override
    public boolean method_5696() {
        return true;
    }

    /**
     * Attackers that are not players, and players other than a set user, get false with no visual
     * change. Otherwise the method shows the pressed stack, records the attack, calls method_6104
     * with field_6266, and returns the result of onButtonPressed.
     */
    @Override
    public boolean method_5698(class_1297 attacker) {
        if (attacker instanceof class_1657 player) {
            if (this.user != null && !player.method_5667().equals(this.user)) return false;
            this.buttonVisuals.setItem(this.Button_Pressed.method_7972());
            this.attack = new Slot.Interaction(player.method_5667(), this.method_73183().method_8510());
            player.method_6104(player.field_6266);
            return this.onButtonPressed.apply(player, this);
        }
        return false;
    }

    /**
     * Uses the same user check as method_5698, but a rejected player gets field_5811. The hand
     * passed in goes to method_6104, and interacted decides the result.
     */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (this.user != null && !player.method_5667().equals(this.user)) return class_1269.field_5811;
        this.buttonVisuals.setItem(this.Button_Pressed.method_7972());
        this.interaction = new Slot.Interaction(player.method_5667(), this.method_73183().method_8510());
        player.method_6104(hand);
        return this.interacted.apply(player, hand, this);
    }

    /**
     * Example: after a press the calls count 1 to 5, and the fifth call restores a copy of the
     * normal stack and sets the counter to zero. If the display is changed to another item partway
     * through, counting pauses and the leftover count carries into the next press.
     */
    @Override
    public void method_5773() {
        if (class_1799.method_31577(this.buttonVisuals.getItem(), this.Button_Pressed)) {
            this.ticksSincePressed++;
            if (this.ticksSincePressed >= 5) {
                this.ticksSincePressed = 0;
                this.buttonVisuals.setItem(this.Button_Normal.method_7972());
            }
        }
    }

    @Nullable
    public UUID user() {
        return this.user;
    }

    public void setUser(@Nullable UUID user) {
        this.user = user;
    }

    /**
     * Looks up the recorded attacker UUID with method_18470 on method_73183(), and returns null
     * when no attack is recorded.
     */
    @Override
    public @Nullable class_1309 method_49107() {
        if (this.attack != null) {
            return this.method_73183().method_18470(this.attack.player());
        } else {
            return null;
        }
    }

    @Override
    public @Nullable class_1309 method_5968() {
        if (this.interaction != null) {
            return this.method_73183().method_18470(this.interaction.player());
        } else {
            return null;
        }
    }

    /**
     * Stores the rotation so it is saved, and applies it to the display with an interpolation
     * duration of 1. With adjustPos the base offset (0, 0.25, 0) is rotated as well; for example,
     * a 180° turn about X moves it to (0, -0.25, 0).
     */
    public void setRightRotation(Quaternionf rightRotation, boolean adjustPos) {
        this.rightRotation = rightRotation;
        buttonVisuals.setRightRotation(rightRotation);
        buttonVisuals.setInterpolationDuration(1);
        if (adjustPos) {
            buttonVisuals.setTranslation(adjustPosFromRotation(new Vector3f(0.0F, 0.25F, 0.0F), rightRotation));
        }
    }

    /**
     * The left rotation is not stored, so it is not written on save. The adjusted offset applies
     * the stored right rotation first and then this one.
     */
    public void setLeftRotation(Quaternionf leftRotation, boolean adjustPos) {
        buttonVisuals.setLeftRotation(leftRotation);
        buttonVisuals.setInterpolationDuration(1);
        if (adjustPos) {
            buttonVisuals.setTranslation(adjustPosFromRotations(new Vector3f(0.0F, 0.25F, 0.0F), leftRotation));
        }
    }

    protected Vector3f adjustPosFromRotation(Vector3f element, Quaternionf rotation) {
        // The result goes to a new vector, so the caller's vector is left unchanged.
        Vector3f posFinal = new Vector3f();
        rotation.transform(element, posFinal);
        return posFinal;
    }

    /**
     * With no right rotation the input vector is used directly; it still isn't changed, because
     * the final transform writes into a new vector.
     */
    protected Vector3f adjustPosFromRotations(Vector3f element, Quaternionf rotation) {
        Vector3f pos2 = new Vector3f();
        if (rightRotation != null) {
            rightRotation.transform(element, pos2);
        } else {
            pos2 = element;
        }
        Vector3f posFinal = new Vector3f();
        rotation.transform(pos2, posFinal);
        return posFinal;
    }

    /**
     * Returns the element's current stack without copying it, while the setter below stores a
     * copy.
     */
    public class_1799 getConstDisplayItemStack() {
        return this.buttonVisuals.getItem();
    }

    public void setConstDisplayItemStack(class_1799 stack) {
        this.buttonVisuals.setItem(stack.method_7972());
    }

    public void setOnButtonPressed(BiFunction<class_1657, Button, Boolean> onButtonPressed) {
        this.onButtonPressed = onButtonPressed;
    }

    public void setInteracted(Function3<class_1657, class_1268, Button, class_1269> interacted) {
        this.interacted = interacted;
    }

    public BiFunction<class_1657, Button, Boolean> getOnButtonPressed() {
        return onButtonPressed;
    }

    public Function3<class_1657, class_1268, Button, class_1269> getInteracted() {
        return interacted;
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    public float getShadowRadius() {
        return 0.0f;
    }
}
