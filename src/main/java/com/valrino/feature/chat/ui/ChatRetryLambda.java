/*
 * Captures a selection callback, a retry callback, a list and a modifier for one of two
 * ChatComposablesKt lists and calls it when invoked; the constructor's parameter order picks
 * which.
 */
package com.valrino.feature.chat.ui;

public final class ChatRetryLambda implements T7.n_2 {
    public final T7.a_2 onSelect;
    public final T7.k_2 onRetry;
    public final kotlinx.collections.immutable.ImmutableList uiState;
    public final androidx.compose.ui.q_2 modifier;
    public final int changedFlags;

    // 0: ChatComposables ReactionList
    // other: ChatComposables TermChipRow
    public final int selector;

    /**
     * a_2 before k_2 selects 0, ReactionList.
     */
    public ChatRetryLambda(T7.a_2 onSelect, T7.k_2 onRetry, kotlinx.collections.immutable.ImmutableList uiState, androidx.compose.ui.q_2 modifier, int changedFlags) {
        this.selector = 0;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.uiState = uiState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * k_2 before a_2 selects 1, TermChipRow; the fields end up the same either way and only
     * selector differs.
     */
    public ChatRetryLambda(T7.k_2 onRetry, T7.a_2 onSelect, kotlinx.collections.immutable.ImmutableList uiState, androidx.compose.ui.q_2 modifier, int changedFlags) {
        this.selector = 1;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.uiState = uiState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Both branches pass A(changedFlags | 1), uiState, onSelect, onRetry, composer and modifier in
     * that order; a null changed throws NullPointerException before either call.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                ChatComposablesKt.ReactionList(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.uiState, this.onSelect, this.onRetry, composer, this.modifier);
                break;
            }
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                ChatComposablesKt.TermChipRow(androidx.compose.runtime.b_2.A(this.changedFlags | 1), this.uiState, this.onSelect, this.onRetry, composer, this.modifier);
                break;
            }
        }
        return G7.B_2.a;
    }
}
