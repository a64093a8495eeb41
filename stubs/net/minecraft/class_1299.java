// Stand-in for Minecraft's EntityType (class_1299) and its Builder (class_1300): a registered kind of
// entity whose factory makes new entities of it.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_5321<class_1299<?>> key;
    final float width;
    final float height;

    private class_1299(class_4049<T> factory, class_5321<class_1299<?>> key, float width, float height) {
        this.factory = factory;
        this.key = key;
        this.width = width;
        this.height = height;
    }

    public class_6880.class_6883<class_1299<?>> method_40124() {
        return new class_6880.class_6883<>(key);
    }

    /** Host hook: a new entity of this type in world. */
    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    /** Makes the entity of the type registered under the compound's "id", or null for an unknown id. */
    public static class_1297 method_71371(class_2487 nbt, class_1937 world, class_3730 reason, Function<class_1297, class_1297> entityProcessor) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse((String) nbt.get("id")));
        return type == null ? null : entityProcessor.apply(type.create(world));
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private float eyeHeight;
        private boolean fireImmune;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_19947() {
            this.fireImmune = true;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, key, width, height);
        }
    }
}
