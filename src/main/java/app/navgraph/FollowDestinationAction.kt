/*
 * Runs one no-argument navigation step chosen by kind on a receiver stored as Any?: kinds 0
 * through 7 navigate up, and every other kind navigates to FollowDestination(true).
 */
package app.navgraph

import com.valrino.feature.account.state.FollowDestination
import v2.AppNavController
import androidx.navigation.NavController as NavExtensions

/**
 * Callback without arguments bound to a navigation controller: navigates up,
 * or (for any other kind) opens the follow destination.
 */
class FollowDestinationAction(
    @JvmField val kind: Int,
    private val receiver: Any?,
) : () -> Unit {
    /**
     * Kinds 0–4 and the default cast the receiver to AppNavController, and kinds 5–7 cast it to
     * the androidx NavController; a null receiver fails every cast.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AppNavController).navigateUp()
            1 -> (receiver as AppNavController).navigateUp()
            2 -> (receiver as AppNavController).navigateUp()
            3 -> (receiver as AppNavController).navigateUp()
            4 -> (receiver as AppNavController).navigateUp()
            5 -> (receiver as NavExtensions).navigateUp()
            6 -> (receiver as NavExtensions).navigateUp()
            7 -> (receiver as NavExtensions).navigateUp()
            else -> (receiver as AppNavController).navigate(
                FollowDestination(true)
            )
        }
    }
}
