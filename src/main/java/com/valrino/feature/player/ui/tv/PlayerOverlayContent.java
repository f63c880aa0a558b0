/*
 * Stores every argument of a single AparatTvScaffoldKt.TvOptionButton call and repeats that call
 * when invoked. The composer is inserted before the two flag words. Its field order gives the
 * parameter order that ActionButtonContent and AlternateActionButtonContent follow when they call
 * the same function directly.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;

public final class PlayerOverlayContent implements T7.n_2 {
    public final boolean active;
    public final int iconRes;
    public final RetryController controller;
    public final T7.a_2 onClick;
    public final androidx.compose.ui.q_2 modifier;
    public final boolean enabled;
    public final String description;
    public final String label;
    public final T7.a_2 onFocusChanged;
    public final int changedFlags;
    /**
     * Passed to TvOptionButton exactly as given, without b_2.A and without any bit changes.
     */
    public final int defaultFlags;

    public PlayerOverlayContent(boolean active, int iconRes, RetryController controller, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, boolean enabled, String description, String label, T7.a_2 onFocusChanged, int changedFlags, int defaultFlags) {
        this.active = active;
        this.iconRes = iconRes;
        this.controller = controller;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.description = description;
        this.label = label;
        this.onFocusChanged = onFocusChanged;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // Only changedFlags is modified, by OR with 1: 336 becomes 337. The composer argument v2
        // is ignored.
        AparatTvScaffoldKt.TvOptionButton(active, iconRes, controller, onClick, modifier, enabled, description, label, onFocusChanged, composer, androidx.compose.runtime.b_2.A(changedFlags | 1), defaultFlags);
        return G7.B_2.a;
    }
}
