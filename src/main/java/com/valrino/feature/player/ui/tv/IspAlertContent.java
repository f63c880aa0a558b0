/*
 * Renders an IspAlert through one of two banner functions, chosen by a kind number fixed at
 * construction. The alert and modifier are passed unchanged to whichever banner is chosen.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.core.model.IspAlert;
import app.detail.ui.DetailScreens2;

public final class IspAlertContent implements T7.n_2 {
    public final int kind;
    public final IspAlert alert;
    public final androidx.compose.ui.q_2 modifier;

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // Only kind 0 reaches TvAlertBanner; any other value, negative or large, goes to
        // DetailScreens2.AlertBanner.
        switch (this.kind) {
            case 0:
                // The flag word is always b_2.A(1) in both branches, so nothing from the
                // constructor's changed argument reaches the banner.
                AparatTvScaffoldKt.TvAlertBanner(
                    this.alert,
                    this.modifier,
                    composer,
                    androidx.compose.runtime.b_2.A(1)
                );
                break;
            default:
                DetailScreens2.AlertBanner(
                    this.alert,
                    this.modifier,
                    composer,
                    androidx.compose.runtime.b_2.A(1)
                );
                break;
        }
        return G7.B_2.a;
    }

    public IspAlertContent(IspAlert alert, androidx.compose.ui.q_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.alert = alert;
        this.modifier = modifier;
    }
}
