/*
 * Captures every argument of PlayerControlsKt.PlayerControls, a different method from the
 * PlayerComponentsKt.PlayerControls that PlayerControlsContent calls, and replays them: each
 * invoke casts the first argument to androidx.compose.runtime.n_2, derives three flags from the
 * stored ones, and calls PlayerControls with the stored values, then the composer, then the flags,
 * returning G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.norbevex.player.core.model.TrackItem;

import com.valrino.feature.player.state.RetryController;

public final class PlayerControlsOverlayContent implements T7.n_2 {
    public final boolean $showControls;
    public final boolean $isTv;
    public final boolean $isLive;
    public final boolean $showAudio;
    public final kotlinx.collections.immutable.ImmutableList $tracks;
    public final boolean $showQuality;
    /**
     * Only $$changed gets its low bit forced on in invoke; $$changed1 and $$changed2 reach b_2.A
     * exactly as captured. With all three stored as 0, the calls are b_2.A(1), b_2.A(0) and
     * b_2.A(0).
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final T7.a_2 $onPlay;
    public final T7.a_2 $onPause;
    public final RetryController $playerState;
    public final T7.a_2 $onVolume;
    public final T7.a_2 $onLock;
    public final T7.a_2 $onPrevious;
    public final T7.a_2 $onCast;
    public final T7.a_2 $onNext;
    public final T7.a_2 $onMenu;
    public final T7.a_2 $onBack;
    public final boolean $showSubtitles;
    public final boolean $showTrack;
    public final androidx.compose.ui.focus.u_2 $focusRequester;
    public final kotlinx.coroutines.u_2 $scope;
    public final T7.a_2 $onSeek;
    public final T7.a_2 $onSpeed;
    public final s3.c_2 $host;
    public final boolean $showSeek;
    public final TrackItem.Resolution $resolution;
    public final boolean $showBadge;
    public final String $title;

    /**
     * Parameters arrive in the order invoke forwards them, which differs from field declaration
     * order; many are booleans or T7.a_2 callbacks, so reordering only one side would compile and
     * silently swap values such as showSubtitles and showAudio.
     */
    public PlayerControlsOverlayContent(s3.c_2 host, String title, boolean showControls, boolean showSeek,
            boolean showQuality, T7.a_2 onBack, T7.a_2 onMenu, RetryController playerState,
            androidx.compose.ui.focus.u_2 focusRequester, boolean isTv, boolean isLive,
            TrackItem.Resolution resolution, boolean showBadge, boolean showSubtitles, boolean showAudio,
            boolean showTrack, kotlinx.coroutines.u_2 scope, kotlinx.collections.immutable.ImmutableList tracks, T7.a_2 onPlay, T7.a_2 onPause,
            T7.a_2 onSeek, T7.a_2 onNext, T7.a_2 onPrevious, T7.a_2 onSpeed, T7.a_2 onVolume, T7.a_2 onCast,
            T7.a_2 onLock, int changed, int changed1, int changed2) {
        this.$host = host;
        this.$title = title;
        this.$showControls = showControls;
        this.$showSeek = showSeek;
        this.$showQuality = showQuality;
        this.$onBack = onBack;
        this.$onMenu = onMenu;
        this.$playerState = playerState;
        this.$focusRequester = focusRequester;
        this.$isTv = isTv;
        this.$isLive = isLive;
        this.$resolution = resolution;
        this.$showBadge = showBadge;
        this.$showSubtitles = showSubtitles;
        this.$showAudio = showAudio;
        this.$showTrack = showTrack;
        this.$scope = scope;
        this.$tracks = tracks;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onSeek = onSeek;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$onSpeed = onSpeed;
        this.$onVolume = onVolume;
        this.$onCast = onCast;
        this.$onLock = onLock;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument is cast and null-checked via getClass only; null throws
        // NullPointerException, a non-Integer throws ClassCastException, and otherwise its value
        // plays no part.
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        int changed1 = androidx.compose.runtime.b_2.A(this.$$changed1);
        int changed2 = androidx.compose.runtime.b_2.A(this.$$changed2);
        // Forwards the 27 stored values in constructor order, then the composer, then the three
        // derived flags.
        PlayerControlsKt.PlayerControls(this.$host, this.$title, this.$showControls, this.$showSeek, this.$showQuality, this.$onBack, this.$onMenu, this.$playerState, this.$focusRequester, this.$isTv, this.$isLive, this.$resolution, this.$showBadge, this.$showSubtitles, this.$showAudio, this.$showTrack, this.$scope, this.$tracks, this.$onPlay, this.$onPause, this.$onSeek, this.$onNext, this.$onPrevious, this.$onSpeed, this.$onVolume, this.$onCast, this.$onLock, composer, changed, changed1, changed2);
        return G7.B_2.a;
    }
}
