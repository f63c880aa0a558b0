package inject;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/** Stands for dagger.internal.DoubleCheck.provider: [of] memoizes a provider, building its value once. */
public final class LazyProvider {
    private LazyProvider() {
    }

    /**
     * The returned provider calls the given one at most once and caches the result under a lock.
     */
    public static <T> Provider<T> of(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
