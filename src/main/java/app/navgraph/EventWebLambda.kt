/*
 * Serves two roles chosen by kind, both tied to one Event. Kind 0 registers the web screen,
 * reachable through two deep-link URI patterns, and gives its content the event's URL. Any other
 * kind takes a ComponentBase and builds a MainViewModel for the same event from the app
 * component's dependencies.
 */
package app.navgraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import app.composeruntime.ComposeLambda
import app.di.ComponentBase
import app.navcompose.ComposableDestinations.composable
import app.screencontent.ScreenContentLambda
import app.ui.support.NavigationHelpers
import com.norbevex.sport.ui.main.MainViewModel
import com.valrino.config.di.ConfigModule
import com.valrino.core.model.Event
import com.valrino.domain.user.usecase.UserAvatarProvider
import com.valrino.navigation.screen.Screen
import com.valrino.navigation.NavTransitions
import dagger.internal.Preconditions
import kotlin.Unit

class EventWebLambda(val event: Event, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val nav = arg as NavGraphBuilder
            val event = event
            val url = event.url
            nav.composable(
                Screen.Web::class,
                listOf(
                    navDeepLink { uriPattern = "https://www.videohub.example/campaign" },
                    navDeepLink { uriPattern = "https://www.videohub-global.example/campaign" },
                ),
                enterTransition = NavTransitions.enter,
                exitTransition = NavTransitions.exit,
                popEnterTransition = NavTransitions.enter,
                popExitTransition = NavTransitions.exit,
                content = ComposeLambda(1981555162, ScreenContentLambda(url, 6), true),
            )
            // This branch only registers the destination, so it returns Unit; the other branch
            // returns the built view model.
            Unit
        }
        else -> {
            val factory = arg as ComponentBase
            val appComponent = factory.parentComponent.appComponent
            // The application found from the context module goes through
            // Preconditions.checkNotNullFromProvides, which throws if findApplication returns
            // null. A context with no reachable Application therefore fails here, before the view
            // model is constructed.
            MainViewModel(
                appComponent.provideUserRepository().let { UserAvatarProvider(it) },
                ConfigModule.provideAppConfig(),
                NavigationHelpers.findApplication(appComponent.contextModule.context).also { Preconditions.checkNotNullFromProvides(it) },
                event,
            )
        }
    }
}
