/*
 * Captures the ten arguments of PlayerComponentsKt.showSeekControls and replays them on each
 * invoke, after casting the first argument to androidx.compose.runtime.n_2 and deriving two flags;
 * it returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

public final class PlayerSettingsContent implements T7.n_2 {
    public final boolean $isTv;
    public final boolean $showQuality;
    public final boolean $showSeek;
    public final boolean $showVolume;
    public final boolean $showControls;
    public final int $$changed;
    public final T7.a_2 $onPlay;
    public final T7.a_2 $onPause;
    public final kotlinx.coroutines.u_2 $scope;
    public final RetryController $playerState;
    public final int $$changed1;
    public final s3.c_2 $host;

    /**
     * invoke forwards the values in this parameter order; isTv and the four show flags are all
     * booleans, so swapping any two on one side alone would still compile.
     */
    public PlayerSettingsContent(s3.c_2 host, boolean isTv, boolean showControls, boolean showSeek,
            boolean showQuality, boolean showVolume, RetryController playerState, T7.a_2 onPlay, T7.a_2 onPause,
            kotlinx.coroutines.u_2 scope, int changed, int changed1) {
        this.$host = host;
        this.$isTv = isTv;
        this.$showControls = showControls;
        this.$showSeek = showSeek;
        this.$showQuality = showQuality;
        this.$showVolume = showVolume;
        this.$playerState = playerState;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$scope = scope;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first stored flag has its low bit forced on, so stored values 0 and 0 reach
        // b_2.A as 1 and 0. The second argument is cast and null-checked, then ignored.
        int changed = androidx.compose.runtime.b_2.A(this.$$changed | 1);
        int changed1 = androidx.compose.runtime.b_2.A(this.$$changed1);
        PlayerComponentsKt.showSeekControls(this.$host, this.$isTv, this.$showControls, this.$showSeek, this.$showQuality, this.$showVolume, this.$playerState, this.$onPlay, this.$onPause, this.$scope, composer, changed, changed1);
        return G7.B_2.a;
    }
}
