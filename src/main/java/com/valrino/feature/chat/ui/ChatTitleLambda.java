/*
 * Captures a title, onClick, modifier and flags and calls one of three composables that take them
 * in the same order after the flags; selector picks the target.
 */
package com.valrino.feature.chat.ui;

import app.display.ChatDialogs;

public final class ChatTitleLambda implements T7.n_2 {
    public final String title;
    public final T7.a_2 onClick;
    public final androidx.compose.ui.q_2 modifier;
    public final int changedFlags;

    // 0: ChatComposables NotFoundState
    // 1: ChatComposables IconTextButton
    // other: ChatDialogs showLabeledField
    public final int selector;

    /**
     * The five-argument form takes selector from the caller; any value other than 0 or 1 goes to
     * ChatDialogs.showLabeledField.
     */
    public ChatTitleLambda(String title, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, int changedFlags, int selector) {
        this.selector = selector;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.selector;
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) changed).getClass();
        // Each branch passes A(changedFlags | 1), so bit 0 is set whatever was stored.
        switch (i) {
            case 0:
                ChatComposablesKt.NotFoundState(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.onClick, composer, this.modifier, this.title);
                break;
            case 1:
                ChatComposablesKt.IconTextButton(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.onClick, composer, this.modifier, this.title);
                break;
            default:
                ChatDialogs.showLabeledField(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.onClick, composer, this.modifier, this.title);
                break;
        }
        return G7.B_2.a;
    }

    /**
     * The four-argument form, with modifier before onClick, always selects 2, the showLabeledField
     * branch.
     */
    public ChatTitleLambda(String title, androidx.compose.ui.q_2 modifier, T7.a_2 onClick, int changedFlags) {
        this.selector = 2;
        this.title = title;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
}
