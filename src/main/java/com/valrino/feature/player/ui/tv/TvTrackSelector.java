/*
 * Composable lambda that hands its stored tint, enabled flag, click and long-click actions, player
 * state, change consumer and modifier to TvPlayerComponentsKt.TvSeekBar. It supplies the composer
 * it receives and a flag value derived from a fixed constant. Nothing is computed here, so the
 * behaviour lives in TvSeekBar.
 */
package com.valrino.feature.player.ui.tv;

import app.function.Action;
import app.function.CategoryClickHandler;
import app.function.Consumer;
import app.lang.Unit;

import com.valrino.feature.player.state.RetryController;

public final class TvTrackSelector implements CategoryClickHandler {
    public final boolean enabled;
    public final long tint;
    public final androidx.compose.ui.q_2 modifier;
    public final RetryController playerState;
    public final Consumer onChange;
    public final Action onClick;
    public final Action onLongClick;

    /**
     * The parameter order matches the order in which invoke forwards the values, so adding a value
     * means changing both places together.
     */
    public TvTrackSelector(long tint, boolean enabled, Action onClick, RetryController playerState, Action onLongClick, Consumer onChange, androidx.compose.ui.q_2 modifier, int changed) {
        this.tint = tint;
        this.enabled = enabled;
        this.onClick = onClick;
        this.playerState = playerState;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The forwarded flags come from b_2.A with a fixed constant, not from the incoming change
        // value.
        int updatedFlags = androidx.compose.runtime.b_2.A(1572865);
        long tintValue = this.tint;
        boolean isEnabled = this.enabled;
        Action clickAction = this.onClick;
        RetryController retryController = this.playerState;
        Action longClickAction = this.onLongClick;
        Consumer changeConsumer = this.onChange;
        androidx.compose.ui.q_2 selectorModifier = this.modifier;
        // The player state is passed fourth, between the click and long-click actions, matching
        // TvSeekBar's parameter order as called here.
        TvPlayerComponentsKt.TvSeekBar(tintValue, isEnabled, clickAction, retryController, longClickAction, changeConsumer, selectorModifier, (androidx.compose.runtime.n_2) composerObject, updatedFlags);
        return Unit.INSTANCE;
    }
}
