package com.norbevex.sport.ui.main

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController
import app.error.openUrl
import app.navgraph.Content
import app.navgraph.NavigationCallback
import color.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The activity's content: the app's locals around a full-size surface holding the app graph
 * (from the splash) with its two nav controllers, the app's and the main screen's tabs'. New
 * intents' deep links go to the graph while it is composed.
 */
@Composable
fun MainContent(viewModel: MainViewModel) {
    // Throws if the hosting activity is not a MobileActivity.
    val activity = LocalActivity.current as MobileActivity
    CompositionLocalProvider(LocalAppColors provides AppColors(), LocalAppTypography provides AppTypography()) {
        Surface(Modifier.fillMaxSize(), shape = RectangleShape, color = LocalAppColors.current.background) {
            val appNavController = rememberNavController()
            val mainNavController = rememberNavController()
            // Keyed on activity, so each callback stays the same instance across recompositions.
            val onRestart = remember(activity) { { activity.restart() } }
            val onInstall = remember(activity) { activity::install }
            val onLinkClick = remember(activity) { { url: String -> activity.openUrl(url) } }
            val onNavigateToStore = remember(activity) { { url: String -> activity.openUrl(url) } }
            Content(onRestart, onInstall, onLinkClick, onNavigateToStore, appNavController = appNavController, mainNavController = mainNavController)
            // Rebuilt only when the activity or a nav controller changes.
            val callback = remember(activity, appNavController, mainNavController) {
                NavigationCallback(activity, appNavController, mainNavController)
            }
            // Keyed on Unit, the effect starts once per composition of this surface and is not
            // restarted when callback is rebuilt.
            DisposableEffect(Unit, effect = callback)
        }
    }
}
