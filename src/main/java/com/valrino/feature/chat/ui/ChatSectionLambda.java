/*
 * Captures the ten inputs of ChatComposablesKt.ChatSection and replays them when invoked, adding
 * the composer and the stored flags with bit 0 set.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.material3.m3_2;

public final class ChatSectionLambda implements T7.n_2 {
    public final String title;
    public final boolean enabled;
    public final boolean checked;
    public final m3_2 colors;
    public final boolean expanded;
    public final boolean visible;
    public final T7.a_2 onClick;
    public final T7.n_2 content;
    public final androidx.compose.foundation.interaction.m_2 interactionSource;
    public final int changedFlags;

    public ChatSectionLambda(String title, boolean enabled, boolean checked, m3_2 colors, boolean expanded, boolean visible, T7.a_2 onClick, T7.n_2 content, androidx.compose.foundation.interaction.m_2 interactionSource, int changedFlags) {
        this.title = title;
        this.enabled = enabled;
        this.checked = checked;
        this.colors = colors;
        this.expanded = expanded;
        this.visible = visible;
        this.onClick = onClick;
        this.content = content;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
    }

    /**
     * intValue here only unboxes changed, throwing NullPointerException if it is null; the value
     * itself is not used.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) changed).intValue();
        int flags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
        // Argument order matches the constructor's field order, with composer inserted before the
        // flags; keep both in step if ChatSection's parameters change.
        ChatComposablesKt.ChatSection(this.title, this.enabled, this.checked, this.colors, this.expanded, this.visible, this.onClick, this.content, this.interactionSource, composer, flags);
        return G7.B_2.a;
    }
}
