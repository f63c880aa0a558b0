package app.navgraph

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController
import com.norbevex.sport.ui.main.DeepLinkHandler
import com.norbevex.sport.ui.main.MobileActivity

/**
 * While the content is composed, hands each new intent of [activity] to [DeepLinkHandler]: the app
 * graph, or the main screen's tab graph when the app graph has no destination for its link.
 */
class NavigationCallback(
    val activity: MobileActivity,
    val appNavController: NavHostController,
    val mainNavController: NavHostController,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = DeepLinkHandler(activity, appNavController, mainNavController)
        // Added when the effect starts and removed in dispose, so intents are handled only while
        // the content is composed. Each restart makes a fresh handler.
        activity.addOnNewIntentListener(listener)
        return object : DisposableEffectResult {
            // Removes the same listener instance that was added, since the handler is not shared.
            override fun dispose() = activity.removeOnNewIntentListener(listener)
        }
    }
}
