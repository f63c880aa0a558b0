/*
 * Forwards a list of items and a modifier to one of nine composables, chosen by kind, with the
 * call kept ready to run later as a CategoryClickHandler. Unlike ForwardingContent, it stores the
 * caller's changedBits and sends them on. Each branch ORs in 1 and passes the result through A
 * before making its call. invoke unboxes its second argument but never reads it.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.CategoryClickHandler;
import immutable.ItemList;
import lang.Unit;
import app.standings.ui.MatchDetailComposablesKt;

public final class ForwardingFlagContent implements CategoryClickHandler {
    public final int kind;
    public final ItemList content;
    public final Modifier modifier;
    /**
     * Bits supplied by the creator. Bit 0 is forced on before use, so 4 becomes 5 and 5 stays 5.
     */
    public final int changedBits;

    /**
     * kind comes last, after changedBits. A caller who swaps the two ints gets a different
     * composable, and no error is raised.
     */
    public ForwardingFlagContent(ItemList content, Modifier modifier, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Kinds 0 to 7 each name one composable. Every other value, including negatives, falls
        // through to TeamFormSection.
        switch (this.kind) {
            case 0:
                int x1 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                // Kind 0 is the only target from the account screen; kinds 1 and up all call into
                // MatchDetailComposablesKt.
                com.valrino.feature.account.ui.mobile.AccountScreenKt.LogoutButton(this.content, this.modifier, (Composer) composer, x1);
                break;
            case 1:
                int x2 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.AbsentPlayersList(this.content, this.modifier, (Composer) composer, x2);
                break;
            case 2:
                int x3 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.LatestMatchesList(this.content, this.modifier, (Composer) composer, x3);
                break;
            case 3:
                int x4 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.TeamLineUpList(this.content, this.modifier, (Composer) composer, x4);
                break;
            case 4:
                int x5 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.StandingsPreview(this.content, this.modifier, (Composer) composer, x5);
                break;
            case 5:
                int x6 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.StandingsOverview(this.content, this.modifier, (Composer) composer, x6);
                break;
            case 6:
                int x7 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.StandingsSection(this.content, this.modifier, (Composer) composer, x7);
                break;
            case 7:
                int x8 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.StandingsTitleSection(this.content, this.modifier, (Composer) composer, x8);
                break;
            default:
                int x9 = androidx.compose.runtime.b_2.A(this.changedBits | 1);
                MatchDetailComposablesKt.TeamFormSection(this.content, this.modifier, (Composer) composer, x9);
                break;
        }
        return Unit.INSTANCE;
    }
}
