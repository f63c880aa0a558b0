/*
 * Builds the second TV option button of the player row, following the same steps as
 * ActionButtonContent. The toggled field picks one of two icon ids, and the label comes from a
 * different string id. The click callback is wrapped in a TrackingActionWrapper built with 18
 * instead of 16, and the result goes to AparatTvScaffoldKt.TvOptionButton.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;
import app.navgraph.TrackingActionWrapper;

public final class AlternateActionButtonContent implements T7.n_2 {
    public final boolean visible;
    public final T7.a_2 onClick;
    public final boolean toggled;
    public final boolean active;
    public final RetryController rowFocusController;
    public final T7.a_2 onFocusChanged;

    public AlternateActionButtonContent(boolean visible, T7.a_2 onClick, boolean toggled, boolean active, RetryController rowFocusController, T7.a_2 onFocusChanged) {
        this.visible = visible;
        this.onClick = onClick;
        this.toggled = toggled;
        this.active = active;
        this.rowFocusController = rowFocusController;
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) v1;
        int v2_1 = (Integer) v2;
        // Same gate as ActionButtonContent: v2 = 2 yields arguments 0 and false, and composer.R()
        // runs whenever composer.O returns false.
        if (composer.O(v2_1 & 1, ((v2_1 & 3) != 2))) {
            T7.a_2 onClick = this.onClick;
            boolean enabled = visible && (onClick != null);
            int iconRes;
            // Only toggled picks the icon: true gives 2131230978 and false gives 2131230979,
            // whatever visible or active hold.
            if (toggled) {
                iconRes = 2131230978;
            }
            else {
                iconRes = 2131230979;
            }

            String name = L5.f_2.L(2131886153, composer);
            boolean invalid = composer.g(onClick);
            Object v1_1 = composer.L();
            // The cached wrapper is replaced only when composer.g(onClick) is true or the cached
            // value is m_2.a, which keeps one wrapper per onClick.
            if (invalid || v1_1 == androidx.compose.runtime.m_2.a) {
                v1_1 = new TrackingActionWrapper(18, onClick);
                composer.i0(v1_1);
            }
            // The null arguments fill the modifier and description slots, and 0 and 336 are passed
            // as literal flag words.
            AparatTvScaffoldKt.TvOptionButton(active, iconRes, rowFocusController, (T7.a_2) v1_1, null, enabled, null, name, onFocusChanged, composer, 0, 336);
        } else {
            composer.R();
        }
        return G7.B_2.a;
    }
}
