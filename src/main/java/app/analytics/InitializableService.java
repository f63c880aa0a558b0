/*
 * Base for services owned by an AnalyticsCore that need a one-time setup. The constructor bumps
 * the core's createdCount. initialize runs the hook, bumps initializedCount and sets the flag that
 * checkInitialized tests; a second call throws.
 */
package app.analytics;

public abstract class InitializableService extends ServiceComponent {

    public boolean initialized;

    public InitializableService(AnalyticsCore component) {
        super(component);
        component.createdCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The hook's boolean result is ignored, so once it returns, the service is always counted
        // and marked initialized.
        onInitialize();
        super.component.initializedCount++;
        initialized = true;
    }

}
