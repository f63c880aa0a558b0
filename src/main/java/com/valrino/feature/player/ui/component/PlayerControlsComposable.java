/*
 * Captures every argument for PlayerOverlays.PlayerSettingsPanel plus two int words named changed
 * and changed1, and replays that call on each two-argument invoke. The first invoke argument is
 * cast to n_2 and passed through. The second is only unboxed through Number and then dropped.
 * Before the call, the first word has bit 0 set and both words go through b_2.A. The method
 * returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import com.norbevex.player.core.model.TrackItem;
import com.valrino.core.model.Language;
import com.valrino.feature.player.state.RetryController;

public final class PlayerControlsComposable implements T7.n_2 {
    /**
     * Both words are stored exactly as given. Only changed has bit 0 set, and only in a local copy
     * at invoke time.
     */
    public final int changed;
    public final int changed1;
    public final boolean isLive;
    public final boolean showControls;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    public final boolean isPlaying;
    public final kotlinx.collections.immutable.ImmutableList onBack;
    public final T7.a_2 onDismiss;
    public final T7.k_2 onLanguageChange;
    public final T7.a_2 onPause;
    public final T7.a_2 onPlay;
    public final kotlinx.collections.immutable.ImmutableList onSeek;
    public final kotlinx.collections.immutable.ImmutableList onSettings;
    public final T7.k_2 onSpeedChange;
    public final RetryController playerState;
    public final float playbackSpeed;
    public final Language language;
    public final TrackItem.Resolution resolution;
    public final boolean isMuted;
    public final T7.k_2 onQualityChange;
    public final boolean isFullscreen;

    /**
     * The parameter order mirrors the PlayerSettingsPanel argument order, not the field
     * declaration order. When adding a value, insert it at the matching position in both this
     * constructor and the call.
     */
    public PlayerControlsComposable(boolean showControls, boolean isPlaying, boolean isLive, Language language, float playbackSpeed, TrackItem.Resolution resolution, boolean isMuted, boolean isFullscreen, androidx.compose.ui.focus.u_2 focusRequester, kotlinx.collections.immutable.ImmutableList onSettings, kotlinx.collections.immutable.ImmutableList onBack, RetryController playerState, kotlinx.collections.immutable.ImmutableList onSeek, T7.k_2 onQualityChange, T7.k_2 onLanguageChange, T7.k_2 onSpeedChange, T7.a_2 onDismiss, T7.a_2 onPlay, T7.a_2 onPause, int changed, int changed1) {
        this.showControls = showControls;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.language = language;
        this.playbackSpeed = playbackSpeed;
        this.resolution = resolution;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.focusRequester = focusRequester;
        this.onSettings = onSettings;
        this.onBack = onBack;
        this.playerState = playerState;
        this.onSeek = onSeek;
        this.onQualityChange = onQualityChange;
        this.onLanguageChange = onLanguageChange;
        this.onSpeedChange = onSpeedChange;
        this.onDismiss = onDismiss;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Because the field is final, the OR is never written back, and every call starts from the
        // constructor value. For example, a stored 6 becomes 7 and a stored 7 stays 7, while
        // changed1 passes unaltered.
        int changed = this.changed | 1;
        int changed1 = this.changed1;
        // These locals are plain copies of fields, passed on unchanged. They add no logic of their
        // own.
        kotlinx.collections.immutable.ImmutableList onSettings = this.onSettings;
        kotlinx.collections.immutable.ImmutableList onBack = this.onBack;
        RetryController playerState = this.playerState;
        kotlinx.collections.immutable.ImmutableList onSeek = this.onSeek;
        T7.k_2 onQualityChange = this.onQualityChange;
        T7.k_2 onLanguageChange = this.onLanguageChange;
        T7.k_2 onSpeedChange = this.onSpeedChange;
        T7.a_2 onDismiss = this.onDismiss;
        T7.a_2 onPlay = this.onPlay;
        T7.a_2 onPause = this.onPause;
        // obj must be an n_2, otherwise a ClassCastException is thrown. The next line unboxes obj2
        // and throws ClassCastException for a non-Number and NullPointerException for null, even
        // though the value is never used.
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        // Argument order must match PlayerSettingsPanel exactly, since several neighbours share a
        // type (three ImmutableList, three T7.k_2, three T7.a_2) and a swap would still compile.
        PlayerOverlays.PlayerSettingsPanel(this.showControls, this.isPlaying, this.isLive, this.language, this.playbackSpeed, this.resolution, this.isMuted, this.isFullscreen, this.focusRequester, onSettings, onBack, playerState, onSeek, onQualityChange, onLanguageChange, onSpeedChange, onDismiss, onPlay, onPause, composer, b_2.A(changed), b_2.A(changed1));
        return G7.B_2.a;
    }
}
