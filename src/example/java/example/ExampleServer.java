// The start: plays the host's part with the stand-ins (the Fabric loader starting the mod, a server
// world with one player, the player's actions and the world's ticks) and, as a mod that uses this
// library would, builds a menu of three slots over an inventory and a button.
package example;

import com.welnerix.bricks_menu_lib.init.Entities;
import com.welnerix.bricks_menu_lib.menu.MenuEntityFunctions;
import com.welnerix.bricks_menu_lib.menu.button.Button;
import com.welnerix.bricks_menu_lib.menu.slot.Slot;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.elements.TextDisplayElement;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * These are static so that main and show share one world, player, slot list and button; show
 * prints the button, so it must not run before main assigns it.
 */
public class ExampleServer {
    static final class_3218 world = new class_3218();
    static final class_1657 player = new class_1657(world);
    static final List<Slot> slots = new ArrayList<>();
    static Button button;

    public static void main(String[] args) throws Exception {
        // Starts the mod through its main entrypoints, as InWorldMenuLibTest does, before any of
        // its entities are built.
        FabricLoader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        class_1792 apple = item("apple");
        class_1792 stone = item("stone");
        world.method_8649(player);

        // Index 0 starts empty; index 1 gets 12 apples and index 2 one stone.
        class_1277 inventory = new class_1277(3);
        inventory.method_5447(1, new class_1799(apple, 12));
        inventory.method_5447(2, new class_1799(stone, 1));
        for (int i = 0; i < 3; i++) {
            // Slot i stands at x = i in a row at y 64 and shows index i of the shared inventory.
            slots.add(MenuEntityFunctions.summon(world, new Slot(Entities.SLOT, world, i, inventory), new class_243(i, 64, 2)));
        }
        class_2168 source = new class_2168(world);
        // Going through execute rather than summon also fills source.feedback with the success
        // message printed below.
        button = (Button) MenuEntityFunctions.execute(source, Entities.BUTTON, new class_243(1, 63, 2));
        button.setOnButtonPressed((presser, pressed) -> {
            System.out.println("  callback: the button puts 1 apple into slot 1");
            // Slot 1 is empty by the time of the press, since the earlier attack took its 12
            // apples, so this apple refills it.
            slots.get(1).insertStack(new class_1799(apple, 1));
            return true;
        });
        show("Menu summoned; feedback: " + source.feedback);

        player.method_6122(class_1268.field_5808, new class_1799(stone, 4));
        // The 4 stone go into empty slot 0, leaving the hand empty for the next step.
        show("Use empty slot 0 holding 4 stone: " + slots.get(0).method_5688(player, class_1268.field_5808));
        show("Attack slot 1 with an empty hand: " + slots.get(1).method_5698(player));
        // By now the hand holds the 12 apples, so slot 2's stone is dropped into the world
        // instead.
        show("Attack slot 2 with a full hand: " + slots.get(2).method_5698(player));
        show("Press the button: " + button.method_5698(player));
        // The press's own show already ticked once, so these four make five, after which the
        // button shows its normal stack again.
        for (int i = 0; i < 4; i++) {
            world.tick();
        }
        show("Five ticks later");
    }

    static class_1792 item(String id) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("example", id));
        // The same key names the registry entry and goes into the item's settings.
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
    }

    /** Ticks the world once, as the server does between actions, then prints what it holds. */
    static void show(String step) {
        world.tick();
        System.out.println(step);
        for (Slot slot : slots) {
            // Takes the first text display among the slot's elements; SlotTest expects one only
            // for counts above one, so other slots print none.
            String label = ((ElementHolder) slot.getHolder()).getElements().stream()
                    .filter(element -> element instanceof TextDisplayElement)
                    .map(element -> ((TextDisplayElement) element).getText().getString()).findFirst().orElse("none");
            System.out.println("  slot " + slot.getIndex() + ": " + slot.getStack() + ", count label " + label);
        }
        System.out.println("  hand: " + player.method_5998(class_1268.field_5808));
        world.getEntities().stream().filter(entity -> entity instanceof class_1542)
                .forEach(dropped -> System.out.println("  dropped in the world: " + ((class_1542) dropped).getStack()));
        System.out.println("  button shows: " + button.getConstDisplayItemStack());
    }
}
