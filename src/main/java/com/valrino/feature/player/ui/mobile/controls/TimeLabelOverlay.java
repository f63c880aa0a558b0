/*
 * Stores two times, two flags and a modifier. On invoke it passes them to
 * StringResourcesKt.TimeLabel along with the composer taken from the first argument, then returns
 * Unit.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import playercontrols.StringResourcesKt;
import functions.CategoryClickHandler;
import androidx.compose.ui.q_2;

public final class TimeLabelOverlay implements CategoryClickHandler {
    public final long firstTime;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long secondTime;
    public final q_2 modifier;

    public TimeLabelOverlay(long firstTime, boolean firstFlag, boolean secondFlag, long secondTime, q_2 modifier, int changed) {
        this.firstTime = firstTime;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondTime = secondTime;
        this.modifier = modifier;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        // The value is the fixed b_2.A(1) on every call, and the second invoke argument is not
        // read, so only the stored fields vary between invocations.
        int updatedChanged = androidx.compose.runtime.b_2.A(1);
        StringResourcesKt.TimeLabel(this.firstTime, this.firstFlag, this.secondFlag, this.secondTime, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
