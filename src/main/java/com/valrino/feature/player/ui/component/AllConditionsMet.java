/*
 * Computes one boolean from three flags captured at construction and the current answer of
 * playerState.isActive(), and returns it boxed as an Object on each invoke call.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

public final class AllConditionsMet implements T7.a_2 {
    public final boolean hasContent;
    public final boolean isLive;
    public final boolean isPlaying;
    public final RetryController playerState;

    public AllConditionsMet(boolean hasContent, boolean isLive, boolean isPlaying, RetryController playerState) {
        this.hasContent = hasContent;
        this.isLive = isLive;
        this.isPlaying = isPlaying;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        // Because && short-circuits, isActive() is called only when all three flags are true. If
        // hasContent is false, playerState is never read.
        return hasContent && isLive && isPlaying && playerState.isActive();
    }
}
