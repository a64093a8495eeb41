/*
 * Defines an entity that shows one inventory index as floating item displays and lets players move
 * items in and out by hitting and using it. Item state lives in the shared inventory at the stored
 * index. getStack, setStack, takeStack and insertStack read or write that index, and
 * setStackNoCallbacks also refreshes the item display and marks the inventory dirty. Display
 * elements hang off an InteractableEntityHolder attached ticking to the entity, and the rotation
 * setters keep all four elements turned and offset together. The last hit and use are kept as
 * Interaction records and saved with the right rotation and the constant visual stack.
 */
package com.welnerix.bricks_menu_lib.menu.slot;

import com.mojang.datafixers.util.Function3;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.welnerix.bricks_menu_lib.InWorldMenuLib;
import com.welnerix.bricks_menu_lib.init.ModItems;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.holder.entity.simple.InteractableEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.file.loader.BbModelLoader;

import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;
import eu.pb4.polymer.virtualentity.api.elements.TextDisplayElement;

import java.util.Optional;
import java.util.UUID;
import java.util.function.BiFunction;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3619;
import net.minecraft.class_4844;
import net.minecraft.class_8113;
import net.minecraft.class_8149;
import net.minecraft.class_8152;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.slf4j.Logger;

/**
 * Implements AnimatedEntity so getHolder can return the bil holder built from MODEL; method_64397
 * returns false whatever the damage source or amount.
 */
public class Slot extends class_1297 implements class_8149, class_8152, AnimatedEntity {
    public static final class_2960 ID = InWorldMenuLib.modLoc("test");
    /**
     * Loaded once at class initialisation from ID, and shared by every Slot.
     */
    public static final Model MODEL = BbModelLoader.load(ID);
    protected static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Keys under which method_5652 writes and method_5749 reads the saved fields; renaming one
     * makes previously saved values load as absent.
     */
    private static final String ATTACK_KEY = "attack";
    private static final String INTERACTION_KEY = "interaction";
    private static final String SLOT_CONSTANT_VISUAL_NBT_KEY = "constant_slot_visuals";
    private static final String RIGHT_ROTATION_KEY = "right_rotation";
    protected final InteractableEntityHolder<Slot> holder;

    protected final ItemDisplayElement itemDisplay;
    /**
     * Added to the holder only while the count is above one; see method_5773.
     */
    protected final TextDisplayElement itemStackSize = new TextDisplayElement();
    protected final ItemDisplayElement slotVisuals;
    /**
     * Not added in the constructor: method_5698 adds it when a hit empties the slot, and
     * method_5688 removes it when an item is put in.
     */
    protected final ItemDisplayElement emptySlotBackground;

