/*
 * Captures the fifteen arguments of PlayerComposables.PlayerContent and replays them on each
 * invoke, after casting the first argument to androidx.compose.runtime.n_2 and deriving one flag
 * from the stored $$changed with its low bit forced on. The call returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.AparatPlayerUiState;

public final class PlayerOverlayContent implements T7.n_2 {
    public final T7.a_2 $onOverlaySeek;
    public final T7.k_2 $onTrackSelected;
    public final T7.a_2 $onOverlayQuality;
    public final T7.a_2 $onOverlaySubtitle;
    public final T7.n_2 $onClick;
    public final T7.n_2 $onDismiss;
    public final T7.k_2 $onDismissOverlay;
    public final T7.a_2 $onOverlaySettings;
    /**
     * Captured once at construction and reused on every invoke.
     */
    public final int $$changed;
    public final androidx.compose.ui.q_2 $modifier;
    public final boolean $visible;
    public final T7.a_2 $onPlay;
    public final T7.a_2 $onPause;
    public final boolean $isTv;
    public final boolean $isFullscreen;
    public final AparatPlayerUiState $uiState;

    /**
     * invoke forwards the values in this parameter order; callbacks of the same type, such as the
     * six T7.a_2 callbacks or the pairs typed T7.n_2 and T7.k_2, would still compile if swapped.
     */
    public PlayerOverlayContent(boolean visible, T7.a_2 onPlay, T7.a_2 onPause, boolean isTv, boolean isFullscreen,
            AparatPlayerUiState uiState, T7.a_2 onOverlaySeek, T7.a_2 onOverlayQuality, T7.a_2 onOverlaySubtitle,
            T7.k_2 onTrackSelected, T7.n_2 onClick, T7.n_2 onDismiss, T7.k_2 onDismissOverlay,
            T7.a_2 onOverlaySettings, androidx.compose.ui.q_2 modifier, int changed) {
        this.$visible = visible;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$isTv = isTv;
        this.$isFullscreen = isFullscreen;
        this.$uiState = uiState;
        this.$onOverlaySeek = onOverlaySeek;
        this.$onOverlayQuality = onOverlayQuality;
        this.$onOverlaySubtitle = onOverlaySubtitle;
        this.$onTrackSelected = onTrackSelected;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
        this.$onDismissOverlay = onDismissOverlay;
        this.$onOverlaySettings = onOverlaySettings;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument is only cast and null-checked; a stored $$changed of 2 is passed on
        // as b_2.A(3).
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        PlayerComposables.PlayerContent(this.$visible, this.$onPlay, this.$onPause, this.$isTv, this.$isFullscreen, this.$uiState, this.$onOverlaySeek, this.$onOverlayQuality, this.$onOverlaySubtitle, this.$onTrackSelected, this.$onClick, this.$onDismiss, this.$onDismissOverlay, this.$onOverlaySettings, this.$modifier, composer, changed);
        return G7.B_2.a;
    }
}
