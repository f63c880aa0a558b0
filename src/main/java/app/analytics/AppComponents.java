/*
 * Declares the accessors a component supplies for its Android context, clock, service registry,
 * logger and analytics API.
 */
package app.analytics;

import android.content.Context;

import app.api.AnalyticsApi;
import app.clock.ClockSource;

public interface AppComponents {
    Context getContext();
    ClockSource getClock();
    ServiceRegistry getRegistry();
    AppLogger getLogger();
    AnalyticsApi getAnalytics();
}
