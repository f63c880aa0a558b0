/*
 * Provider whose get builds a new RetainedLifecycle on each call, caching nothing.
 */
package app.di;

import dagger.internal.Provider;
import scope.RetainedLifecycle;

public final class FactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
