/*
 * Base for services attached to an AnalyticsCore. It passes the core's app to the parent
 * constructor and keeps the core itself. Each accessor reads the core's scheduler, id store or
 * database and runs it through AnalyticsCore.requireNonNull before returning it, so callers use
 * these getters rather than the raw fields.
 */
package app.analytics;

import app.component.AbstractComponent;

public abstract class ServiceComponent extends AbstractComponent {

    public final AnalyticsCore component;

    public ServiceComponent(AnalyticsCore component) {
        super(component.app);
        this.component = component;
    }

    public final Scheduler getTaskManager() {
        Scheduler scheduler = this.component.scheduler;
        AnalyticsCore.requireNonNull(scheduler);
        return scheduler;
    }

    public final IdStore getStorage() {
        IdStore store = this.component.store;
        AnalyticsCore.requireNonNull(store);
        return store;
    }

    public final Database getSettings() {
        Database database = this.component.database;
        AnalyticsCore.requireNonNull(database);
        return database;
    }
}
