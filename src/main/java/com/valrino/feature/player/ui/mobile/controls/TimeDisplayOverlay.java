/*
 * Defers a call to ComposeUtils.PlayerTimeText with two stored times and a modifier until invoke
 * receives a composer as its first argument. It then returns Unit.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import functions.CategoryClickHandler;
import androidx.compose.ui.q_2;
import app.ui.util.ComposeUtils;

public final class TimeDisplayOverlay implements CategoryClickHandler {
    public final long firstTime;
    public final long secondTime;
    public final q_2 modifier;
    public final int changed;

    public TimeDisplayOverlay(long firstTime, long secondTime, q_2 modifier, int changed) {
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // Bit 0 of changed is set before conversion, so a stored 4 is passed to b_2.A as 5. The
        // second invoke argument is never read.
        int updatedChanged = androidx.compose.runtime.b_2.A(this.changed | 1);
        ComposeUtils.PlayerTimeText(this.firstTime, this.secondTime, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
