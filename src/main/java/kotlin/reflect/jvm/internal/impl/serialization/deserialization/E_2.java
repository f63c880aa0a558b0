package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import dagger.internal.Preconditions;

/** Stands for dagger.internal.Preconditions: b = checkNotNullFromProvides. */
public final class E_2 {
    private E_2() {
    }

    public static <T> T b(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }
}
