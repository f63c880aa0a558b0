/*
 * Draws one resource id in one of four ways chosen by selector. Three branches gate on
 * composerImpl.O and load the id through J5.a_2.C before handing it to k0_2.a or y_2.c; the
 * PercentText branch passes the raw id straight to SplashScreenKt.PercentText with A(1).
 */
package com.valrino.feature.chat.ui;

import androidx.compose.material3.k0_2;
import com.valrino.feature.splash.ui.mobile.SplashScreenKt;
import theme.AppPalette;

public final class ChatStatusLambda implements T7.n_2 {
    public final int resId;

    // 0: tinted 22 dp icon
    // 1: padded 24 dp image
    // 2: SplashScreen PercentText
    // other: icon without tint
    public final int selector;

    /**
     * The two-int constructor always selects 2, PercentText.
     */
    public ChatStatusLambda(int resId, int changed) {
        this.selector = 2;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.selector;
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        Integer num = (Integer) changed;
        switch (i) {
            case 0: {
                // Gating as elsewhere: changed 2 skips to R, while changed 3 or 0 reaches O with
                // forceFlag 1 or 0 and inputsChanged true.
                int intValue = num;
                // Compose only when inputs changed or skipping is not allowed.
                boolean inputsChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    // AppPalette.iconTint fills the color position and the modifier is n_2.a
                    // passed through d_2.j with 22.
                    long color = AppPalette.iconTint;
                    androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, 22);
                    k0_2.a(J5.a_2.C(this.resId, composerImpl, 0), null, modifier, color, composerImpl, 3504, 0);
                } else {
                    composerImpl.R();
                }
                return G7.B_2.a;
            }
            case 1: {
                int intValue = num;
                boolean inputsChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    // l with 8 is applied to n_2.a first, then j with 24 wraps its result.
                    androidx.compose.ui.q_2 modifier = androidx.compose.foundation.layout.d_2.j(androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.n_2.a, 8), 24);
                    // Besides the loaded resource and the modifier, the remaining object positions
                    // get null or 0.0F, followed by the two int literals.
                    androidx.compose.foundation.y_2.c(J5.a_2.C(this.resId, composerImpl, 0), null, modifier, null, null, 0.0F, null, composerImpl, 432, 120);
                } else {
                    composerImpl.R();
                }
                return G7.B_2.a;
            }
            case 2: {
                // Unlike the other branches there is no gate: PercentText is called on every
                // invoke.
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(1);
                SplashScreenKt.PercentText(this.resId, composer, flags);
                return G7.B_2.a;
            }
            default: {
                int intValue = num;
                boolean inputsChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    // No modifier is passed and t_2.d fills the color position.
                    k0_2.a(J5.a_2.C(this.resId, composerImpl, 0), null, null, androidx.compose.ui.graphics.t_2.d, composerImpl, 3120, 4);
                } else {
                    composerImpl.R();
                }
                return G7.B_2.a;
            }
        }
    }

    /**
     * The byte parameter lets this overload differ from the (int, int) one, which fixes selector
     * to 2; this one takes selector from the caller.
     */
    public ChatStatusLambda(int resId, int selector, byte ignored) {
        this.selector = selector;
        this.resId = resId;
    }
}
