/*
 * Holds followed teams, all sports, leagues and teams lists along with a follow limit. It derives
 * its title resource from showAddTeam.
 */
package app.ui.state

import collections.ItemList
import com.valrino.R
import com.valrino.domain.user.model.Team
import kotlinx.collections.immutable.persistentListOf

data class FollowedTeamsState(
    val followedTeams: ItemList<Team>,
    val allSports: ItemList<Team>,
    val leagues: ItemList<Team> = persistentListOf(),
    val teams: ItemList<Team> = persistentListOf(),
    val showAddTeam: Boolean,
    val maxFollow: Int
) {

    /**
     * titleRes is computed once, at construction. When showAddTeam is true it is
     * available_leagues_list; when false it is preferred_league_list.
     */
    val titleRes = if (showAddTeam) {
        R.string.available_leagues_list
    } else {
        R.string.preferred_league_list
    }

    override fun toString(): String =
        "FollowState(followedTeams=$followedTeams, allSports=$allSports, leagues=$leagues, teams=$teams" +
            ", showAddTeam=$showAddTeam, maxFollowCount=$maxFollow)"
}
