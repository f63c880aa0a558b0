package com.valrino.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.valrino.core.model.TagItem
import com.valrino.core.model.extension.toTagSegments
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TeamTagDestination

/** Opens the sport, league and team tag pages, by tag item, tag link or deep link. */
object TagNavigation {
    /** The hosts whose /tag links the app opens itself, as for match links. */
    private val hosts = listOf(
        "https://www.matchstream.example",
        "https://matchstream.example",
        "https://www.matchstream-global.example",
        "https://matchstream-global.example",
        "matchstream:/",
    )

    /** Deep links of one tag page: "/tag/[type]-{[argument]}" on each host. */
    fun tagDeepLinks(type: String, argument: String): List<NavDeepLink> =
        hosts.map { host -> navDeepLink { uriPattern = "$host/tag/$type-{$argument}" } }

    /** Opens the tag page of [tagItem] by its type; other types open nothing. */
    fun navigateToTag(navController: NavController, tagItem: TagItem) {
        // Matching is exact and case-sensitive. An unknown type, or "League", navigates nowhere
        // and reports nothing.
        when (tagItem.type) {
            "league" -> navController.navigate(LeagueTagDestination(tagItem.id))
            "team" -> navController.navigate(TeamTagDestination(tagItem.id))
            "sport" -> navController.navigate(SportTagDestination(tagItem.id))
        }
    }

    /**
     * Opens the page of a tag link such as "/tag/sport-football/league-x/team-y": the team when the
     * link names one (with its league), else the league, else the sport.
     */
    fun navigateToTagLink(navController: NavController, link: String) {
        val segments = link.toTagSegments()
        // The first segment with the prefix wins. For "/tag/sport-football/league-x",
        // find("league-") gives "x", and a repeated prefix keeps the earliest.
        fun find(prefix: String) = segments.firstOrNull { it.startsWith(prefix) }?.removePrefix(prefix)
        val teamId = find("team-")
        val leagueId = find("league-")
        val sportId = find("sport-")
        when {
            // Team beats league beats sport whatever the segment order. A missing parent id is
            // passed as "", not null.
            teamId != null -> navController.navigate(TeamTagDestination(teamId, leagueId ?: ""))
            leagueId != null -> navController.navigate(LeagueTagDestination(leagueId, sportId ?: ""))
            // A link with none of the three prefixes opens nothing.
            sportId != null -> navController.navigate(SportTagDestination(sportId))
        }
    }
}
