/*
 * Captures every input of ChatComposablesKt.ChatInputField, including a ChatUiState, a
 * NavigationAction, a focus requester, callbacks and a trailing R.e_2, and calls it when invoked
 * with the composer and the stored flags with bit 0 set.
 */
package com.valrino.feature.chat.ui;

import app.chat.state.ChatUiState;
import app.navgraph.NavigationAction;

public final class ChatTextFieldLambda implements T7.n_2 {
    public final ChatUiState state;
    public final NavigationAction textFieldState;
    public final boolean enabled;
    public final androidx.compose.ui.focus.u_2 focusRequester;
    public final T7.k_2 onValueChange;
    public final T7.a_2 onSend;
    public final R.e_2 trailingIcon;
    public final androidx.compose.ui.q_2 modifier;
    public final T7.k_2 onDone;
    public final int changedFlags;

    public ChatTextFieldLambda(ChatUiState state, NavigationAction textFieldState, boolean enabled, androidx.compose.ui.focus.u_2 focusRequester, T7.k_2 onValueChange, T7.a_2 onSend, R.e_2 trailingIcon, androidx.compose.ui.q_2 modifier, T7.k_2 onDone, int changedFlags) {
        this.state = state;
        this.textFieldState = textFieldState;
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.onSend = onSend;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    /**
     * A null changed throws NullPointerException before the call; its value is otherwise unused,
     * and changedFlags 8, for example, reaches A as 9.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) changed).getClass();
        // Arguments follow constructor order exactly, so a parameter added to ChatInputField needs
        // a field, a constructor slot and a place here.
        ChatComposablesKt.ChatInputField(this.state, this.textFieldState, this.enabled, this.focusRequester, this.onValueChange, this.onSend, this.trailingIcon, this.modifier, this.onDone, composer, androidx.compose.runtime.b_2.A(this.changedFlags | 1));
        return G7.B_2.a;
    }
}
