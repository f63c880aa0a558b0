/*
 * Binds an emote to a click callback so that a no-argument action can deliver it; invoking calls
 * onEmoteClick with emote and returns G7.B_2.a.
 */
package com.valrino.feature.chat.ui;

import com.valrino.core.model.chat.EmoteItem;

public final class EmoteClickAction implements T7.a_2 {
    public final T7.k_2 onEmoteClick;
    public final EmoteItem emote;

    // Both branches pass the emote to the click callback.
    public final int selector;

    public EmoteClickAction(T7.k_2 onEmoteClick, EmoteItem emote, int selector) {
        this.selector = selector;
        this.onEmoteClick = onEmoteClick;
        this.emote = emote;
    }

    /**
     * The callback's own return value is dropped, and anything it throws propagates to the caller.
     */
    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.onEmoteClick.invoke(this.emote);
                return G7.B_2.a;
            default:
                this.onEmoteClick.invoke(this.emote);
                return G7.B_2.a;
        }
    }
}
