// Stand-in for Minecraft's ItemStack (class_1799): an item and a count; its codec writes the item's
// registry id and the count.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public Object encode(class_1799 stack) {
            // Writes only id and count; Minecraft's codec also writes the stack's components.
            return Map.of("id", stack.item.toString(), "count", stack.count);
        }

        @Override
        public class_1799 decode(Object value) {
            Map<?, ?> map = (Map<?, ?>) value;
            class_1792 item = class_7923.field_41178.get(class_2960.parse((String) map.get("id")));
            if (item == null) throw new IllegalArgumentException("Unknown item " + map.get("id"));
            // Any count passes here; Minecraft's codec rejects counts outside 1 to 99 and reads a
            // missing count as 1.
            return new class_1799(item, ((Number) map.get("count")).intValue());
        }
    };
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Host hook: the item, or null for the empty stack. */
    public class_1792 getItem() {
        return method_7960() ? null : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** Every stand-in item stacks to 64. */
    public int method_7914() {
        return 64;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = new class_1799(item, taken);
        method_7934(taken);
        return split;
    }

    public void method_7934(int amount) {
        method_7933(-amount);
    }

    public void method_7933(int amount) {
        if (this != field_8037) count += amount;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.getItem() == b.getItem();
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item;
    }
}
