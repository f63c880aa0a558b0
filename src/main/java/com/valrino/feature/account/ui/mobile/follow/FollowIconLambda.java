/*
 * Draws a painter resource, shaped by a modifier chain and tinted with the color captured at
 * construction, whenever O lets the body run.
 */
package com.valrino.feature.account.ui.mobile.follow;

import core.Unit;

import functions.CategoryClickHandler;

import androidx.compose.material3.k0_2;
import androidx.compose.runtime.s_2;

import painter.PainterResourcesKt;

public final class FollowIconLambda implements CategoryClickHandler {
    public final long color;

    public FollowIconLambda(long color) {
        this.color = color;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // mayRun is false only when the low two bits of the incoming int equal 2. For example, 2
        // and 6 give false, while 0, 1 and 3 give true.
        boolean mayRun = (intValue & 3) != 2;
        int i = intValue & 1;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(i, mayRun)) {
            k0_2.a(PainterResourcesKt.painterResource(2131231022, composerImpl, 0), null,
                    androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.n_2.a,
                    0.0f, 0.0f, 0.0f, 8, 7), 24), this.color, composerImpl, 432, 0);
        } else {
            // Taken when O returns false, so nothing is drawn on this pass.
            composerImpl.R();
        }
        return Unit.a;
    }
}
