/*
 * Holds two strings and a modifier and, on invoke, passes them in the same order to one of eight
 * composables chosen by $r8$classId. The choices run from MatchCard.TeamBadgeRow at id 0 to
 * DetailContentKt.LeagueTitle for any id above 6 or below 0. The caller's $changed is not stored,
 * and invoke ignores its integer argument, so each branch uses a fixed flag value.
 */
package com.valrino.designsystem.component.mobile;

import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import com.valrino.feature.chat.ui.ChatComposablesKt;
import app.detail.ui2.DetailContentKt;
import app.incident.ui.IncidentItemsKt;
import app.standings.ui.MatchDetailComposablesKt;

public final class ScreenDispatchLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    public final String f$0;
    public final String f$1;
    public final androidx.compose.ui.q_2 f$2;

    /**
     * The id comes straight from the caller with no range check. For instance, i = 6 selects
     * MatchDetailComposablesKt.LeagueHeader, while 7 or 42 falls through to LeagueTitle.
     */
    public ScreenDispatchLambda(String str, String str2, androidx.compose.ui.q_2 modifier, int $changed, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int it;
        androidx.compose.runtime.n_2 $composer;
        // Every branch casts composerArg itself, so a composer of the wrong type fails inside the
        // chosen branch.
        switch (this.$r8$classId) {
            case 0:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                // The same fixed value, b_2.A(1), is used for ids 0 to 4 and 6.
                it = androidx.compose.runtime.b_2.A(1);
                MatchCard.TeamBadgeRow(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 1:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(1);
                TagComposables.IconLabelRow(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 2:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(1);
                TagComposables.LogoTextRow(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 3:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(1);
                ChatComposablesKt.IconTextRow(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 4:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(1);
                ChatComposablesKt.IconWithText(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 5:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                // Only this branch and the default one depart from b_2.A(1), using 385 here and 7
                // for LeagueTitle.
                it = androidx.compose.runtime.b_2.A(385);
                IncidentItemsKt.namePair(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            case 6:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(1);
                MatchDetailComposablesKt.LeagueHeader(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
            default:
                $composer = (androidx.compose.runtime.n_2) composerArg;
                it = androidx.compose.runtime.b_2.A(7);
                DetailContentKt.LeagueTitle(this.f$0, this.f$1, this.f$2, $composer, it);
                break;
        }
        return G7.B_2.a;
    }
}
