/*
 * Keeps every argument for PlayerOverlays.layoutPlayerContent together with four changed words,
 * and calls it from invoke each time. All four words go through b_2.A before the call, and only
 * the first has bit 0 set. The first invoke argument is cast to n_2, and the second is unboxed and
 * discarded. The result is G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import com.norbevex.player.core.model.TrackItem;
import com.valrino.feature.player.state.RetryController;

public final class PlayerScreenComposable implements T7.n_2 {
    /**
     * sheetState is the last value passed before the cast obj and the four changed words.
     */
    public final R.e_2 sheetState;
    public final androidx.compose.ui.q_2 modifier;
    /**
     * The ten T7.a_2 callbacks share one type, so only their position in the constructor and in
     * the call links each one to its role.
     */
    public final T7.a_2 onDismiss;
    public final T7.a_2 onExtra;
    public final T7.a_2 onLanguage;
    public final T7.a_2 onQuality;
    public final T7.a_2 onSeek;
    public final T7.a_2 onSettings;
    public final T7.a_2 onSpeed;
    public final T7.a_2 onPlay;
    public final T7.a_2 onPause;
    public final T7.a_2 onBack;
    public final RetryController playerState;
    public final TrackItem.Resolution resolution;
    public final boolean showControls;
    /**
     * The two focus requesters, like the two ImmutableList states, share a type, so swapping them would
     * compile yet send focus to the wrong place.
     */
    public final androidx.compose.ui.focus.u_2 firstFocusRequester;
    public final kotlinx.coroutines.u_2 scope;
    public final s3.c_2 controller;
    public final boolean isFullscreen;
    /**
     * There are four changed words here, and they are passed in this order after the cast obj.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final boolean focusEnabled;
    /**
     * Eight booleans are passed side by side, so a reordering among them compiles without any
     * warning.
     */
    public final boolean isLive;
    public final boolean isLoading;
    public final boolean isMuted;
    public final boolean isPlaying;
    public final boolean hasError;
    public final String title;
    public final androidx.compose.ui.focus.u_2 secondFocusRequester;
    public final kotlinx.collections.immutable.ImmutableList firstState;
    public final kotlinx.collections.immutable.ImmutableList secondState;

    /**
     * The parameter order matches the layoutPlayerContent call exactly, including modifier sitting
     * between onQuality and onSpeed. Any new parameter must go into the same slot in both places.
     */
    public PlayerScreenComposable(String title, s3.c_2 controller, boolean isPlaying, boolean isLive, boolean isMuted, boolean isFullscreen, boolean isLoading, boolean hasError, boolean showControls, boolean focusEnabled, TrackItem.Resolution resolution, kotlinx.coroutines.u_2 scope, RetryController playerState, androidx.compose.ui.focus.u_2 firstFocusRequester, androidx.compose.ui.focus.u_2 secondFocusRequester, kotlinx.collections.immutable.ImmutableList firstState, kotlinx.collections.immutable.ImmutableList secondState, T7.a_2 onPlay, T7.a_2 onPause, T7.a_2 onSeek, T7.a_2 onSettings, T7.a_2 onBack, T7.a_2 onLanguage, T7.a_2 onQuality, androidx.compose.ui.q_2 modifier, T7.a_2 onSpeed, T7.a_2 onDismiss, T7.a_2 onExtra, R.e_2 sheetState, int changed, int changed1, int changed2, int changed3) {
        this.title = title;
        this.controller = controller;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.showControls = showControls;
        this.focusEnabled = focusEnabled;
        this.resolution = resolution;
        this.scope = scope;
        this.playerState = playerState;
        this.firstFocusRequester = firstFocusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.firstState = firstState;
        this.secondState = secondState;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.onSettings = onSettings;
        this.onBack = onBack;
        this.onLanguage = onLanguage;
        this.onQuality = onQuality;
        this.modifier = modifier;
        this.onSpeed = onSpeed;
        this.onDismiss = onDismiss;
        this.onExtra = onExtra;
        this.sheetState = sheetState;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-n_2 obj throws ClassCastException. On the next line, obj2 is unboxed only for its
        // side effects: a non-Number or null throws, and the int is dropped.
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        // Only this word has bit 0 set, so a stored 4 becomes 5 before b_2.A, while the other
        // three pass through b_2.A as stored. All four are computed before the call.
        int changed = b_2.A(this.changed | 1);
        int changed1 = b_2.A(this.changed1);
        int changed2 = b_2.A(this.changed2);
        int changed3 = b_2.A(this.changed3);
        androidx.compose.ui.q_2 modifier = this.modifier;
        T7.a_2 onSpeed = this.onSpeed;
        T7.a_2 onDismiss = this.onDismiss;
        T7.a_2 onExtra = this.onExtra;
        R.e_2 sheetState = this.sheetState;
        // The values are passed in constructor order, so this call and the constructor signature
        // must change together.
        PlayerOverlays.layoutPlayerContent(this.title, this.controller, this.isPlaying, this.isLive, this.isMuted, this.isFullscreen, this.isLoading, this.hasError, this.showControls, this.focusEnabled, this.resolution, this.scope, this.playerState, this.firstFocusRequester, this.secondFocusRequester, this.firstState, this.secondState, this.onPlay, this.onPause, this.onSeek, this.onSettings, this.onBack, this.onLanguage, this.onQuality, modifier, onSpeed, onDismiss, onExtra, sheetState, composer, changed, changed1, changed2, changed3);
        return G7.B_2.a;
    }
}
