/*
 * Wraps Hilt's application component manager in a plain class, passing the supplier straight
 * through and handing its generated component back as an untyped Object.
 */
package manager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Hilt's ApplicationComponentManager: builds the application component once, on first request. */
public final class AppComponentManager {
    private final ApplicationComponentManager manager;

    public AppComponentManager(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    public Object getGeneratedComponent() {
        return manager.generatedComponent();
    }
}
