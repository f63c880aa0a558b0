/*
 * Renders one row of a lazy list from the PlaybackSpeed at the given index. It labels the row with
 * resolveLabel of the speed's alias name, marks it selected when its value equals currentSpeed,
 * and passes a remembered ChatActionCallback to PlayerDialogComposables.ActionButton. The changed
 * flags are computed the same way as in the language rows.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import androidx.compose.runtime.s_2;

import com.valrino.core.model.PlaybackSpeed;
import com.valrino.feature.chat.ui.ChatActionCallback;

import resources.StringResourcesKt;

import functions.Action;
import functions.Consumer;
import functions.ItemRenderer;

import java.util.List;

public final class PlaybackSpeedItemContent implements ItemRenderer {
    public final List speeds;
    public final float currentSpeed;
    public final Consumer onSpeedSelected;
    public final Action onDismiss;

    public PlaybackSpeedItemContent(List list, float f, Consumer consumer, Action action) {
        this.speeds = list;
        this.currentSpeed = f;
        this.onSpeedSelected = consumer;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.c_2 itemScope = (androidx.compose.foundation.lazy.c_2) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj3;
        int changed = ((Number) obj4).intValue();
        int flags;
        if ((changed & 6) == 0) {
            // 4 is ORed in when g(itemScope) is true, and 2 otherwise. The index bits then add 32
            // or 16, so changed 0 with both checks false gives 18.
            flags = (((s_2) composer).g(itemScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((s_2) composer).e(index) ? 32 : 16;
        }
        boolean shouldCompose = (flags & 0x93) != 146;
        int skipFlag = flags & 1;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(skipFlag, shouldCompose)) {
            PlaybackSpeed playbackSpeed = (PlaybackSpeed) this.speeds.get(index);
            composerImpl.X(526423162);
            String resolveLabel = StringResourcesKt.resolveLabel(playbackSpeed.getAliasName());
            // This is an exact float ==: a speed of 1.0 matches a currentSpeed of 1.0, but 1.25
            // does not match 1.2.
            boolean selected = playbackSpeed.getValue() == this.currentSpeed;
            Consumer onSpeedSelected = this.onSpeedSelected;
            // The speed and both callbacks all feed into invalid, because the ChatActionCallback
            // built below captures all three.
            boolean changedCallbacks = composerImpl.g(onSpeedSelected) | composerImpl.g(playbackSpeed);
            Action action = this.onDismiss;
            boolean invalid = changedCallbacks | composerImpl.g(action);
            Object rememberedValue = composerImpl.L();
            if (invalid || rememberedValue == androidx.compose.runtime.m_2.a) {
                rememberedValue = new ChatActionCallback(2, onSpeedSelected, playbackSpeed, action);
                composerImpl.i0(rememberedValue);
            }
            PlayerDialogComposables.ActionButton(0, (Action) rememberedValue, composerImpl, null, resolveLabel, selected);
            // This call pairs with the X(526423162) call above, and both run only on the composing
            // path.
            composerImpl.q(false);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
