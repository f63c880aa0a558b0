/*
 * Packs the inputs of the TV player screen and calls AparatTvScaffoldKt.TvPlayerContent with them
 * on each invoke. The inputs are the visibility, loading, playing, live and seek-enabled flags, a
 * title, a RetryController, a focus requester, click callbacks for back, play/pause, seek, reload,
 * settings, profile and retry, a callback for hidden controls and two flag words. Nothing is
 * computed here; the fields are final, and each call reproduces the same argument list in
 * constructor order.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;

public final class PlayerScreenContent implements T7.n_2 {
    public final boolean visible;
    public final boolean loading;
    public final boolean playing;
    public final String title;
    public final boolean live;
    public final boolean seekEnabled;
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
    /**
     * The first flag word has its low bit set at call time; the second is forwarded as stored.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public PlayerScreenContent(boolean visible, boolean loading, boolean playing, String title, boolean live, boolean seekEnabled, T7.a_2 onBackClick, RetryController controller, T7.a_2 onPlayPauseClick, T7.a_2 onSeekForwardClick, T7.a_2 onSeekBackwardClick, T7.a_2 onReloadClick, T7.a_2 onSettingsClick, T7.a_2 onProfileClick, T7.a_2 onRetryClick, androidx.compose.ui.focus.u_2 focusRequester, T7.a_2 onControlsHidden, int changedFlags, int changedFlags1) {
        this.visible = visible;
        this.loading = loading;
        this.playing = playing;
        this.title = title;
        this.live = live;
        this.seekEnabled = seekEnabled;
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
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // For changedFlags = 8 the first flag argument is b_2.A(9); changedFlags1 is wrapped by
        // b_2.A with no change. The second invoke argument is ignored.
        AparatTvScaffoldKt.TvPlayerContent(visible, loading, playing, title, live, seekEnabled, onBackClick, controller, onPlayPauseClick, onSeekForwardClick, onSeekBackwardClick, onReloadClick, onSettingsClick, onProfileClick, onRetryClick, focusRequester, onControlsHidden, composer, androidx.compose.runtime.b_2.A(changedFlags | 1), androidx.compose.runtime.b_2.A(changedFlags1));
        return G7.B_2.a;
    }
}
