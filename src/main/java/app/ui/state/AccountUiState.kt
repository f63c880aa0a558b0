package app.ui.state

import com.valrino.domain.config.model.Update
import collections.ItemList

/**
 * Uses the default data-class toString. Both version fields may be null.
 */
data class AccountUiState(
    val picture: String,
    val currentAppVersion: String?,
    val updateAppVersion: Update?,
    val userName: UserNameFieldState,
    val mobileNumber: UserNameFieldState,
    val followedTeams: ItemList,
    val topMenu: ItemList,
    val maxFollowCount: Int,
    val bottomMenu: ItemList,
    val socials: ItemList
)
