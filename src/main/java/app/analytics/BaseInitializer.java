/*
 * Base for components hosted by a MeasurementApp that are initialized at most once. The
 * constructor bumps the host's initializerCount. initialize calls the subclass hook, and only when
 * the hook returns false does it increment the host's initCounter and set the flag that
 * checkInitialized tests.
 */
package app.analytics;

import app.component.AbstractComponent;

public abstract class BaseInitializer extends AbstractComponent {

    public boolean initialized;

    public BaseInitializer(MeasurementApp care) {
        super(care);
        ((MeasurementApp) this.host).initializerCount++;
    }

    public abstract boolean onInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true return leaves the flag unset, so checkInitialized still throws and initialize may
        // be called again.
        if (!onInitialize()) {
            ((MeasurementApp) this.host).initCounter.incrementAndGet();
            this.initialized = true;
        }
    }
}
