/*
 * Adds the sports screen to a navigation graph with 100 ms fade transitions. The caller's
 * onAllClick and topBar handlers are forwarded unchanged into SportScreen.
 */
package com.valrino.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.valrino.navigation.screen.Screen

object SportsNavigation {
    fun NavGraphBuilder.addSportsDestination(
        onAllClick: Consumer,
        topBar: CategoryClickHandler,
    ) {
        composable<Screen.Sports>(
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(100)) },
            popExitTransition = { fadeOut(animationSpec = tween(100)) },
        ) {
            // Only the two callbacks are passed in here; no controller or view model is given.
            SportScreen(
                onAllClick = onAllClick,
                topBar = topBar,
            )
        }
    }

}
