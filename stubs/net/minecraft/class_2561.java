// Stand-in for Minecraft's Text (class_2561): a literal string or a translation key with arguments,
// shown untranslated.
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2561 implements Message {
    private final String text;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    private class_2561(String text, Object... args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public class_2561 method_27695(class_124... formattings) {
        formatting.addAll(List.of(formattings));
        return this;
    }

    @Override
    public String getString() {
        // Arguments are appended in brackets, so method_43469("k", 3, "x") gives k[3, x];
        // Minecraft's puts them into the translation's placeholders instead.
        return args.length == 0 ? text : text + Arrays.toString(args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
