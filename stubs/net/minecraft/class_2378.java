// Stand-in for Minecraft's Registry (class_2378): stores values under their ids and finds them again.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        if (registry.entries.putIfAbsent(key.method_29177(), value) != null) {
            throw new IllegalStateException("Duplicate registration for " + key.method_29177());
        }
        return value;
    }

    /** Host hook: the value registered under id, or null. */
    public T get(class_2960 id) {
        return entries.get(id);
    }
}