    /**
     * Identity by default; kept so that setLeftRotation's position adjustment can apply it first.
     */
    protected Quaternionf rightRotation = new Quaternionf();
    /**
     * The default callbacks return false and class_1269.field_5811 until replaced through the
     * setters below.
     */
    protected BiFunction<class_1657, Slot, Boolean> onAttacked = (player, slot) -> false;
    protected Function3<class_1657, class_1268, Slot, class_1269> interacted = (player, hand, slot) -> class_1269.field_5811;
    /**
     * Last successful hit and use, each holding the player's UUID and the method_8510 value at
     * that moment; null until one happens, or after loading data without that key.
     */
    protected @Nullable Interaction attack;
    protected @Nullable Interaction interaction;
    protected @Nullable UUID user;
    public int index;
    public class_1263 inventory;
    /**
     * Encodes a quaternion as an object with float fields x, y, z and w, and decodes it by
     * building a new Quaternionf from them.
     */
    public static Codec<Quaternionf> QUATERNIONF_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.FLOAT.fieldOf("x").forGetter(Quaternionf::x),
                    Codec.FLOAT.fieldOf("y").forGetter(Quaternionf::y),
                    Codec.FLOAT.fieldOf("z").forGetter(Quaternionf::z),
                    Codec.FLOAT.fieldOf("w").forGetter(Quaternionf::w)
            ).apply(instance, (x, y, z, w) ->
                    new Quaternionf(x, y, z, w)
            ));

    /**
     * Builds the holder and attaches it ticking to this entity, then gives every element half
     * scale lifted 0.25. The count text is offset to (0.2, 0.025, 0.05). Only itemDisplay and
     * slotVisuals are added here. index and inventory stay unset, so they must be assigned before
     * getStack or any method built on it is called.
     */
    public Slot(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
        this.holder = new InteractableEntityHolder<>(this, MODEL);
        EntityAttachment.ofTicking(holder, this);
        this.itemDisplay = new ItemDisplayElement(class_1799.field_8037);
        // getBackgroundSprite is called during construction, so an override runs before the
        // subclass's own fields are initialised.
        this.emptySlotBackground = new ItemDisplayElement(this.getBackgroundSprite());
        this.slotVisuals = new ItemDisplayElement(ModItems.ITEM_SELECTION.method_7854());
        this.itemStackSize.setBackground(0);
        this.itemStackSize.setTextAlignment(class_8113.class_8123.class_8124.field_42452);
        this.itemDisplay.setScale(new Vector3f(0.5f));
        this.emptySlotBackground.setScale(new Vector3f(0.5f));
        this.slotVisuals.setScale(new Vector3f(0.5f));
        this.itemStackSize.setScale(new Vector3f(0.5f));
        this.itemDisplay.setTranslation(new Vector3f(0f,.25f, 0f));
        this.emptySlotBackground.setTranslation(new Vector3f(0f,.25f, 0f));
        this.slotVisuals.setTranslation(new Vector3f(0f,.25f, 0f));
        this.itemStackSize.setTranslation(new Vector3f(0.2f,0.025f,0.05f));
        this.holder.addElement(itemDisplay);
        this.holder.addElement(slotVisuals);
    }

    public Slot(class_1299<?> type, class_1937 world, int index, class_1263 inventory) {
        this(type, world);
        this.index = index;
        this.inventory = inventory;
        // Shows the current inventory content at index at once, passing the method_7972 result of
        // the stored stack.
        this.itemDisplay.setItem(inventory.method_5438(index).method_7972());
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    @Override
    protected void method_5749(class_11368 view) {
        // A missing key clears the field instead of keeping its earlier value.
        view.method_71426(ATTACK_KEY, Interaction.CODEC).ifPresentOrElse((interaction -> this.attack = interaction), () -> this.attack = null);
        view.method_71426(INTERACTION_KEY, Interaction.CODEC).ifPresentOrElse((interaction -> this.interaction = interaction), () -> this.interaction = null);
        // Without a saved visual, the default ITEM_SELECTION stack is shown again.
        this.slotVisuals.setItem(view.method_71426(SLOT_CONSTANT_VISUAL_NBT_KEY, class_1799.field_24671).orElse(ModItems.ITEM_SELECTION.method_7854()));
        // A saved rotation is applied with adjustPos true, so the element offsets are recomputed
        // from it; without one, the current rotation and offsets stay.
        view.method_71426(RIGHT_ROTATION_KEY, QUATERNIONF_CODEC).ifPresent(quaternionf -> this.setRightRotation(quaternionf, true));
        method_5857(method_33332());
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Each field is written only when present, matching the optional reads in method_5749; the
        // visual stack is skipped when method_7960 is true for it.
        if (this.attack != null)
            view.method_71468(ATTACK_KEY, Interaction.CODEC, this.attack);
        if (this.interaction != null)
            view.method_71468(INTERACTION_KEY, Interaction.CODEC, this.interaction);
        if (!this.slotVisuals.getItem().method_7960())
            view.method_71468(SLOT_CONSTANT_VISUAL_NBT_KEY, class_1799.field_24671, this.getConstDisplayItemStack());
        if (this.rightRotation != null)
            view.method_71468(RIGHT_ROTATION_KEY, QUATERNIONF_CODEC, this.rightRotation);
    }

    @Nullable
    @Override
    public class_1309 method_49107() {
        // Resolves the UUID of the last hit through method_18470 on method_73183(); null when no
        // hit was recorded.
        if (this.attack != null)
            return method_73183().method_18470(this.attack.player());
        return null;
    }

    @Nullable
    @Override
    public class_1309 method_5968() {
        // Same lookup as method_49107, but for the last use record.
        if (this.interaction != null)
            return method_73183().method_18470(this.interaction.player());
        return null;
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
    public class_3619 method_5657() {
        return class_3619.field_15975;
    }

    @Override
    public boolean method_5696() {
        return true;
    }

    @Override
    public boolean method_5698(class_1297 attacker) {
        // Only a class_1657 for whom canTakeItems holds can empty the slot by hitting it; every
        // other attacker gets false.
        if (attacker instanceof class_1657 player && this.canTakeItems(player)) {
            if (this.getStack().method_7960())
                return false;
            class_1799 inHand = player.method_5998(class_1268.field_5808).method_7972();
            class_1799 stack = this.getStack().method_7972();
            // The slot content goes into the main hand (class_1268.field_5808) when method_7960
            // holds for the hand copy. Otherwise it is spawned as a class_1542 at this entity's
            // position.
            if (inHand.method_7960()) {
                player.method_6122(class_1268.field_5808, stack);
            } else {
                this.method_73183().method_8649(new class_1542(this.method_73183(), this.method_23317(), this.method_23318(), this.method_23321(), stack));
            }
            // setStack writes class_1799.field_8037 to the inventory, updates itemDisplay and
            // marks the inventory dirty; then the background is shown at the same half scale and
            // 0.25 lift as the other elements.
            this.setStack(class_1799.field_8037);
            this.holder.addElement(this.emptySlotBackground);
            this.emptySlotBackground.setTranslation(new Vector3f(0f,.25f, 0f));
            this.emptySlotBackground.setScale(new Vector3f(0.5f));
            this.attack = new Interaction(player.method_5667(), this.method_73183().method_8510());
            return true;
        }
        return false;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // A filled slot answers class_1269.field_5814 at once, so use only puts items into a slot
        // whose stack passes method_7960; taking them out is done by hitting.
        if (!this.getStack().method_7960()) {
            return class_1269.field_5814;
        }
        // The whole hand stack moves in: the slot gets its method_7972 result and the hand is set
        // to class_1799.field_8037. canInsert is checked against the hand stack, and
        // getMaxItemCount is not consulted on this path.
        if (this.canTakeItems(player) && !player.method_5998(hand).method_7960() && this.canInsert(player.method_5998(hand))) {
            this.setStack(player.method_5998(hand).method_7972());
            player.method_6122(hand, class_1799.field_8037);
            this.holder.removeElement(this.emptySlotBackground);
            this.interaction = new Interaction(player.method_5667(), this.method_73183().method_8510());
            return class_1269.field_5812;
        }
        // Reached when the player may not take items, the hand check fails, or canInsert refuses.
        return class_1269.field_5811;
    }

    @Override
    public void method_5773() {
        // Runs each tick. The display item is reset only when it differs by equals from the
        // inventory stack. The count label shows only for counts above one: a count of 12 shows
        // "12" styled with class_124.field_1068 and field_1067, while a count of 1 removes it.
        class_1799 itemStack = this.getStack();
        if (!this.itemDisplay.getItem().equals(itemStack)) {
            this.itemDisplay.setItem(itemStack);
        }
        if (!itemStack.method_7960() && itemStack.method_7947() > 1) {
            this.itemStackSize.setText(class_2561.method_43470(String.valueOf(itemStack.method_7947())).method_27695(class_124.field_1068, class_124.field_1067));
            this.holder.addElement(itemStackSize);
        } else {
            this.holder.removeElement(itemStackSize);
        }
    }

    /**
     * Stores the rotation and applies it to all four elements with interpolation duration 5. With
     * adjustPos the base offsets are rotated by it: a 180 degree turn about Y moves the label
     * offset (0.2, 0.025, 0.05) to (-0.2, 0.025, -0.05). Without adjustPos the existing
     * translations stay.
     */
    public void setRightRotation(Quaternionf rightRotation, boolean adjustPos) {
        this.rightRotation = rightRotation;
        this.itemDisplay.setRightRotation(rightRotation);
        this.itemDisplay.setInterpolationDuration(5);
        this.itemStackSize.setRightRotation(rightRotation);
        this.itemStackSize.setInterpolationDuration(5);
        this.slotVisuals.setRightRotation(rightRotation);
        this.slotVisuals.setInterpolationDuration(5);
        this.emptySlotBackground.setRightRotation(rightRotation);
        this.emptySlotBackground.setInterpolationDuration(5);
        if (adjustPos) {
            this.itemDisplay.setTranslation(adjustPosFromRotation(new Vector3f(0f,.25f, 0f), rightRotation));
            this.itemStackSize.setTranslation(adjustPosFromRotation(new Vector3f(0.2f,0.025f,0.05f), rightRotation));
            this.slotVisuals.setTranslation(adjustPosFromRotation(new Vector3f(0f,.25f, 0f), rightRotation));
            this.emptySlotBackground.setTranslation(adjustPosFromRotation(new Vector3f(0f,.25f, 0f), rightRotation));
        }
    }

    /**
     * Applies a left rotation to all four elements without storing it. With adjustPos the offsets
     * pass through the stored right rotation and then this one. A later setRightRotation call with
     * adjustPos replaces them with offsets rotated by the right rotation only.
     */
    public void setLeftRotation(Quaternionf leftRotation, boolean adjustPos) {
        this.itemDisplay.setLeftRotation(leftRotation);
        this.itemDisplay.setInterpolationDuration(5);
        this.itemStackSize.setLeftRotation(leftRotation);
        this.itemStackSize.setInterpolationDuration(5);
        this.slotVisuals.setLeftRotation(leftRotation);
        this.slotVisuals.setInterpolationDuration(5);
        this.emptySlotBackground.setLeftRotation(leftRotation);
        this.emptySlotBackground.setInterpolationDuration(5);
        if (adjustPos) {
            this.itemDisplay.setTranslation(adjustPosFromRotations(new Vector3f(0f,.25f, 0f), leftRotation));
            this.itemStackSize.setTranslation(adjustPosFromRotations(new Vector3f(0.2f,0.025f,0.05f), leftRotation));
            this.slotVisuals.setTranslation(adjustPosFromRotations(new Vector3f(0f,.25f, 0f), leftRotation));
            this.emptySlotBackground.setTranslation(adjustPosFromRotations(new Vector3f(0f,.25f, 0f), leftRotation));
        }
    }


    /**
     * Writes the rotated vector into a new Vector3f, leaving the passed base offset unchanged for
     * reuse.
     */
    protected Vector3f adjustPosFromRotation(Vector3f element, Quaternionf rotation) {
        Vector3f posFinal = new Vector3f();
        rotation.transform(element, posFinal);
        return posFinal;
    }

    // Applies the stored right rotation first, then the given rotation
    protected Vector3f adjustPosFromRotations(Vector3f element, Quaternionf rotation) {
        Vector3f pos2 = new Vector3f();
        // With the identity default, this first step leaves the element's values unchanged.
        if (this.rightRotation != null) {
            this.rightRotation.transform(element, pos2);
        } else {
            // Aliasing is harmless because transform leaves its source unchanged.
            pos2 = element;
        }
        Vector3f posFinal = new Vector3f();
        rotation.transform(pos2, posFinal);
        return posFinal;
    }

    /**
     * Returns the stack held by slotVisuals, which method_5652 saves under constant_slot_visuals.
     */
    public class_1799 getConstDisplayItemStack() {
        return this.slotVisuals.getItem();
    }

    public void setConstDisplayItemStack(class_1799 stack) {
        this.slotVisuals.setItem(stack.method_7972());
    }


    public class_1799 getBackgroundItemStack() {
        return this.emptySlotBackground.getItem();
    }

    /**
     * Changes the stack shown by the background element; it is visible only while the element is
     * added to the holder.
     */
    public void setBackgroundItemStack(class_1799 stack) {
        this.emptySlotBackground.setItem(stack.method_7972());
    }

    /**
     * The UUID checked by canTakeItems; null lets any player take items.
     */
    public @Nullable UUID user() {
        return this.user;
    }

    public void setUser(final @Nullable UUID user) {
        this.user = user;
    }

    public void setOnAttacked(BiFunction<class_1657, Slot, Boolean> onAttacked) {
        this.onAttacked = onAttacked;
    }

    public void setInteracted(Function3<class_1657, class_1268, Slot, class_1269> interacted) {
        this.interacted = interacted;
    }

    public BiFunction<class_1657, Slot, Boolean> getOnAttacked() {
        return this.onAttacked;
    }

    public Function3<class_1657, class_1268, Slot, class_1269> getInteracted() {
        return this.interacted;
    }

    /**
     * Reports the drop in count to onCrafted: an original of 16 and a new count of 10 give amount
     * 6, while equal or larger new counts report nothing.
     */
    public void onQuickTransfer(class_1799 newItem, class_1799 original) {
        int amount = original.method_7947() - newItem.method_7947();
        if (amount > 0) {
            this.onCrafted(original, amount);
        }
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onCrafted(class_1799 stack, int amount) {
    }

    protected void onTake(int amount) {
    }

    protected void onCrafted(class_1799 stack) {
    }

    /**
     * Called by takeStackRange after a successful take; here it only marks the inventory dirty.
     */
    public void onTakeItem(class_1657 player, class_1799 stack) {
        this.markDirty();
    }

    /**
     * Accepts every stack here; method_5688, insertStack and canTakePartial all depend on it.
     */
    public boolean canInsert(class_1799 stack) {
        return true;
    }

    /**
     * Reads from the inventory on each call, so changes made to the inventory elsewhere reach the
     * display on the next tick.
     */
    public class_1799 getStack() {
        return this.inventory.method_5438(this.index);
    }

    public boolean hasStack() {
        return !this.getStack().method_7960();
    }

    public void setStack(class_1799 stack) {
        this.setStack(stack, this.getStack());
    }

    /**
     * previousStack is ignored here; the stack is stored as given.
     */
    public void setStack(class_1799 stack, class_1799 previousStack) {
        this.setStackNoCallbacks(stack);
    }

    /**
     * Stores the stack itself in the inventory, gives the display its method_7972 result, then
     * calls method_5431 on the inventory through markDirty.
     */
    public void setStackNoCallbacks(class_1799 stack) {
        this.inventory.method_5447(this.index, stack);
        this.itemDisplay.setItem(stack.method_7972());
        this.markDirty();
    }

    public void markDirty() {
        this.inventory.method_5431();
    }

    public int getMaxItemCount() {
        return this.inventory.method_5444();
    }

    /**
     * The smaller of the inventory's method_5444 and the stack's method_7914; 64 and 16 give 16.
     */
    public int getMaxItemCount(class_1799 stack) {
        return Math.min(this.getMaxItemCount(), stack.method_7914());
    }

    public class_1799 getBackgroundSprite() {
        return class_1799.field_8037;
    }

    public class_1799 takeStack(int amount) {
        return this.inventory.method_5434(this.index, amount);
    }

    // The current user keeps the slot to themselves unless they are more than 32 blocks away
    public boolean canTakeItems(class_1657 playerEntity) {
        // With no user, or when method_66347 finds no entity for that UUID, any player may take.
        // The distance is measured from this slot to the user, not to the asking player. A user 10
        // blocks away blocks other players; at 40 blocks away they no longer do.
        if (this.user != null) {
            class_1297 entityUser = this.method_73183().method_66347(this.user);
            if (entityUser != null) {
                UUID playerUUID = playerEntity.method_5667();
                float dis = method_5739(entityUser);
                return user.equals(playerUUID) || dis > 32;
            }
        }
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Takes min(min, max) items, so min 5 and max 3 take 3. When canTakePartial fails, max must
     * reach the full current count or nothing is taken. An empty take gives Optional.empty(). If
     * the slot is left empty, setStack refreshes the display and marks the inventory dirty.
     */
    public Optional<class_1799> tryTakeStackRange(int min, int max, class_1657 player) {
        if (!this.canTakeItems(player)) {
            return Optional.empty();
        } else if (!this.canTakePartial(player) && max < this.getStack().method_7947()) {
            return Optional.empty();
        } else {
            min = Math.min(min, max);
            class_1799 itemStack = this.takeStack(min);
            if (itemStack.method_7960()) {
                return Optional.empty();
            } else {
                //noinspection ConstantConditions
                if (this.getStack().method_7960()) {
                    this.setStack(class_1799.field_8037, itemStack);
                }

                return Optional.of(itemStack);
            }
        }
    }

    /**
     * Adds the onTakeItem call on success and turns an empty result into class_1799.field_8037.
     */
    public class_1799 takeStackRange(int min, int max, class_1657 player) {
        Optional<class_1799> optional = this.tryTakeStackRange(min, max, player);
        optional.ifPresent((stack) -> this.onTakeItem(player, stack));
        return optional.orElse(class_1799.field_8037);
    }

    public class_1799 insertStack(class_1799 stack) {
        return this.insertStack(stack, stack.method_7947());
    }

    public class_1799 insertStack(class_1799 stack, int count) {
        if (!stack.method_7960() && this.canInsert(stack)) {
            class_1799 itemStack = this.getStack();
            // moved is bounded by the requested count, the offered stack and the room left. A
            // count of 10 with a stack of 10, a limit of 64 and 60 present gives 4. Zero or
            // negative room returns the stack untouched.
            int moved = Math.min(Math.min(count, stack.method_7947()), this.getMaxItemCount(stack) - itemStack.method_7947());
            if (moved <= 0) {
                return stack;
            } else {
                // An empty slot takes method_7971(moved) from the offered stack. An occupied slot
                // grows only when method_31577 matches the two stacks; otherwise nothing moves.
                // The caller's stack object is returned either way.
                if (itemStack.method_7960()) {
                    this.setStack(stack.method_7971(moved));
                } else if (class_1799.method_31577(itemStack, stack)) {
                    stack.method_7934(moved);
                    itemStack.method_7933(moved);
                    this.setStack(itemStack);
                }

                return stack;
            }
        } else {
            return stack;
        }
    }

    /**
     * Since canInsert is declared to return true here, this matches canTakeItems unless a subclass
     * overrides canInsert.
     */
    public boolean canTakePartial(class_1657 player) {
        return this.canTakeItems(player) && this.canInsert(this.getStack());
    }

    public int getIndex() {
        return this.index;
    }

    public boolean canBeHighlighted() {
        return true;
    }

    public boolean disablesDynamicDisplay() {
        return false;
    }

    /**
     * Records who last hit or used the slot and the method_8510 value at that time; CODEC stores
     * the UUID with class_4844.field_25122 and the time as a long.
     */
    public record Interaction(UUID player, long timestamp) {
        public static final Codec<Interaction> CODEC = RecordCodecBuilder.create((instance) ->
                    instance.group(
                            class_4844.field_25122.fieldOf("player").forGetter(Interaction::player),
                            Codec.LONG.fieldOf("timestamp").forGetter(Interaction::timestamp)
                    ).apply(instance, Interaction::new)
            );
    }
}
