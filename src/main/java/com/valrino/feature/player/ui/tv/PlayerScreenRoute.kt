package com.valrino.feature.player.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import com.valrino.feature.player.ui.component.PlayerScreen
import factory.appViewModel

/**
 * The navigation graph's content of PlayerDestination (PlayerScreenContent.java's kinds 2 and 3,
 * as navigation-compose's `@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit`): kind 3
 * gets (orientation action, navigate up, navigate to login), kind 2 (end action, navigate up,
 * navigate to login); each is a function of no arguments.
 */
class PlayerScreenContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        when (kind) {
            // Kind 3 ends and navigates up through the same action, [second]; [first] is the
            // orientation action.
            3 -> PlayerScreen(
                onEnd = { second.call() },
                onBackPress = { second.call() },
                onLoginClick = { third.call() },
                onChangeOrientation = { first.call() },
                viewModel = appViewModel(),
            )
            // Kind 2 uses [first] for the end action and has no orientation action.
            2 -> PlayerScreen(
                onEnd = { first.call() },
                onBackPress = { second.call() },
                onLoginClick = { third.call() },
                viewModel = appViewModel(),
            )
            else -> throw IllegalArgumentException("PlayerScreenContent kind $kind is not a player content")
        }
    }

    /**
     * The kind is checked here at composition, not when the object is built; an unknown kind
     * throws then.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The compiler keeps the lambda as a ComposableLambda, which takes the composer explicitly.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }

    /**
     * Throws unless the value is a Function0, null included.
     */
    private fun Any?.call() {
        (this as Function0<*>).invoke()
    }
}
