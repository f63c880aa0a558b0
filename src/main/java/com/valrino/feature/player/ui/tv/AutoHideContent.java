/*
 * Holds a click callback, a timeout in milliseconds, a modifier and an enabled flag, and forwards
 * them to AparatTvScaffoldKt.TvProgressLabel when invoked.
 */
package com.valrino.feature.player.ui.tv;

public final class AutoHideContent implements T7.n_2 {
    public final T7.a_2 onClick;
    public final long timeoutMillis;
    public final androidx.compose.ui.q_2 modifier;
    public final boolean enabled;

    public AutoHideContent(T7.a_2 onClick, long timeoutMillis, androidx.compose.ui.q_2 modifier, boolean enabled, int changed) {
        this.onClick = onClick;
        this.timeoutMillis = timeoutMillis;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // The second argument is ignored, and the flag word is always b_2.A(385), whatever the
        // fields hold.
        AparatTvScaffoldKt.TvProgressLabel(onClick, timeoutMillis, modifier, enabled, composer, androidx.compose.runtime.b_2.A(385));
        return G7.B_2.a;
    }
}
