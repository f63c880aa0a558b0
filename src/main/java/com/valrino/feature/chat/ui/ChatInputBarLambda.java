/*
 * Captures arguments for one of two composables and calls it when invoked. Which one is fixed by
 * the constructor used, and the two constructors differ only in parameter order, so call sites
 * must not swap them.
 */
package com.valrino.feature.chat.ui;

import app.account.profile.ScreenComposables;

public final class ChatInputBarLambda implements T7.n_2 {
    public final kotlinx.collections.immutable.ImmutableList uiState;
    public final String label;
    public final T7.k_2 onAction;
    public final androidx.compose.ui.q_2 modifier;
    public final int changedFlags;

    // 0: ChatComposables EmoteTypeTabs
    // other: ScreenComposables DefaultPhotoPicker
    public final int selector;

    /**
     * uiState first selects 0, so invoke calls ChatComposablesKt.EmoteTypeTabs.
     */
    public ChatInputBarLambda(kotlinx.collections.immutable.ImmutableList uiState, String label, T7.k_2 onAction, androidx.compose.ui.q_2 modifier, int changedFlags) {
        this.selector = 0;
        this.uiState = uiState;
        this.label = label;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * label first selects 1, so invoke calls ScreenComposables.DefaultPhotoPicker; the field
     * values are stored the same way as in the other constructor.
     */
    public ChatInputBarLambda(String label, T7.k_2 onAction, kotlinx.collections.immutable.ImmutableList uiState, androidx.compose.ui.q_2 modifier, int changedFlags) {
        this.selector = 1;
        this.label = label;
        this.onAction = onAction;
        this.uiState = uiState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                // In both branches changed is read only so that a null throws
                // NullPointerException; flags come from changedFlags with bit 0 set, e.g. 6
                // becomes 7 before A is applied.
                ChatComposablesKt.EmoteTypeTabs(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.uiState, this.onAction, composer, this.modifier, this.label);
                break;
            }
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                ScreenComposables.DefaultPhotoPicker(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.uiState, this.onAction, composer, this.modifier, this.label);
                break;
            }
        }
        return G7.B_2.a;
    }
}
