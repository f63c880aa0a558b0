/*
 * Forwards a list of items and a modifier to one of ten section composables, chosen by kind, so
 * the call can be stored and run later as a CategoryClickHandler. The constructor keeps the list,
 * the modifier and kind. invoke casts its first argument to the Composer, unboxes the second
 * without using its value, and passes everything on with a constant value from A. The same
 * instance always reaches the same target, because kind cannot change after construction.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.CategoryClickHandler;
import immutable.ItemList;
import app.incident.ui.IncidentItemsKt;
import lang.Unit;
import app.ui.support.MatchDetailScreens;
import app.standings.ui.MatchDetailComposablesKt;
import detail.statistics.ui.MatchStatisticsKt;

public final class ForwardingContent implements CategoryClickHandler {
    /**
     * Selects the target in invoke. Values 0 through 8 each map to one composable, and every other
     * value, including negatives and 9 or more, reaches StatisticsItemsSection.
     */
    public final int kind;
    public final ItemList content;
    public final Modifier modifier;

    /**
     * Unlike ForwardingFlagContent, no caller bits are stored here, so every forwarded call gets a
     * constant from A rather than a value the creator chose.
     */
    public ForwardingContent(ItemList content, Modifier modifier, int extra, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (this.kind) {
            case 0:
                int x1 = androidx.compose.runtime.b_2.A(1);
                com.valrino.feature.account.ui.mobile.AccountScreenKt.LogoutSection(this.content, this.modifier, (Composer) composer, x1);
                break;
            case 1:
                int x2 = androidx.compose.runtime.b_2.A(1);
                com.valrino.feature.category.ui.mobile.tag.TagComposables.NestedItemsColumn(this.content, this.modifier, (Composer) composer, x2);
                break;
            case 2:
                int x3 = androidx.compose.runtime.b_2.A(1);
                MatchDetailScreens.IncidentsSection(this.content, this.modifier, (Composer) composer, x3);
                break;
            case 3:
                int x4 = androidx.compose.runtime.b_2.A(1);
                IncidentItemsKt.selectionContent(this.content, this.modifier, (Composer) composer, x4);
                break;
            case 4:
                int x5 = androidx.compose.runtime.b_2.A(1);
                MatchDetailComposablesKt.AbsentPlayersSection(this.content, this.modifier, (Composer) composer, x5);
                break;
            case 5:
                int x6 = androidx.compose.runtime.b_2.A(1);
                MatchDetailComposablesKt.LatestMatchesSection(this.content, this.modifier, (Composer) composer, x6);
                break;
            case 6:
                // Kind 6 is the only branch that passes 7 to A instead of 1, so PlayerInfoList
                // receives a different value than the other nine targets.
                int x7 = androidx.compose.runtime.b_2.A(7);
                MatchDetailComposablesKt.PlayerInfoList(this.content, this.modifier, (Composer) composer, x7);
                break;
            case 7:
                int x8 = androidx.compose.runtime.b_2.A(1);
                MatchDetailComposablesKt.ResultsRow(this.content, this.modifier, (Composer) composer, x8);
                break;
            case 8:
                int x9 = androidx.compose.runtime.b_2.A(1);
                MatchDetailComposablesKt.StandingsTabContent(this.content, this.modifier, (Composer) composer, x9);
                break;
            default:
                int x10 = androidx.compose.runtime.b_2.A(1);
                MatchStatisticsKt.StatisticsItemsSection(this.content, this.modifier, (Composer) composer, x10);
                break;
        }
        return Unit.INSTANCE;
    }
}
