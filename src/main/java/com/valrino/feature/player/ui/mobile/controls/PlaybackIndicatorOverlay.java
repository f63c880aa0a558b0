/*
 * Holds the arguments for StringResourcesKt.PlaybackIndicator and makes that call when invoked
 * with a composer as the first argument, then returns Unit. The second invoke argument is ignored,
 * and the int passed along is always b_2.A(1) rather than a stored value.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import playercontrols.StringResourcesKt;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import androidx.compose.ui.q_2;
import com.valrino.feature.player.state.RetryController;

public final class PlaybackIndicatorOverlay implements CategoryClickHandler {
    public final boolean flag;
    public final long time;
    public final Action action;
    public final RetryController retryController;
    public final Consumer callback;
    public final q_2 modifier;

    public PlaybackIndicatorOverlay(boolean flag, long time, Action action, RetryController retryController, Consumer callback, q_2 modifier, int changed) {
        this.flag = flag;
        this.time = time;
        this.action = action;
        this.retryController = retryController;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // The constant 1 is used on every call, so only the stored fields vary between
        // invocations.
        int updatedChanged = androidx.compose.runtime.b_2.A(1);
        StringResourcesKt.PlaybackIndicator(this.flag, this.time, this.action, this.retryController, this.callback, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
