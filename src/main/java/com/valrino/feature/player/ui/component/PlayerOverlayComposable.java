/*
 * Stores all arguments for PlayerOverlays.PlaybackControls, along with two changed words, and
 * repeats that call whenever invoke runs. The first invoke argument is cast to n_2 and forwarded.
 * The second is unboxed through Number and ignored. Each call gets G7.B_2.a back.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import com.valrino.feature.player.state.RetryController;

public final class PlayerOverlayComposable implements T7.n_2 {
    public final int changed;
    public final int changed1;
    public final boolean focusEnabled;
    public final boolean hasError;
    public final boolean isFullscreen;
    public final boolean isLive;
    public final boolean isLoading;
    public final boolean isMuted;
    public final boolean isPlaying;
    public final boolean showControls;
    public final kotlinx.coroutines.u_2 scope;
    public final RetryController playerState;
    public final T7.a_2 onPause;
    public final T7.a_2 onPlay;
    public final s3.c_2 controller;
    public final androidx.compose.ui.q_2 modifier;

    /**
     * The parameter order follows the PlaybackControls argument order, while the fields are
     * declared in a different order. Eight booleans sit side by side, so a swapped pair would
     * still compile.
     */
    public PlayerOverlayComposable(s3.c_2 controller, boolean isPlaying, boolean isLive, boolean isMuted, boolean isFullscreen, boolean isLoading, boolean hasError, boolean showControls, boolean focusEnabled, kotlinx.coroutines.u_2 scope, RetryController playerState, T7.a_2 onPlay, T7.a_2 onPause, androidx.compose.ui.q_2 modifier, int changed, int changed1) {
        this.controller = controller;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.showControls = showControls;
        this.focusEnabled = focusEnabled;
        this.scope = scope;
        this.playerState = playerState;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set only on this local copy. For example, a stored 4 becomes 5, and changed1
        // goes to b_2.A as stored.
        int changed = this.changed | 1;
        int changed1 = this.changed1;
        androidx.compose.ui.q_2 modifier = this.modifier;
        // A non-n_2 obj throws ClassCastException here. On the next line, obj2 must be a non-null
        // Number even though its value is discarded.
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        // modifier comes after onPause and before the cast obj, and the two processed changed
        // words come last.
        PlayerOverlays.PlaybackControls(this.controller, this.isPlaying, this.isLive, this.isMuted, this.isFullscreen, this.isLoading, this.hasError, this.showControls, this.focusEnabled, this.scope, this.playerState, this.onPlay, this.onPause, modifier, composer, b_2.A(changed), b_2.A(changed1));
        return G7.B_2.a;
    }
}
