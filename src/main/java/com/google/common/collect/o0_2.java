package com.google.common.collect;

/** Stands for Guava's RegularImmutableMap.create: e = the ImmutableMap of n alternating keys and values. */
public final class o0_2 {
    private o0_2() {
    }

    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> e(int n, Object[] alternatingKeysAndValues, Object builder) {
        // The array must hold at least 2n entries, keys at even indexes and values at odd ones.
        ImmutableMap.Builder<K, V> map = ImmutableMap.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            map.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        // Throws IllegalArgumentException if two keys are equal.
        return map.buildOrThrow();
    }
}
