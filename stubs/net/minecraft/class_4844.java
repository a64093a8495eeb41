// Stand-in for Minecraft's Uuids (class_4844): a UUID as four ints.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.UUID;

public class class_4844 {
    public static final Codec<UUID> field_25122 = new Codec<>() {
        @Override
        public Object encode(UUID uuid) {
            long most = uuid.getMostSignificantBits();
            long least = uuid.getLeastSignificantBits();
            return List.of((int) (most >> 32), (int) most, (int) (least >> 32), (int) least);
        }

        @Override
        public UUID decode(Object value) {
            List<?> ints = (List<?>) value;
            // A wrong length throws here, where Minecraft's codec returns an error result instead.
            if (ints.size() != 4) throw new IllegalArgumentException("A UUID needs four ints");
            long[] parts = ints.stream().mapToLong(i -> ((Number) i).intValue() & 0xFFFFFFFFL).toArray();
            return new UUID(parts[0] << 32 | parts[1], parts[2] << 32 | parts[3]);
        }
    };
}
