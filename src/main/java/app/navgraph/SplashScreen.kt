/*
 * Builds the app's navigation graph from the given callbacks and controllers and shows it in
 * NavGraphHost, starting at the requested screen. Saveable state created here is both a remember
 * key and an AppNavGraph argument, so it outlives recreation.
 */
@file:JvmName("SplashScreen")

package app.navgraph

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import app.compose.lambda.ResetCallback
import com.valrino.navigation.screen.Screen
import java.io.File
import v2.AppNavController
import w3.NavGraphHost

/** Navigation host of the app, starting at [screen] (the splash screen by default). */
@Composable
fun Content(
    onRestart: () -> Unit,
    onInstall: (File) -> Unit,
    onLinkClick: (String) -> Unit,
    onNavigateToStore: (String) -> Unit,
    screen: Screen = Screen.Splash,
    appNavController: AppNavController,
    mainNavController: AppNavController,
) {
    val context: Context = LocalContext.current
    // ResetCallback(1) is the init lambda, and it runs only when no saved value can be restored.
    val state = rememberSaveable(init = ResetCallback(1))

    // The graph builder is only rebuilt when one of its inputs changes
    val graphBuilder = remember(
        onRestart,
        state,
        appNavController,
        onLinkClick,
        mainNavController,
        onInstall,
        onNavigateToStore,
        context
    ) {
        AppNavGraph(
            onInstall,
            onNavigateToStore,
            context,
            appNavController,
            onRestart,
            mainNavController,
            onLinkClick,
            state
        )
    }

    // The screen parameter is not a remember key, so a different start screen reuses the cached
    // builder.
    NavGraphHost(
        appNavController,
        screen,
        builder = graphBuilder
    )
}
