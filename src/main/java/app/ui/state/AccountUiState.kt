/*
 * Holds account state as one immutable value: picture, app version, update info, name and mobile
 * field states, followed teams with a follow limit, two menus and social links.
 */
package app.ui.state

import com.valrino.domain.config.model.Update
import com.valrino.domain.config.model.Social
import com.valrino.domain.user.model.Team
import collections.ItemList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so AccountUiState() gives a blank start with maxFollowCount 0 and
 * empty lists.
 */
data class AccountUiState(
    val picture: String = "",
    val currentAppVersion: String? = null,
    val update: Update? = null,
    val userName: UserNameFieldState = UserNameFieldState(),
    val mobile: UserNameFieldState = UserNameFieldState(),
    val followedTeams: ItemList<Team> = persistentListOf(),
    val topMenu: ItemList<MenuItem> = persistentListOf(),
    val maxFollowCount: Int = 0,
    val bottomMenu: ItemList<MenuItem> = persistentListOf(),
    val socials: ItemList<Social> = persistentListOf()
)
