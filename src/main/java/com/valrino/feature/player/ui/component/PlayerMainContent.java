/*
 * Captures the thirty arguments of PlayerOverlays.PlayerScreen and replays them on each invoke:
 * the first argument is cast to androidx.compose.runtime.n_2, a single flag is derived from the
 * stored $$changed, and PlayerScreen receives the stored values in constructor order, then the
 * composer and that flag, before G7.B_2.a is returned.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.core.model.IspAlert;
import com.valrino.core.model.Language;

import com.valrino.feature.player.state.RetryController;

public final class PlayerMainContent implements T7.n_2 {
    public final boolean $isPlaying;
    public final T7.o_2 $previous;
    public final Language $language;
    public final T7.p_2 $onSpeed;
    public final boolean $isTv;
    public final kotlinx.collections.immutable.ImmutableList $qualities;
    public final boolean $isFullscreen;
    public final T7.a_2 $onBack;
    public final boolean $showVolume;
    public final T7.o_2 $onNext;
    public final T7.o_2 $onLock;
    public final String $title;
    public final kotlinx.collections.immutable.ImmutableList $tracks;
    public final kotlinx.coroutines.u_2 $scope;
    public final kotlinx.collections.immutable.ImmutableList $subtitles;
    public final RetryController $playerState;
    public final boolean $showSeek;
    public final boolean $showQuality;
    public final boolean $showLoading;
    public final boolean $isBuffering;
    public final T7.k_2 $onTrack;
    /**
     * This is the only flag stored here; invoke forces its low bit on before b_2.A, so both a
     * stored 0 and a stored 1 are passed as b_2.A(1).
     */
    public final int $$changed;
    public final T7.k_2 $onSubtitle;
    public final kotlinx.collections.immutable.ImmutableList $audioTracks;
    public final s3.c_2 $host;
    public final boolean $showControls;
    public final boolean $isLive;
    public final T7.a_2 $onRetry;
    public final T7.a_2 $onMenu;
    public final androidx.compose.ui.q_2 $modifier;
    public final IspAlert $ispAlert;

    /**
     * Field declaration order is unrelated to this parameter order, which is the one invoke uses.
     * Four parameters share the ImmutableList type (tracks, subtitles, audioTracks, qualities) and
     * many are booleans or callbacks, so swapping two in only one place would compile and hand
     * PlayerScreen the wrong list.
     */
    public PlayerMainContent(boolean isTv, boolean isLive, s3.c_2 host, String title, boolean showControls,
            boolean showSeek, boolean showQuality, boolean showVolume, RetryController playerState,
            kotlinx.coroutines.u_2 scope, boolean isPlaying, boolean isBuffering, boolean showLoading,
            boolean isFullscreen, Language language, T7.a_2 onBack, T7.a_2 onMenu, kotlinx.collections.immutable.ImmutableList tracks,
            T7.k_2 onTrack, kotlinx.collections.immutable.ImmutableList subtitles, androidx.compose.ui.q_2 modifier, T7.k_2 onSubtitle,
            T7.a_2 onRetry, IspAlert ispAlert, kotlinx.collections.immutable.ImmutableList audioTracks, kotlinx.collections.immutable.ImmutableList qualities, T7.o_2 previous,
            T7.o_2 onNext, T7.o_2 onLock, T7.p_2 onSpeed, int changed) {
        this.$isTv = isTv;
        this.$isLive = isLive;
        this.$host = host;
        this.$title = title;
        this.$showControls = showControls;
        this.$showSeek = showSeek;
        this.$showQuality = showQuality;
        this.$showVolume = showVolume;
        this.$playerState = playerState;
        this.$scope = scope;
        this.$isPlaying = isPlaying;
        this.$isBuffering = isBuffering;
        this.$showLoading = showLoading;
        this.$isFullscreen = isFullscreen;
        this.$language = language;
        this.$onBack = onBack;
        this.$onMenu = onMenu;
        this.$tracks = tracks;
        this.$onTrack = onTrack;
        this.$subtitles = subtitles;
        this.$modifier = modifier;
        this.$onSubtitle = onSubtitle;
        this.$onRetry = onRetry;
        this.$ispAlert = ispAlert;
        this.$audioTracks = audioTracks;
        this.$qualities = qualities;
        this.$previous = previous;
        this.$onNext = onNext;
        this.$onLock = onLock;
        this.$onSpeed = onSpeed;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument is cast and null-checked via getClass and then ignored; null throws
        // NullPointerException and a non-Integer throws ClassCastException before PlayerScreen is
        // reached.
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        // previous, onNext and onLock are T7.o_2 while onSpeed is T7.p_2, so a swap between those
        // two groups fails to compile, but a swap among the three T7.o_2 values does not.
        PlayerOverlays.PlayerScreen(this.$isTv, this.$isLive, this.$host, this.$title, this.$showControls, this.$showSeek, this.$showQuality, this.$showVolume, this.$playerState, this.$scope, this.$isPlaying, this.$isBuffering, this.$showLoading, this.$isFullscreen, this.$language, this.$onBack, this.$onMenu, this.$tracks, this.$onTrack, this.$subtitles, this.$modifier, this.$onSubtitle, this.$onRetry, this.$ispAlert, this.$audioTracks, this.$qualities, this.$previous, this.$onNext, this.$onLock, this.$onSpeed, composer, changed);
        return G7.B_2.a;
    }
}
