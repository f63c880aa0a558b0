/*
 * Adds the login screen to a navigation graph with 100 ms fades for every transition. The caller
 * supplies the action to run after a successful login and the top bar, and the view model comes
 * from graphViewModel.
 */
package com.valrino.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navgraph.graphViewModel
import com.valrino.feature.account.ui.mobile.LoginScreen
import com.valrino.navigation.screen.Screen

object LoginNavigation {
    fun NavGraphBuilder.addLoginDestination(
        onLoginSuccess: Action,
        topBar: @Composable () -> Unit,
    ) {
        composable<Screen.Login>(
            enterTransition = { fadeIn(animationSpec = tween(100)) },
            exitTransition = { fadeOut(animationSpec = tween(100)) },
            popEnterTransition = { fadeIn(animationSpec = tween(100)) },
            popExitTransition = { fadeOut(animationSpec = tween(100)) },
        ) {
            // onLoginSuccess and topBar pass straight through unchanged, so the caller decides
            // what happens after login.
            LoginScreen(
                onLoginSuccess = onLoginSuccess,
                topBar = topBar,
                viewModel = graphViewModel(),
            )
        }
    }

}
