/*
 * Captures onClick, modifier and three booleans and calls ChatComposablesKt.ReactionToggle when
 * invoked, always with A(1) as flags.
 */
package com.valrino.feature.chat.ui;

public final class ChatSendLambda implements T7.n_2 {
    public final T7.a_2 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final androidx.compose.ui.q_2 modifier;

    public ChatSendLambda(int changed, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, boolean enabled, boolean selected, boolean checked) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) changed).getClass();
        // The booleans go in enabled, selected, checked order, matching the constructor's last
        // three parameters.
        ChatComposablesKt.ReactionToggle(androidx.compose.runtime.b_2.A(1), this.onClick, composer, this.modifier, this.enabled, this.selected, this.checked);
        return G7.B_2.a;
    }
}
