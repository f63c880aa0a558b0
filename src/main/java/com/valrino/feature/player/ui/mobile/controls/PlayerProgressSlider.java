/*
 * Builds a slider whose range runs from zero to the duration and whose value comes from either a
 * drag position or the position provider. invoke proceeds only when the composer's O check passes.
 * In that case it computes the range and value, reuses or creates the value-change handler, builds
 * the thumb and track lambdas, and hands everything to s2_2.a. Otherwise it calls R on the
 * composer. draggingState is read by the value choice, the remembered handler and the thumb
 * lambda, so all three share one drag flag.
 */
package com.valrino.feature.player.ui.mobile.controls;

import base.Unit;
import composelambda.ComposeLambda;
import composelambda.ComposeLambdaFactory;
import functions.Action;
import functions.CategoryClickHandler;
import functions.Consumer;
import ranges.FloatRange;
import androidx.compose.material3.s2_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.d0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.q_2;
import app.ui.lambda.FeatureScreenContent;

public final class PlayerProgressSlider implements CategoryClickHandler {
    public final long duration;
    public final Action positionProvider;
    public final q_2 modifier;
    public final d0_2 draggingState;
    public final Consumer onSeek;
    public final androidx.compose.foundation.interaction.m_2 interactionSource;
    public final b0_2 dragPosition;
    public final boolean flag;
    public final d0_2 secondaryState;

    public PlayerProgressSlider(long duration, Action positionProvider, q_2 modifier, d0_2 draggingState, Consumer onSeek, androidx.compose.foundation.interaction.m_2 interactionSource, b0_2 dragPosition, boolean flag, d0_2 secondaryState) {
        this.duration = duration;
        this.positionProvider = positionProvider;
        this.modifier = modifier;
        this.draggingState = draggingState;
        this.onSeek = onSeek;
        this.interactionSource = interactionSource;
        this.dragPosition = dragPosition;
        this.flag = flag;
        this.secondaryState = secondaryState;
    }

    @Override // functions.CategoryClickHandler
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) composerArg;
        int changed = (Integer) changedArg;
        // When the low two bits equal 2, shouldCompose is false. For example, changed 2 or 6 gives
        // false, while 0, 1 or 3 gives true.
        boolean shouldCompose = (changed & 3) != 2;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(changed & 1, shouldCompose)) {
            // The float floor of 1 keeps the range non-empty. A duration of 0 or below yields
            // 0..1, while 90000 yields 0..90000.
            float max = Math.max(this.duration, 1.0f);
            FloatRange floatRange = new FloatRange(0.0f, max);
            // while dragging the slider follows the drag position, otherwise the current position
            boolean dragging = (Boolean) this.draggingState.getValue();
            // The provider must return a Number. Its long value, like duration, is widened to
            // float, so values above 2^24 can lose precision.
            float value = dragging ? ((h0_2) this.dragPosition).g() : ((Number) this.positionProvider.invoke()).longValue();
            q_2 paddedModifier = androidx.compose.foundation.layout.d_2.d(this.modifier, 16);
            // Uses | rather than ||, so both checks are evaluated on every pass.
            boolean stateChanged = composerImpl.g(this.draggingState) | composerImpl.g(this.onSeek);
            Object remembered = composerImpl.L();
            // A new ControlsAction is created when either check reports true or the slot holds
            // m_2.a. Otherwise the earlier handler is reused and keeps the onSeek, draggingState
            // and dragPosition it was built with.
            if (stateChanged || remembered == androidx.compose.runtime.m_2.a) {
                remembered = new ControlsAction(this.onSeek, this.draggingState, this.dragPosition, 0);
                composerImpl.i0(remembered);
            }
            Consumer onValueChange = (Consumer) remembered;
            // Thumb and track both read secondaryState. The thumb also takes flag,
            // positionProvider and draggingState.
            ComposeLambda thumb = ComposeLambdaFactory.composableLambda(-194327141, new PlaybackOverlayContent(this.flag, this.positionProvider, this.secondaryState, this.draggingState), composerImpl);
            ComposeLambda track = ComposeLambdaFactory.composableLambda(706740794, new FeatureScreenContent(this.secondaryState, 22), composerImpl);
            s2_2.a(value, onValueChange, paddedModifier, false, null, this.interactionSource, thumb, track, floatRange, composerImpl, 907542528);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
