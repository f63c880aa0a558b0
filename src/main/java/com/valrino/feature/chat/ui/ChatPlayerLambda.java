/*
 * Stores text, selected, onClick and modifier for a button composable and calls it when invoked.
 * The three constructors take the same kinds of values in different orders, and that order alone
 * sets selector to 0, 1 or 2. Every branch passes A(1), so no flags from construction reach the
 * callee.
 */
package com.valrino.feature.chat.ui;

import com.valrino.feature.player.ui.mobile.PlayerDialogComposables;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;

public final class ChatPlayerLambda implements T7.n_2 {
    public final String text;
    public final boolean selected;
    public final T7.a_2 onClick;
    public final androidx.compose.ui.q_2 modifier;

    // 0: ChatComposables SelectableTitleButton
    // 1: PlayerDialogComposables ActionButton
    // other: TvPlayerComponents TvActionButton
    public final int selector;

    /**
     * Order String, boolean, a_2, q_2 gives 0: ChatComposablesKt.SelectableTitleButton.
     */
    public ChatPlayerLambda(String text, boolean selected, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, int changed) {
        this.selector = 0;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * Order String, boolean, q_2, a_2 gives 1: PlayerDialogComposables.ActionButton.
     */
    public ChatPlayerLambda(String text, boolean selected, androidx.compose.ui.q_2 modifier, T7.a_2 onClick, int changed) {
        this.selector = 1;
        this.text = text;
        this.selected = selected;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    /**
     * Order boolean, String, a_2, q_2 gives 2, which falls to the default branch and
     * TvPlayerComponentsKt.TvActionButton.
     */
    public ChatPlayerLambda(boolean selected, String text, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, int changed) {
        this.selector = 2;
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    /**
     * changed is only null-checked through getClass; all three targets receive the same argument
     * order: flags, onClick, composer, modifier, text, selected.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                ChatComposablesKt.SelectableTitleButton(androidx.compose.runtime.b_2.A(1), this.onClick, composer, this.modifier, this.text, this.selected);
                break;
            }
            case 1: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                PlayerDialogComposables.ActionButton(androidx.compose.runtime.b_2.A(1), this.onClick, composer, this.modifier, this.text, this.selected);
                break;
            }
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                TvPlayerComponentsKt.TvActionButton(androidx.compose.runtime.b_2.A(1), this.onClick, composer, this.modifier, this.text, this.selected);
                break;
            }
        }
        return G7.B_2.a;
    }
}
