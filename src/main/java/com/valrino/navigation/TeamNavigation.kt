/*
 * Navigation helpers for team screens. Two extension functions push a team-tag or team destination
 * onto a NavController, and a graph builder registers the team destination with 100 ms fades.
 */
package com.valrino.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valrino.core.model.extension.toTags
import com.valrino.feature.category.model.TagParam
import com.valrino.feature.category.model.TeamDestination
import com.valrino.feature.category.model.TeamTagDestination

object TeamNavigation {
    /**
     * Builds the destination from the param's team and league. launchSingleTop reuses the top
     * entry when it is already this destination instead of stacking a duplicate.
     */
    fun NavController.navigateToTeamTag(
        param: TagParam
    ) = navigate(
        TeamTagDestination(
                param.team ,
                param.league
            )
        ) {
            launchSingleTop = true
        }

    fun NavController.navigateToTeam(
        title: String,
        tags: String
    ) = navigate(
        TeamDestination(
            title = title,
            tags = tags.toTags()
        )
    )

    fun NavGraphBuilder.addTeamDestination(
        onClick: Consumer,
        onAllClick: Consumer,
    ) {
        composable<TeamDestination>(
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(100)) },
            popExitTransition = { fadeOut(animationSpec = tween(100)) },
        ) {
            TeamRoute(
                onNextScreen = onAllClick,
                onClick = onClick,
            )
        }
    }

}
