/*
 * Captures all twenty-nine arguments of PlayerComponentsKt.PlayerControls so the call can be
 * replayed: the constructor stores them, and each invoke casts its first argument to
 * androidx.compose.runtime.n_2, derives three flags from the stored ones and calls PlayerControls
 * with the stored values, then the composer, then the flags. The values themselves are forwarded
 * unchanged, and G7.B_2.a is returned.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

public final class PlayerControlsContent implements T7.n_2 {
    public final boolean $isFullscreen;
    public final boolean $isLive;
    public final androidx.compose.ui.focus.u_2 $focusRequester;
    public final long $durationMillis;
    public final String $title;
    public final String $subtitle;
    public final boolean $showControls;
    public final boolean $showLoading;
    public final boolean $showSeekBar;
    public final boolean $showQuality;
    public final boolean $showSubtitles;
    public final boolean $showVolume;
    public final T7.a_2 $onPlayPause;
    public final T7.a_2 $onSeek;
    public final T7.a_2 $onPrevious;
    public final T7.a_2 $onNext;
    public final T7.a_2 $onRetry;
    public final T7.a_2 $onSettings;
    public final T7.a_2 $onBack;
    public final T7.a_2 $onFullscreen;
    public final T7.a_2 $onQuality;
    public final T7.a_2 $onSubtitle;
    public final RetryController $playerState;
    public final T7.a_2 $onVolume;
    public final T7.a_2 $onCast;
    public final T7.a_2 $onLock;
    public final T7.k_2 $onChangeSpeed;
    public final T7.a_2 $onDismiss;
    public final T7.a_2 $onLanguage;
    /**
     * The three stored flags are handled apart: only $$changed has its low bit forced on before
     * b_2.A, while $$changed1 and $$changed2 go in as captured. Stored values 4, 0, 0 become
     * b_2.A(5), b_2.A(0), b_2.A(0).
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * This parameter order, not the field declaration order, is the one invoke forwards in. Most
     * parameters are booleans or T7.a_2 callbacks, and title and subtitle are both String, so
     * reordering one side alone would still compile and silently swap values.
     */
    public PlayerControlsContent(String title, boolean showControls, boolean showSeekBar, boolean showQuality,
            boolean showSubtitles, boolean showVolume, boolean isFullscreen, String subtitle, boolean showLoading,
            T7.a_2 onPlayPause, T7.a_2 onSeek, long durationMillis, T7.a_2 onBack, T7.a_2 onNext,
            T7.a_2 onPrevious, T7.a_2 onSettings, RetryController playerState, T7.a_2 onQuality,
            T7.a_2 onSubtitle, T7.a_2 onVolume, T7.a_2 onFullscreen, T7.a_2 onLock, T7.a_2 onCast,
            androidx.compose.ui.focus.u_2 focusRequester, T7.k_2 onChangeSpeed, boolean isLive, T7.a_2 onRetry,
            T7.a_2 onDismiss, T7.a_2 onLanguage, int changed, int changed1, int changed2) {
        this.$title = title;
        this.$showControls = showControls;
        this.$showSeekBar = showSeekBar;
        this.$showQuality = showQuality;
        this.$showSubtitles = showSubtitles;
        this.$showVolume = showVolume;
        this.$isFullscreen = isFullscreen;
        this.$subtitle = subtitle;
        this.$showLoading = showLoading;
        this.$onPlayPause = onPlayPause;
        this.$onSeek = onSeek;
        this.$durationMillis = durationMillis;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
        this.$onSettings = onSettings;
        this.$playerState = playerState;
        this.$onQuality = onQuality;
        this.$onSubtitle = onSubtitle;
        this.$onVolume = onVolume;
        this.$onFullscreen = onFullscreen;
        this.$onLock = onLock;
        this.$onCast = onCast;
        this.$focusRequester = focusRequester;
        this.$onChangeSpeed = onChangeSpeed;
        this.$isLive = isLive;
        this.$onRetry = onRetry;
        this.$onDismiss = onDismiss;
        this.$onLanguage = onLanguage;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // The second argument is only cast and null-checked through getClass, so null throws
        // NullPointerException and a non-Integer throws ClassCastException; otherwise its value
        // plays no part.
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        int changed1 = androidx.compose.runtime.b_2.A(this.$$changed1);
        int changed2 = androidx.compose.runtime.b_2.A(this.$$changed2);
        // durationMillis is the only long and onChangeSpeed the only T7.k_2, so a swap involving
        // either of those two fails to compile, unlike swaps among the booleans or T7.a_2
        // callbacks.
        PlayerComponentsKt.PlayerControls(this.$title, this.$showControls, this.$showSeekBar, this.$showQuality, this.$showSubtitles, this.$showVolume, this.$isFullscreen, this.$subtitle, this.$showLoading, this.$onPlayPause, this.$onSeek, this.$durationMillis, this.$onBack, this.$onNext, this.$onPrevious, this.$onSettings, this.$playerState, this.$onQuality, this.$onSubtitle, this.$onVolume, this.$onFullscreen, this.$onLock, this.$onCast, this.$focusRequester, this.$onChangeSpeed, this.$isLive, this.$onRetry, this.$onDismiss, this.$onLanguage, composer, changed, changed1, changed2);
        return G7.B_2.a;
    }
}
