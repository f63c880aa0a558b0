package app.navgraph

import com.valrino.feature.category.model.LeagueTagDestination
import androidx.navigation.NavController as NavExtensions

/**
 * Navigation callback: kinds 0 and 1 pop the back stack from inside the
 * navigate options, any other kind opens the league tag with the given id.
 */
class NavigateCallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val navigator: NavExtensions,
) : (Any) -> Unit {
    /**
     * Kinds 0 and 1 ignore value; only the league tag branch reads it, casting it to String, so a
     * non-String value fails there.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> navigator.popBackStack()
            1 -> navigator.popBackStack()
            else -> navigator.navigate(LeagueTagDestination(value as String, ""))
        }
    }
}
