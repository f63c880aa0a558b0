/*
 * Hilt asks this supplier for the application's component. Each get call builds a new AppContainer
 * around a ContextHolder for the stored application.
 */
package supplier;

import android.app.Application;

import app.di.AppContainer;
import appcontext.ContextHolder;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/** Builds the application's component, the AppContainer over the application context. */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Application application;

    public AppComponentSupplier(Application application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new AppContainer(new ContextHolder(application));
    }
}
