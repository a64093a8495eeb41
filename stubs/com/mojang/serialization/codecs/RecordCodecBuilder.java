// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder: a codec for an object made of named
// fields, encoded as a map; every field is required to decode.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private Object encodeField(O value) {
        return field.codec().encode(getter.apply(value));
    }

    private F decodeField(Map<?, ?> map) {
        Object value = map.get(field.name());
        // A missing field throws here, whereas the real RecordCodecBuilder reports it as an error
        // result without throwing.
        if (value == null) throw new IllegalArgumentException("Missing field " + field.name());
        return field.codec().decode(value);
    }

    private static <O> Codec<O> of(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> make) {
        return new Codec<>() {
            @Override
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                fields.forEach(field -> map.put(field.field.name(), field.encodeField(value)));
                return map;
            }

            @Override
            public O decode(Object value) {
                Map<?, ?> map = (Map<?, ?>) value;
                return make.apply(fields.stream().map(field -> field.decodeField(map)).toArray());
            }
        };
    }

    /**
     * Only groups of two and four fields exist here; the real Instance offers group for many more
     * field counts.
     */
    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                                            RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return of(List.of(f1, f2), v -> function.apply((F1) v[0], (F2) v[1]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                                        RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
        public Codec<O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
            return of(List.of(f1, f2, f3, f4), v -> function.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3]));
        }
    }
}
