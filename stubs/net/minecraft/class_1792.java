// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793): an item knows the id its
// settings were given.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
    }

    public class_1799 method_7854() {
        return new class_1799(this, 1);
    }

    @Override
    public String toString() {
        return key == null ? "unregistered item" : key.method_29177().toString();
    }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }
    }
}
