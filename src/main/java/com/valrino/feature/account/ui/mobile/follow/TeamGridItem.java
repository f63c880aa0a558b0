/*
 * Renders one cell of a lazy grid of teams. The index picks a team from the list, and the enabled
 * flag chooses between FollowScreenKt.TeamSelectableRow and FollowScreenKt.TeamItem. Each branch
 * wraps consumer and team in a TeamClickAction. The instance from L is reused unless g reports a
 * change or L yields m_2.a. Every X call is matched by a q(false).
 */
package com.valrino.feature.account.ui.mobile.follow;

import core.UnmatchedBranchException;
import core.Unit;

import functions.Consumer;
import functions.ItemRenderer;
import functions.Action;

import androidx.compose.foundation.lazy.grid.i_2;
import androidx.compose.foundation.u_2;
import androidx.compose.runtime.W_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s_2;
import androidx.compose.ui.q_2;

import com.valrino.domain.user.model.Team;

import java.util.List;

public final class TeamGridItem implements ItemRenderer {
    public final boolean $enabled;
    public final Consumer $onTeamClick;
    public final List $teams;

    public TeamGridItem(List list, boolean enabled, Consumer consumer) {
        this.$teams = list;
        this.$enabled = enabled;
        this.$onTeamClick = consumer;
    }

    @Override // functions.ItemRenderer
    public final Object render(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        i_2 itemScope = (i_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        n_2 composer = (n_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // If neither bit of mask 6 is set, the code adds 4 when g(itemScope) returns true and 2
        // otherwise. The index gets the same treatment with mask 48, adding 32 when e returns true
        // and 16 otherwise.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((s_2) composer).g(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((s_2) composer).e(intValue) ? 32 : 16;
        }
        boolean mayRun = true;
        // 147 is bits 0, 1, 4 and 7, and 146 is the same set without bit 0. So mayRun is false
        // only when bits 1, 4 and 7 are set and bit 0 is clear. For example, 146 gives false,
        // while 147 and 18 give true.
        if ((intValue2 & 147) == 146) {
            mayRun = false;
        }
        int i = intValue2 & 1;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(i, mayRun)) {
            // The index must be within the list's bounds, or List.get throws.
            Team team = (Team) this.$teams.get(intValue);
            composerImpl.X(849572174);
            W_2 emptyMarker = m_2.a;
            Consumer consumer = this.$onTeamClick;
            // When disabled, the row receives a TeamClickAction with variant 3. When enabled,
            // TeamItem receives one with variant 4.
            if (!this.$enabled) {
                composerImpl.X(849614147);
                q_2 itemModifier = u_2.r(itemScope);
                boolean changed = composerImpl.g(consumer) | composerImpl.g(team);
                Object remembered = composerImpl.L();
                // A new action is built and handed to i0 only when g flags consumer or team, or
                // when L returned the m_2.a marker. Otherwise the object returned by L is passed
                // on unchanged.
                if (changed || remembered == emptyMarker) {
                    remembered = new TeamClickAction(consumer, team, 3);
                    composerImpl.i0(remembered);
                }
                FollowScreenKt.TeamSelectableRow(team, (Action) remembered, itemModifier, composerImpl, 0);
                composerImpl.q(false);
            } else {
                if (!this.$enabled) {
                    composerImpl.X(-942425771);
                    composerImpl.q(false);
                    throw new UnmatchedBranchException();
                }
                composerImpl.X(849728382);
                q_2 itemModifier2 = u_2.r(itemScope);
                boolean changed2 = composerImpl.g(consumer) | composerImpl.g(team);
                Object remembered2 = composerImpl.L();
                if (changed2 || remembered2 == emptyMarker) {
                    remembered2 = new TeamClickAction(consumer, team, 4);
                    composerImpl.i0(remembered2);
                }
                FollowScreenKt.TeamItem(team, (Action) remembered2, itemModifier2, composerImpl, 0, 0);
                composerImpl.q(false);
            }
            composerImpl.q(false);
        } else {
            composerImpl.R();
        }
        return Unit.a;
    }
}
