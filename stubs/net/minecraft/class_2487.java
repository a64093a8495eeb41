// Stand-in for Minecraft's NbtCompound (class_2487): named values. Here it also serves as the
// ReadView and WriteView that entities are saved to and loaded from, holding what the codecs encode.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_11368, class_11372 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** Host hook: the value under key, or null. */
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public <T> void method_71468(String key, Codec<T> codec, T value) {
        values.put(key, codec.encode(value));
    }

    @Override
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        Object value = values.get(key);
        try {
            return value == null ? Optional.empty() : Optional.of(codec.decode(value));
        } catch (RuntimeException notDecoded) {
            return Optional.empty();
        }
    }
}
