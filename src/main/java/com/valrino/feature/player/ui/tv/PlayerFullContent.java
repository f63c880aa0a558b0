/*
 * Carries the full set of TV player inputs into AparatTvScaffoldKt.TvPlayerControls on each
 * invoke. The inputs are the title and subtitle, playback flags, visibility flags for the
 * controls, settings and error, a set of click callbacks, a RetryController, an auto-hide time in
 * milliseconds, a speed-selection callback, a dismiss callback, a focus requester, a modifier and
 * three flag words. All fields are final, so repeated invocations replay identical arguments. The
 * composer is inserted just before the flag words.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;

public final class PlayerFullContent implements T7.n_2 {
    public final String title;
    public final boolean playing;
    public final boolean loading;
    public final boolean live;
    public final boolean controlsVisible;
    public final boolean seekEnabled;
    public final boolean settingsVisible;
    public final String subtitle;
    public final boolean errorVisible;
    public final T7.a_2 onPlayPauseClick;
    public final T7.a_2 onSeekForwardClick;
    public final T7.a_2 onSeekBackwardClick;
    public final T7.a_2 onReloadClick;
    public final RetryController controller;
    public final T7.a_2 onSettingsClick;
    public final T7.a_2 onProfileClick;
    public final T7.a_2 onBackClick;
    /**
     * A long passed through unchanged; any range check is left to TvPlayerControls.
     */
    public final long autoHideMillis;
    public final T7.a_2 onRetryClick;
    public final T7.a_2 onControlsHidden;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    /**
     * Takes one argument, unlike the no-argument click callbacks around it.
     */
    public final T7.k_2 onSpeedSelected;
    public final T7.a_2 onDismiss;
    public final androidx.compose.ui.q_2 modifier;
    /**
     * Three flag words are kept because the call takes three; only the first is changed at call
     * time.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public PlayerFullContent(String title, boolean playing, boolean loading, boolean live, boolean controlsVisible, boolean seekEnabled, boolean settingsVisible, String subtitle, boolean errorVisible, T7.a_2 onPlayPauseClick, T7.a_2 onSeekForwardClick, T7.a_2 onSeekBackwardClick, T7.a_2 onReloadClick, RetryController controller, T7.a_2 onSettingsClick, T7.a_2 onProfileClick, T7.a_2 onBackClick, long autoHideMillis, T7.a_2 onRetryClick, T7.a_2 onControlsHidden, androidx.compose.ui.focus.u_2 focusRequester, T7.k_2 onSpeedSelected, T7.a_2 onDismiss, androidx.compose.ui.q_2 modifier, int changedFlags, int changedFlags1, int changedFlags2) {
        this.title = title;
        this.playing = playing;
        this.loading = loading;
        this.live = live;
        this.controlsVisible = controlsVisible;
        this.seekEnabled = seekEnabled;
        this.settingsVisible = settingsVisible;
        this.subtitle = subtitle;
        this.errorVisible = errorVisible;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onSeekForwardClick = onSeekForwardClick;
        this.onSeekBackwardClick = onSeekBackwardClick;
        this.onReloadClick = onReloadClick;
        this.controller = controller;
        this.onSettingsClick = onSettingsClick;
        this.onProfileClick = onProfileClick;
        this.onBackClick = onBackClick;
        this.autoHideMillis = autoHideMillis;
        this.onRetryClick = onRetryClick;
        this.onControlsHidden = onControlsHidden;
        this.focusRequester = focusRequester;
        this.onSpeedSelected = onSpeedSelected;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // The first flag word has bit 1 set (for example 0 becomes 1, and 4 becomes 5). The other
        // two go through b_2.A as stored.
        AparatTvScaffoldKt.TvPlayerControls(title, playing, loading, live, controlsVisible, seekEnabled, settingsVisible, subtitle, errorVisible, onPlayPauseClick, onSeekForwardClick, onSeekBackwardClick, onReloadClick, controller, onSettingsClick, onProfileClick, onBackClick, autoHideMillis, onRetryClick, onControlsHidden, focusRequester, onSpeedSelected, onDismiss, modifier, composer, androidx.compose.runtime.b_2.A(changedFlags | 1), androidx.compose.runtime.b_2.A(changedFlags1), androidx.compose.runtime.b_2.A(changedFlags2));
        return G7.B_2.a;
    }
}
