/*
 * Small helpers for navigation and platform code. They find the Application behind a Context,
 * round a float Rect to integer pixels, build NavOptions, add a nested navigation graph keyed by a
 * route class, and close a stream while ignoring IOException.
 */
package app.ui.support

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import com.valrino.navigation.screen.Screen
import java.io.Closeable as h_2
import java.io.IOException
import kotlin.reflect.KClass

internal fun findApplication(context: Context): Application {
    if (context is Application) return context
    // Unwrap the wrapper chain until an Application shows up.
    var current = context
    // The loop stops at the first context that is not a wrapper. If no Application is found by
    // then, error throws IllegalStateException.
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) return current
    }
    error("Could not find an Application in the given context: $context")
}

/**
 * Math.round rounds half up, so left 1.5 gives 2 and left -1.5 gives -1.
 */
internal fun toIntRect(rect: Rect): IntRect = IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom))

fun buildNavOptions(block: NavOptionsBuilder.() -> Unit): NavOptions {
    return navOptions(block)
}

fun NavGraphBuilder.addNavGraph(route: KClass<*>, startDestination: Screen, builder: NavGraphBuilder.() -> Unit) {
    // A child builder shares this graph's navigator provider and uses an empty argument type map.
    // After the block has filled it in, the finished graph is added as a destination.
    destination(NavGraphBuilder(provider, startDestination, route, emptyMap()).apply(builder))
}

fun closeQuietly(closeable: h_2?) {
    // A null closeable does nothing. Only IOException is swallowed, and any other exception from
    // close still propagates.
    try {
        closeable?.close()
    } catch (_: IOException) {
    }
}
