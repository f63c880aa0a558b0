/*
 * Draws the TV player's seek slider with key handling and an overlay layer, as a composable lambda
 * whose inputs are all fixed when it is constructed. Each call builds a float range from zero to
 * maxWidth, with a floor of 1. It reads the current position from progress and creates or reuses
 * four callbacks that capture scope, playerState, progress, onSeek and maxWidth. Three of these
 * callbacks go to KeyEventModifierKt.onKeyEvent together with onToggle. The fourth becomes the
 * slider's value-change handler, and the overlay and colour lambdas wrap the remaining fields.
 */
package com.valrino.feature.player.ui.tv;

import androidx.compose.animation.core.L_2;
import androidx.compose.foundation.text.L0_2;
import androidx.compose.material3.T0_2;
import androidx.compose.material3.e2_2;
import androidx.compose.material3.s2_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.s_2;

import app.compose.runtime.ComposeLambdaFactory;
import app.function.Action;
import app.function.CategoryClickHandler;
import app.function.Consumer;
import app.lang.Unit;
import app.range.FloatRange;
import app.ui.shared.ColorsContent;

import com.norbevex.common.compose.extension.KeyEventModifierKt;
import com.valrino.feature.player.state.RetryController;
import com.valrino.feature.player.ui.component.PlayerLaunchAction;
import com.valrino.feature.player.ui.mobile.controls.PlaybackOverlayContent;

public final class TvControlsOverlay implements CategoryClickHandler {
    public final long maxWidth;
    public final androidx.compose.ui.q_2 modifier;
    public final e2_2 sliderColors;
    public final androidx.compose.foundation.interaction.m_2 interactionSource;
    public final Action onShowControls;
    public final boolean isPlaying;
    public final RetryController playerState;
    public final b0_2 progress;
    public final d0_2 controlsVisible;
    public final d0_2 timeText;
    public final Action onToggle;
    public final kotlinx.coroutines.u_2 scope;
    public final Consumer onSeek;

