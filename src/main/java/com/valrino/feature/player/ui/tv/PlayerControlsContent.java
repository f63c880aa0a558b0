/*
 * Holds all inputs of the TV playback controls and replays them into
 * AparatTvScaffoldKt.TvPlaybackControls when invoked. The inputs are the visibility, playing, live
 * and loading flags, the title, click callbacks for play/pause, seek, settings, back and reload, a
 * RetryController, a focus requester, three R.e_2 content slots and two flag words. The fields are
 * final and set once, so every invoke passes the same values in constructor order.
 */
package com.valrino.feature.player.ui.tv;

import com.valrino.feature.player.state.RetryController;

public final class PlayerControlsContent implements T7.n_2 {
    public final boolean visible;
    public final boolean playing;
    public final boolean live;
    public final boolean loading;
    public final String title;
    public final T7.a_2 onPlayPauseClick;
    public final T7.a_2 onSeekForwardClick;
    public final T7.a_2 onSeekBackwardClick;
    public final T7.a_2 onSettingsClick;
    public final RetryController controller;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    public final T7.a_2 onBackClick;
    public final T7.a_2 onReloadClick;
    public final R.e_2 startContent;
    public final R.e_2 centerContent;
    public final R.e_2 endContent;
    /**
     * Both flag words are kept as given; the low bit of the first one is forced on only at the
     * moment of the call.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public PlayerControlsContent(boolean visible, boolean playing, boolean live, boolean loading, String title, T7.a_2 onPlayPauseClick, T7.a_2 onSeekForwardClick, T7.a_2 onSeekBackwardClick, T7.a_2 onSettingsClick, RetryController controller, androidx.compose.ui.focus.u_2 focusRequester, T7.a_2 onBackClick, T7.a_2 onReloadClick, R.e_2 startContent, R.e_2 centerContent, R.e_2 endContent, int changedFlags, int changedFlags1) {
        this.visible = visible;
        this.playing = playing;
        this.live = live;
        this.loading = loading;
        this.title = title;
        this.onPlayPauseClick = onPlayPauseClick;
        this.onSeekForwardClick = onSeekForwardClick;
        this.onSeekBackwardClick = onSeekBackwardClick;
        this.onSettingsClick = onSettingsClick;
        this.controller = controller;
        this.focusRequester = focusRequester;
        this.onBackClick = onBackClick;
        this.onReloadClick = onReloadClick;
        this.startContent = startContent;
        this.centerContent = centerContent;
        this.endContent = endContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) v1;
        // The first flag word goes through b_2.A after OR with 1: 6 becomes 7, and 7 stays 7. The
        // second one is passed through b_2.A with no change.
        AparatTvScaffoldKt.TvPlaybackControls(visible, playing, live, loading, title, onPlayPauseClick, onSeekForwardClick, onSeekBackwardClick, onSettingsClick, controller, focusRequester, onBackClick, onReloadClick, startContent, centerContent, endContent, composer, androidx.compose.runtime.b_2.A(changedFlags | 1), androidx.compose.runtime.b_2.A(changedFlags1));
        return G7.B_2.a;
    }
}
