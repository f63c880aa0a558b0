package com.google.common.collect;

/** Stands for Guava's ImmutableMap.Builder: a = ImmutableMap.builderWithExpectedSize, o = put, c = buildOrThrow. */
public final class T_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    private T_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public static T_2 a(int expectedSize) {
        return new T_2(expectedSize);
    }

    public T_2 o(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public ImmutableMap<Object, Object> c() {
        return builder.buildOrThrow();
    }
}
