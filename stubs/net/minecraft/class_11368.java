// Stand-in for Minecraft's ReadView (class_11368): reads saved data back through a codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public interface class_11368 {
    /** Empty when the key is missing or its value does not decode. */
    <T> Optional<T> method_71426(String key, Codec<T> codec);
}
