/*
 * Renders one of two composables from a stored Modifier and two int flag words when called with a
 * Composer: kind 0 draws ChatDivider and kind 1 draws incidentIcon. The two constructors take the
 * same three values in a different order, and the order they are given in decides the kind.
 */
package com.valrino.feature.chat.ui;

import app.incident.ui.IncidentItemsKt;

public final class ChatContentLambda implements T7.Function2 {
    /**
     * The two ints swap roles between branches. Kind 0 ORs changedFlags with 1 before b_2.A and
     * passes otherFlags unchanged, and kind 1 does the reverse.
     */
    public final int changedFlags;
    public final int kind;
    public final int otherFlags;
    public final androidx.compose.ui.Modifier modifier;

    public ChatContentLambda(androidx.compose.ui.Modifier modifier, int changedFlags, int otherFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    public ChatContentLambda(int changedFlags, androidx.compose.ui.Modifier modifier, int otherFlags) {
        this.kind = 1;
        this.changedFlags = changedFlags;
        this.modifier = modifier;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.kind) {
            case 0:
                // Bit 1 is forced on before b_2.A, so changedFlags 0 and 1 both enter as 1, and 6
                // enters as 7.
                int dividerChanged = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
                int dividerFlags = this.otherFlags;
                androidx.compose.ui.Modifier dividerModifier = this.modifier;
                ChatComposablesKt.ChatDivider(dividerChanged, dividerFlags, composer, dividerModifier);
                break;
            default:
                // Here otherFlags gets the forced bit 1. For example otherFlags 4 enters b_2.A as
                // 5, while changedFlags goes through raw as iconFlags.
                int iconChanged = androidx.compose.runtime.b_2.A(this.otherFlags | 1);
                int iconFlags = this.changedFlags;
                androidx.compose.ui.Modifier iconModifier = this.modifier;
                // incidentIcon takes the raw flags first and the adjusted word second, the reverse
                // of ChatDivider's order.
                IncidentItemsKt.incidentIcon(iconFlags, iconChanged, composer, iconModifier);
                break;
        }
        return G7.Unit.a;
    }
}
