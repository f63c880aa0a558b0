package app.ui.state

import collections.ItemList

data class FollowedTeamsState(
    val followedTeams: ItemList,
    val allSports: ItemList,
    val leagues: ItemList,
    val teams: ItemList,
    val showAddTeam: Boolean,
    val maxFollowCount: Int
) {

    /**
     * The title depends on showAddTeam: available leagues while adding, preferred leagues
     * otherwise. It is set once per instance, and copy recomputes it.
     */
    val titleRes = if (showAddTeam) {
        R.string.available_leagues_list
    } else {
        R.string.preferred_league_list
    }

    override fun toString(): String =
        "FollowState(followedTeams=$followedTeams, allSports=$allSports, leagues=$leagues, teams=$teams" +
            ", showAddTeam=$showAddTeam, maxFollowCount=$maxFollowCount)"
}
