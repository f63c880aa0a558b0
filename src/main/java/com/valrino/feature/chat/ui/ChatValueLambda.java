/*
 * Keeps a boolean and two untyped values and casts them per selector at invoke time: for 0 they
 * become an a_2 click action and a q_2 modifier for ChatActionIcon, otherwise a Language and a k_2
 * selection callback for TvLanguageButton.
 */
package com.valrino.feature.chat.ui;

import com.valrino.core.model.Language;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;

public final class ChatValueLambda implements T7.n_2 {
    public final boolean enabled;
    public final Object payload;
    public final Object callback;

    // 0: ChatComposables ChatActionIcon
    // other: TvPlayerComponents TvLanguageButton
    public final int selector;

    /**
     * payload and callback are not type-checked here; a mismatch with selector surfaces as
     * ClassCastException only when invoke runs.
     */
    public ChatValueLambda(boolean enabled, Object payload, Object callback, int changed, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0: {
                T7.a_2 onClick = (T7.a_2) this.payload;
                androidx.compose.ui.q_2 modifier = (androidx.compose.ui.q_2) this.callback;
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                ChatComposablesKt.ChatActionIcon(androidx.compose.runtime.b_2.A(1), onClick, composer, modifier, this.enabled);
                break;
            }
            default: {
                Language language = (Language) this.payload;
                T7.k_2 onSelect = (T7.k_2) this.callback;
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) changed).getClass();
                // Flags are always A(1) in both branches; enabled goes first here but last in the
                // ChatActionIcon call.
                int flags = androidx.compose.runtime.b_2.A(1);
                TvPlayerComponentsKt.TvLanguageButton(this.enabled, language, onSelect, composer, flags);
                break;
            }
        }
        return G7.B_2.a;
    }
}
