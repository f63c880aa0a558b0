/*
 * Runs one of two setup steps against a stored host when handle is called, chosen by the kind
 * fixed at construction; the argument passed to handle is ignored. Kind 0 treats the host as a
 * MobileActivity, and any other kind treats it as a ComponentHost.
 */
package com.norbevex.sport.ui.main;

import activity.ActivityScope;
import compat.ComponentHost;
import compat.ComponentSession;
import context.ContextListener;
import state.ResourceLoader;

public final class ActivityCallback implements ContextListener {

    public final int kind;
    public final ActivityScope host;

    public ActivityCallback(ActivityScope activityScope, int kind) {
        this.kind = kind;
        this.host = activityScope;
    }

    @Override
    public final void handle(ActivityScope activityScope) {
        switch (this.kind) {
            case 0:
                MobileActivity activity = (MobileActivity) this.host;
                // Injection runs only once per activity instance
                if (!activity.injected) {
                    activity.injected = true;
                    ((ActivityComponent) activity.generatedComponent()).getClass();
                }
                break;
            default:
                // The session is fetched once, and the load sits between its open and close calls.
                ComponentHost componentHost = (ComponentHost) this.host;
                ComponentSession openSession = componentHost.getSession();
                openSession.open();
                ((ResourceLoader) componentHost.holder.registry).load("androidx:appcompat");
                openSession.close();
                break;
        }
    }
}
