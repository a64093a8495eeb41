// Stand-in for Mojang DataFixerUpper's Codec: turns a value into plain values (numbers, strings,
// lists and maps) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Long> LONG = number(Number::longValue);

    Object encode(A value);

    /** Throws IllegalArgumentException or ClassCastException when the value does not fit. */
    A decode(Object value);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    private static <A extends Number> Codec<A> number(Function<Number, A> convert) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return value;
            }

            @Override
            public A decode(Object value) {
                return convert.apply((Number) value);
            }
        };
    }
}
