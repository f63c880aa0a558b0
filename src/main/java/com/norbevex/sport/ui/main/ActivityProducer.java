/*
 * Hands out one of two values read from a MobileActivity each time invoke runs: kind 0 returns its
 * view-model factory, and any other kind returns its app navigation controller.
 */
package com.norbevex.sport.ui.main;

import functions.Action;

public final class ActivityProducer implements Action {

    public final int kind;
    public final MobileActivity activity;

    public ActivityProducer(MobileActivity mobileActivity, int kind) {
        this.kind = kind;
        this.activity = mobileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelFactory();
            default:
                return this.activity.getAppNavController();
        }
    }
}
