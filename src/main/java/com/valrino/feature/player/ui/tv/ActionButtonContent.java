/*
 * Builds one TV option button for a player row each time it is invoked with a composer and a flags
 * integer. It enables the button only when visible is set and onClick is present. It wraps onClick
 * in a TrackingActionWrapper that is reused between invocations and hands everything to
 * AparatTvScaffoldKt.TvOptionButton.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;
import app.navgraph.TrackingActionWrapper;

public final class ActionButtonContent implements T7.n_2 {
    public final boolean visible;
    public final T7.a_2 onClick;
    public final boolean active;
    public final RetryController rowFocusController;
    public final T7.a_2 onFocusChanged;

    public ActionButtonContent(boolean visible, T7.a_2 onClick, boolean active, RetryController rowFocusController, T7.a_2 onFocusChanged) {
        this.visible = visible;
        this.onClick = onClick;
        this.active = active;
        this.rowFocusController = rowFocusController;
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) v1;
        int v2_1 = (Integer) v2;
        // Both arguments come from the flags word: for v2 = 2 they are 0 and false, and for v2 = 3
        // they are 1 and true; composer.R() replaces the button call whenever composer.O returns
        // false.
        if (composer.O(v2_1 & 1, ((v2_1 & 3) != 2))) {
            T7.a_2 onClick = this.onClick;
            // A null onClick disables the button even when visible is true.
            boolean enabled = visible && (onClick != null);
            String name = L5.f_2.L(2131886317, composer);
            boolean invalid = composer.g(onClick);
            Object v1_1 = composer.L();
            // The object from composer.L() is kept unless composer.g(onClick) is true or it equals
            // m_2.a, so a new onClick gets a new wrapper.
            if (invalid || v1_1 == androidx.compose.runtime.m_2.a) {
                v1_1 = new TrackingActionWrapper(16, onClick);
                composer.i0(v1_1);
            }
            // The argument order matches PlayerOverlayContent's: icon id, controller, click
            // action, null modifier, enabled, null description, label, focus callback, then 0 and
            // 336.
            AparatTvScaffoldKt.TvOptionButton(active, 2131231072, rowFocusController, (T7.a_2) v1_1, null, enabled, null, name, onFocusChanged, composer, 0, 336);
        } else {
            composer.R();
        }
        return G7.B_2.a;
    }
}
