/*
 * Maps navigation routes to title string resources and tests whether a destination is a category
 * screen. Screen keys come from toString(), category keys from class simple names. A route is cut
 * at its first "/" and then to its last dotted segment before matching.
 */
package com.valrino.navigation.screen

import com.valrino.feature.category.model.LeaguesDestination
import com.valrino.feature.category.model.TeamDestination
import com.valrino.navigation.R
import androidx.navigation.NavDestination

val navItems = mapOf(
    Screen.VideoList.toString() to R.string.base_screen_movies,

    Screen.Account.toString() to R.string.base_screen_profile,

        Screen.Profile.toString() to R.string.videos_profile_title,

        Screen.FollowAdd.toString() to R.string.videos_follow_add_title,

    (Screen.Sports::class.simpleName ?: "") to
        R.string.base_screen_competitions,



    (LeaguesDestination::class.simpleName ?: "") to
        R.string.league_title,

    (TeamDestination::class.simpleName ?: "") to
        R.string.team_title
)

/**
 * Null becomes empty, and text without dots comes back whole.
 */
fun String?.lastSegment(): String = this.orEmpty().split(".").last()

/** True when the route's last dotted segment names a category destination. */
val NavDestination.isCategoryDestination: Boolean
    get() {
        val categoryRoutes = listOf(
            Screen.Sports::class.simpleName,
            LeaguesDestination::class.simpleName,
            TeamDestination::class.simpleName
        )
        val destRoute = route ?: ""
        // For example, "a.b.Sports/7" becomes "a.b.Sports" and then "Sports".
        val current = destRoute.firstSegment().lastSegment()
        return categoryRoutes.contains(current)
    }

/**
 * "x/y" gives "x", and null gives empty.
 */
fun String?.firstSegment() = this.orEmpty().split("/").first()
