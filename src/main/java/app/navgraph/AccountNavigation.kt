@file:JvmName("AccountNavigation")

package app.navgraph

import androidx.navigation.NavController
import com.valrino.feature.account.state.FollowDestination
import com.valrino.navigation.screen.Screen

/** Opens the account page in place of the tab's stack above its first screen, as login does. */
fun NavController.navigateToAccount() {
    // popUpTo without inclusive keeps the graph's start screen, so back from the account page goes
    // to the tab's first screen.
    navigate(Screen.Account) {
        popUpTo(graph.startDestinationId)
    }
}

fun NavController.navigateToAccountEdit() = navigate(Screen.AccountEdit)

fun NavController.navigateToSetting() = navigate(Screen.Setting)

fun NavController.navigateToReferral() = navigate(Screen.Referral)

fun NavController.navigateToFollowAdd() = navigate(Screen.FollowAdd)

/** Opens the followed teams; [showAddItem] opens them on the add-team list. */
fun NavController.navigateToFollow(showAddItem: Boolean) = navigate(FollowDestination(showAddItem))

/** Opens the team picker in place of the follow add landing (which sends a signed-in user on). */
fun NavController.navigateToFollowPicker() = navigate(FollowDestination(true)) {
    // Inclusive removes the add landing, so back from the picker does not return to a screen that
    // sends the user onward again.
    popUpTo(Screen.FollowAdd) { inclusive = true }
}