    /**
     * The parameter order differs from the field order, so callers must pass arguments in this
     * constructor's order, not the declaration order.
     */
    public TvControlsOverlay(long maxWidth, androidx.compose.ui.q_2 modifier, Action onToggle, kotlinx.coroutines.u_2 scope, RetryController playerState, b0_2 progress, Consumer onSeek, androidx.compose.foundation.interaction.m_2 interactionSource, Action onShowControls, boolean isPlaying, d0_2 controlsVisible, d0_2 timeText, e2_2 sliderColors) {
        this.maxWidth = maxWidth;
        this.modifier = modifier;
        this.onToggle = onToggle;
        this.scope = scope;
        this.playerState = playerState;
        this.progress = progress;
        this.onSeek = onSeek;
        this.interactionSource = interactionSource;
        this.onShowControls = onShowControls;
        this.isPlaying = isPlaying;
        this.controlsVisible = controlsVisible;
        this.timeText = timeText;
        this.sliderColors = sliderColors;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerObject;
        int changed = (Integer) changedObject;
        // Rendering is requested unless the two low bits equal exactly 2. For example, changed = 2
        // gives false, while 0, 1 and 3 give true.
        boolean shouldRender = (changed & 3) != 2;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(changed & 1, shouldRender)) {
            long maxValue = this.maxWidth;
            // Math.max on a long and a float widens maxWidth to float. A maxWidth of 0 becomes
            // 1.0f, so the range is never 0..0, and 5000 stays 5000.0f.
            float max = Math.max(maxValue, 1.0f);
            final FloatRange valueRange = new FloatRange(0.0f, max);
            final b0_2 progressState = this.progress;
            // The position is read once per call and drives both the slider value and nothing else
            // here.
            final float value = ((h0_2) progressState).g();
            androidx.compose.ui.q_2 sizedModifier = androidx.compose.foundation.layout.d_2.e(this.modifier, 1, 20);
            final kotlinx.coroutines.u_2 coroutineScope = this.scope;
            boolean scopeChanged = composerImpl.i(coroutineScope);
            RetryController retryController = this.playerState;
            // The checks are joined with a non-short-circuit |, so every check call runs on every
            // pass in the same order even after one has already returned true.
            boolean stateChanged = scopeChanged | composerImpl.i(retryController) | composerImpl.g(progressState);
            final Consumer seekConsumer = this.onSeek;
            boolean progressActionInvalid = stateChanged | composerImpl.g(seekConsumer);
            Object rememberedProgressAction = composerImpl.L();
            W_2 empty = androidx.compose.runtime.m_2.a;
            // A new progress action is built when any of its four captured inputs was reported
            // changed, or when the slot read by L holds the sentinel m_2.a, for example on first
            // use. Otherwise the stored instance is reused.
            if (progressActionInvalid || rememberedProgressAction == empty) {
                rememberedProgressAction = new L_2(coroutineScope, seekConsumer, retryController, progressState, 4);
                composerImpl.i0(rememberedProgressAction);
            }
            final Action progressAction = (Action) rememberedProgressAction;
            // This action also captures maxValue, so maxValue is checked through f as well.
            // Otherwise a new maximum would keep an action built for the old one.
            boolean durationActionInvalid = composerImpl.i(coroutineScope) | composerImpl.i(retryController) | composerImpl.g(progressState) | composerImpl.f(maxValue) | composerImpl.g(seekConsumer);
            Object rememberedDurationAction = composerImpl.L();
            if (durationActionInvalid || rememberedDurationAction == empty) {
                rememberedDurationAction = new T0_2(coroutineScope, maxValue, seekConsumer, retryController, progressState);
                composerImpl.i0(rememberedDurationAction);
            }
            final Action durationAction = (Action) rememberedDurationAction;
            // This action captures only the scope and the player state, so only those two are
            // checked.
            boolean launchActionInvalid = composerImpl.i(coroutineScope) | composerImpl.i(retryController);
            Object rememberedLaunchAction = composerImpl.L();
            if (launchActionInvalid || rememberedLaunchAction == empty) {
                rememberedLaunchAction = new PlayerLaunchAction(coroutineScope, retryController, 1);
                composerImpl.i0(rememberedLaunchAction);
            }
            final Action launchAction = (Action) rememberedLaunchAction;
            // The three remembered actions, the toggle action, null and 2 go to onKeyEvent, which
            // wraps the sized modifier. The slider then receives this wrapped modifier.
            final androidx.compose.ui.q_2 keyEventModifier = KeyEventModifierKt.onKeyEvent(sizedModifier, this.onToggle, null, progressAction, durationAction, launchAction, 2);
            // The value-change consumer captures only progress and onSeek, so only those inputs
            // can force it to be rebuilt.
            boolean valueChangeInvalid = composerImpl.g(progressState) | composerImpl.g(seekConsumer);
            Object rememberedValueChange = composerImpl.L();
            if (valueChangeInvalid || rememberedValueChange == empty) {
                rememberedValueChange = new L0_2(27, seekConsumer, progressState);
                composerImpl.i0(rememberedValueChange);
            }
            final Consumer valueChange = (Consumer) rememberedValueChange;
            final androidx.compose.foundation.interaction.m_2 interaction = this.interactionSource;
            final Action showControls = this.onShowControls;
            final boolean playing = this.isPlaying;
            final d0_2 visibleState = this.controlsVisible;
            final d0_2 timeState = this.timeText;
            final e2_2 colors = this.sliderColors;
            // The slider receives the current value, the change handler, the key modifier, false,
            // the interaction source, the overlay content built from showControls, playing,
            // visibleState and timeState, a ColorsContent built from the slider colours, and the
            // 0..max range.
            s2_2.a(value, valueChange, keyEventModifier, false, null, interaction, ComposeLambdaFactory.create(-2094097199, new PlaybackOverlayContent(showControls, playing, visibleState, timeState), composerImpl), ComposeLambdaFactory.create(-799678352, new ColorsContent(colors, 23), composerImpl), valueRange, composerImpl, 907542528);
        } else {
            // When the flag check fails, R is called in place of emitting the slider, and none of
            // the callbacks above are created.
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
