/*
 * Captures a title, subtitle, modifier and flags and calls one of four label composables from
 * different screens, chosen by the selector passed in. Each target takes the same five arguments
 * in the same order.
 */
package com.valrino.feature.chat.ui;

import app.detail.ui.DetailScreens2;
import app.detail.ui2.DetailContentKt;
import app.match.ui.MatchScoreKt;

public final class ChatScreenLambda implements T7.n_2 {
    public final String title;
    public final String subtitle;
    public final androidx.compose.ui.q_2 modifier;
    public final int changedFlags;

    // 0: ChatComposables LogoAndLabel
    // 1: DetailScreens TeamNameLabel
    // 2: MatchScore TeamLogoName
    // other: DetailContent TeamBadge
    public final int selector;

    public ChatScreenLambda(String title, String subtitle, androidx.compose.ui.q_2 modifier, int changedFlags, int selector) {
        this.selector = selector;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The casts and the null check on changed run before the switch, so a bad argument fails
     * before any composable is called.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.selector;
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        ((Integer) changed).getClass();
        // Any selector other than 0, 1 or 2, negatives included, reaches
        // DetailContentKt.TeamBadge.
        switch (i) {
            case 0: {
                // changedFlags with bit 0 forced on, e.g. 4 becomes 5, goes through A before the
                // call; the other branches do the same.
                int flags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                ChatComposablesKt.LogoAndLabel(this.title, this.subtitle, this.modifier, composer, flags);
                break;
            }
            case 1: {
                int flags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                DetailScreens2.TeamNameLabel(this.title, this.subtitle, this.modifier, composer, flags);
                break;
            }
            case 2: {
                int flags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                MatchScoreKt.TeamLogoName(this.title, this.subtitle, this.modifier, composer, flags);
                break;
            }
            default: {
                int flags = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                DetailContentKt.TeamBadge(this.title, this.subtitle, this.modifier, composer, flags);
                break;
            }
        }
        return G7.B_2.a;
    }
}
