// Stand-in for Minecraft's ServerCommandSource (class_2168): who ran a command, in which world, and
// the feedback sent back to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    /** Host hook: the feedback sent to this source, in order. */
    public final List<class_2561> feedback = new ArrayList<>();

    public class_2168(class_3218 world) {
        this.world = world;
    }

    public class_3218 method_9225() {
        return world;
    }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        feedback.add(message.get());
    }
}
