/*
 * Derives the main screen's title, subtitle and three flags from the current and previous
 * navigation entries, and writes them into five d0_2 holders. Each onDestinationChanged call
 * overwrites all five values from the given entry alone.
 */
package com.norbevex.sport.ui.main

import androidx.compose.runtime.d0_2
import com.valrino.feature.category.model.LeaguesDestination
import com.valrino.feature.category.model.MatchDestination
import com.valrino.feature.category.model.TeamDestination
import com.valrino.feature.detail.model.DetailsDestination
import com.valrino.navigation.screen.Screen
import com.valrino.navigation.screen.ScreenRoutes
import nav.DestinationEntry
import util.PreferencesStore

class MainNavigationState(
    @JvmField val titleState: d0_2,
    @JvmField val subtitleState: d0_2,
    @JvmField val isTopLevelState: d0_2,
    @JvmField val isRootState: d0_2,
    @JvmField val isListState: d0_2
) {
    fun onDestinationChanged(destination: DestinationEntry) {
        // Route segments are compared with these class simple names, so renaming any of these
        // classes changes which routes count as top level.
        val topLevelRoutes = PreferencesStore.listOfAll(
            Screen.Main::class.simpleName,
            TeamDestination::class.simpleName,
            Screen.FollowAdd::class.simpleName,
            MatchDestination::class.simpleName,
            DetailsDestination::class.simpleName,
            LeaguesDestination::class.simpleName,
            Screen.Sports::class.simpleName
        )
        val backStackEntry = destination.routeInfo
        // The route is cast as a nullable String, so a missing route passes null on to the segment
        // helpers.
        val currentRoute = backStackEntry.b as String?

        titleState.value = if (ScreenRoutes.isCategoryDestination(destination)) {
            // Category destinations take the last part of the route's first segment; any other
            // destination takes the last segment of the whole route.
            ScreenRoutes.lastSegment(ScreenRoutes.firstSegment(currentRoute))
        } else {
            ScreenRoutes.lastSegment(currentRoute)
        }

        val previousEntry = destination.previous
        // With no previous entry, lastSegment receives null for the subtitle.
        subtitleState.value = ScreenRoutes.lastSegment(
            if (previousEntry != null) previousEntry.routeInfo.b as String? else null
        )

        this.isTopLevelState.value = topLevelRoutes.contains(
            ScreenRoutes.lastSegment(ScreenRoutes.firstSegment(currentRoute))
        )
        // The root flag follows the same category test that chose the title form.
        this.isRootState.value = ScreenRoutes.isCategoryDestination(destination)
        // Unlike the lines above, a null route is turned into a string with orEmpty before its
        // segments are taken.
        this.isListState.value = PreferencesStore.singleList(Screen.List::class.simpleName).contains(
            ScreenRoutes.lastSegment(ScreenRoutes.firstSegment(currentRoute.orEmpty()))
        )
    }
}
