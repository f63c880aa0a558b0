/*
 * Holds the inputs of the TV player surface and forwards them to
 * AparatTvScaffoldKt.TvPlayerSurface when invoked. The inputs are the title and subtitle, the
 * playback, visibility and error flags, a RetryController, a focus requester, click callbacks, a
 * modifier and an R.e_2 overlay slot. Unlike the other holders it keeps no flag word, and it
 * builds a constant one on each call.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;

public final class PlayerSurfaceContent implements T7.n_2 {
    public final String title;
    public final boolean playing;
    public final boolean loading;
    public final boolean live;
    public final boolean controlsVisible;
    public final String subtitle;
    public final boolean seekEnabled;
    public final boolean errorVisible;
    public final T7.a_2 onBackClick;
    public final RetryController controller;
    public final T7.a_2 onPlayPauseClick;
    public final T7.a_2 onSeekForwardClick;
    public final T7.a_2 onSeekBackwardClick;
    public final T7.a_2 onReloadClick;
    public final T7.a_2 onSettingsClick;
    public final T7.a_2 onProfileClick;
    public final T7.a_2 onRetryClick;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    public final T7.a_2 onControlsHidden;
    public final androidx.compose.ui.q_2 modifier;
    /**
     * The last content argument of TvPlayerSurface, placed after the modifier.
     */
    public final R.e_2 overlayContent;

    public PlayerSurfaceContent(String title, boolean playing, boolean loading, boolean live, boolean controlsVisible, String subtitle, boolean seekEnabled, boolean errorVisible, T7.a_2 onBackClick, RetryController controller, T7.a_2 onPlayPauseClick, T7.a_2 onSeekForwardClick, T7.a_2 onSeekBackwardClick, T7.a_2 onReloadClick, T7.a_2 onSettingsClick, T7.a_2 onProfileClick, T7.a_2 onRetryClick, androidx.compose.ui.focus.u_2 focusRequester, T7.a_2 onControlsHidden, androidx.compose.ui.q_2 modifier, R.e_2 overlayContent, int changed) {
        this.title = title;
        this.playing = playing;
        this.loading = loading;
        this.live = live;
        this.controlsVisible = controlsVisible;
        this.subtitle = subtitle;
        this.seekEnabled = seekEnabled;
        this.errorVisible = errorVisible;
        this.onBackClick = onBackClick;
        this.controller = controller;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onSeekForwardClick = onSeekForwardClick;
        this.onSeekBackwardClick = onSeekBackwardClick;
        this.onReloadClick = onReloadClick;
        this.onSettingsClick = onSettingsClick;
        this.onProfileClick = onProfileClick;
        this.onRetryClick = onRetryClick;
        this.focusRequester = focusRequester;
        this.onControlsHidden = onControlsHidden;
        this.modifier = modifier;
        this.overlayContent = overlayContent;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // The flag word always comes from the constant 1, not from any field, so every invoke
        // passes the same value.
        int v2_1 = androidx.compose.runtime.b_2.A(1);
        // Fields are passed in constructor order, with the composer and the flag word appended at
        // the end; the second invoke argument is ignored.
        AparatTvScaffoldKt.TvPlayerSurface(title, playing, loading, live, controlsVisible, subtitle, seekEnabled, errorVisible, onBackClick, controller, onPlayPauseClick, onSeekForwardClick, onSeekBackwardClick, onReloadClick, onSettingsClick, onProfileClick, onRetryClick, focusRequester, onControlsHidden, modifier, overlayContent, composer, v2_1);
        return G7.B_2.a;
    }
}
