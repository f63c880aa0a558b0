/*
 * Builds one choice row as composable content, in one of two ways chosen by kind. Kind 0 passes a
 * right-to-left layout direction to b_2.a, together with a remembered lambda. That lambda is a
 * second ChoiceListContent of kind 1 that carries over the same index, callbacks and wide flag.
 * Any other kind draws the row itself: a sized, rounded, colored modifier, fixed padding and a
 * remembered click handler all go into KeyEventUtils.TextButton. So kind 0 is the entry that wraps
 * the kind 1 body.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import androidx.compose.foundation.O0_2;
import androidx.compose.foundation.y_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.platform.X0_2;

import components.KeyEventUtils;

import composition.ComposableLambdaKt;

import direction.LayoutDirection;

import layout.PaddingValues;

import locals.AppLocals;

import shape.CornerBasedShape;
import shape.RoundedCornerShapeKt;

import theme.AppChatColors;

import functions.Action;
import functions.Consumer;
import functions.Function2;

public final class ChoiceListContent implements Function2 {
    public final int kind;
    public final boolean wide;
    public final int index;
    public final Action onClick;
    public final Consumer onSelect;

    /**
     * The argument order is (index, kind, action, consumer, wide), not the field order. Because
     * index and kind are both int, swapping them still compiles.
     */
    public ChoiceListContent(int index, int kind, Action action, Consumer consumer, boolean wide) {
        this.kind = kind;
        this.wide = wide;
        this.index = index;
        this.onClick = action;
        this.onSelect = consumer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every kind other than 0 takes the default branch, so kind 1 and kind 5 draw the same
        // row.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                    int changed = (Integer) obj2;
                    // Only the two low bits of changed decide shouldCompose: a changed value of 2
                    // gives false, and 0, 1 or 3 give true. skipFlag keeps bit 0 alone. Both
                    // values go to O, and when O returns false, R is called and nothing is drawn.
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.O(skipFlag, shouldCompose)) {
                        // The list content is laid out right to left.
                        androidx.compose.runtime.b_2.a(X0_2.n.a(LayoutDirection.Rtl),
                                ComposableLambdaKt.rememberComposableLambda(-1679683737, new ChoiceListContent(this.index, 1, this.onClick, this.onSelect, wide), composerImpl), composerImpl, 56);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                    int changed = (Integer) obj2;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    s_2 composerImpl = (s_2) composer;
                    if (composerImpl.O(skipFlag, shouldCompose)) {
                        androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.a;
                        // fillMaxWidth comes from d_2.c on the companion with 1.0F, and the wide
                        // flag then picks what is chained after it with g.
                        androidx.compose.ui.q_2 fillMaxWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
                        // When wide is true, d_2.b(companion, 0.8F) is chained on. When wide is
                        // false, the bare companion is chained instead.
                        androidx.compose.ui.q_2 sizedModifier = wide ? fillMaxWidth.g(androidx.compose.foundation.layout.d_2.b(companion, 0.8F))
                                : fillMaxWidth.g(companion);
                        CornerBasedShape roundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape(12);
                        // The color is the surface field of the AppChatColors read with
                        // composerImpl.k from AppLocals.LocalChatColors, drawn with a shape whose
                        // corners are rounded by 12.
                        androidx.compose.ui.q_2 background = y_2.f(sizedModifier, ((AppChatColors) composerImpl.k(AppLocals.LocalChatColors)).surface, roundedCornerShape);
                        float horizontalPadding = 22;
                        float verticalPadding = 16;
                        // The arguments 22, 16, 22, 16 put the horizontal value first and third
                        // and the vertical value second and fourth.
                        PaddingValues paddingValues = new PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        int index = this.index;
                        // The remembered handler depends on index, onClick and onSelect. The int
                        // is checked with e and each object with g, and the results are ORed, so
                        // any single true result makes invalid true.
                        boolean changedIndex = composerImpl.e(index);
                        Action action = this.onClick;
                        boolean changedAction = changedIndex | composerImpl.g(action);
                        Consumer consumer = this.onSelect;
                        boolean invalid = changedAction | composerImpl.g(consumer);
                        Object rememberedValue = composerImpl.L();
                        // A new O0_2 is built from consumer, index and action and stored with i0
                        // when invalid is true or when L returned m_2.a. Otherwise the value from
                        // L is used as it is.
                        if (invalid || rememberedValue == androidx.compose.runtime.m_2.a) {
                            rememberedValue = new O0_2(consumer, index, 4, action);
                            composerImpl.i0(rememberedValue);
                        }
                        // The remembered value is cast to Consumer, and the background modifier
                        // and paddingValues built above are the other real inputs. The remaining
                        // arguments are null or false.
                        KeyEventUtils.TextButton(background, null, paddingValues, false, null, null, null, false, null, (Consumer) rememberedValue, composerImpl, 384, 506);
                    } else {
                        composerImpl.R();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
