/*
 * Holds the application container and a reference to itself, and at construction wraps a
 * FactoryProvider in DoubleCheck, so its one RetainedLifecycle is created on the first get and
 * then reused.
 */
package app.di;

import generated.GeneratedComponent;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import manager.RetainedComponentEntryPoint;
import manager.RetainedLifecycleEntryPoint;

public final class AppScopeComponent implements RetainedComponentEntryPoint, RetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppContainer appComponent;
    public final AppScopeComponent self;
    public final Provider factoryProvider;

    public AppScopeComponent(AppContainer appComponent) {
        this.self = this;
        this.appComponent = appComponent;
        this.factoryProvider = DoubleCheck.provider(new FactoryProvider());
    }
}
