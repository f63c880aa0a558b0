package app.navgraph

import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer
import androidx.navigation.NavHostController
import com.norbevex.sport.ui.main.MobileActivity

/**
 * While the content is composed, hands the deep link of each new intent of [activity] to the app
 * graph, or to the main screen's tab graph when the app graph has no destination for it.
 */
class NavigationCallback(
    val activity: MobileActivity,
    val appNavController: NavHostController,
    val mainNavController: NavHostController,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = Consumer<Intent> { intent ->
            if (!appNavController.handleDeepLink(intent) && mainNavController.currentBackStackEntry != null) {
                mainNavController.handleDeepLink(intent)
            }
        }
        activity.addOnNewIntentListener(listener)
        return object : DisposableEffectResult {
            override fun dispose() = activity.removeOnNewIntentListener(listener)
        }
    }
}
