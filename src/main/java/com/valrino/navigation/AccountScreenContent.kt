package com.valrino.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.state.MenuItem
import com.valrino.domain.config.model.Social
import com.valrino.feature.account.state.FollowDestination
import com.valrino.feature.account.ui.mobile.AccountScreen

/**
 * The User tab's Screen.Account destination: the account page with the graph's eight actions. A
 * menu entry opens its screen (follow opens the followed teams, showAddItem false); the add chip of
 * the followed teams opens the follow add landing; a social link opens in the profile web page.
 */
class AccountScreenContent(
    val onLogin: () -> Unit,
    val navigateToLogin: () -> Unit,
    val navigateToAccountEdit: () -> Unit,
    val navigateToSetting: () -> Unit,
    val navigateToReferral: () -> Unit,
    val navigateToFollow: (Boolean) -> Unit,
    val navigateToFollowAdd: () -> Unit,
    val navigateToProfileWeb: (String, Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope?, entry: NavBackStackEntry?) {
        // Taps go to onItem; the item's second value is ignored.
        AccountScreen(navigateToLogin, { item, _ -> onItem(item) }, null)
    }

    /** The account page's tap on [item]: a menu entry or a social link. */
    fun onItem(item: Any?) {
        // Any other item is ignored.
        when (item) {
            MenuItem.EDIT_PROFILE -> navigateToAccountEdit()
            // false is showAddItem: the followed teams open without the add entry.
            MenuItem.FOLLOW -> navigateToFollow(false)
            MenuItem.SETTINGS -> navigateToSetting()
            MenuItem.REFERRAL -> navigateToReferral()
            is FollowDestination -> navigateToFollowAdd()
            is Social -> navigateToProfileWeb(item.link, 0)
        }
    }
}
