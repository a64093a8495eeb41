// Stand-in for Minecraft's World (class_1937): holds its entities by UUID, ticks them and keeps the
// time.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class class_1937 {
    private final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    private long time;

    /** Inside the world's bounds: 30,000,000 blocks horizontally, 20,000,000 vertically. */
    public static boolean method_25953(class_2338 pos) {
        return pos.x() >= -30_000_000 && pos.z() >= -30_000_000 && pos.x() < 30_000_000 && pos.z() < 30_000_000
                && pos.y() >= -20_000_000 && pos.y() < 20_000_000;
    }

    /** Adds the entity; false when its UUID is already in the world. */
    public boolean method_8649(class_1297 entity) {
        return entities.putIfAbsent(entity.method_5667(), entity) == null;
    }

    public class_1657 method_18470(UUID uuid) {
        return entities.get(uuid) instanceof class_1657 player ? player : null;
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.get(uuid);
    }

    public long method_8510() {
        return time;
    }

    /** Host hook: the entities in this world, in the order they were added. */
    public Collection<class_1297> getEntities() {
        return entities.values();
    }

    /** Host hook: one game tick, which ticks every entity and what is attached to it. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities.values())) {
            entity.method_5773();
            entity.tickListeners.forEach(Runnable::run);
        }
    }
}
