/*
 * Builds the main UI state for one user: Clarity data from the app id and the user's details, plus
 * a drawer tab list.
 */
package com.norbevex.sport.ui.main

import com.norbevex.sport.R
import com.valrino.core.model.AppConfig
import com.valrino.core.model.Event
import com.valrino.domain.user.model.User
import com.valrino.feature.shared.model.ClarityData
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.DrawerTabs
import D4.DrawerItem
import D4.DrawerLinkItem
import kotlinx.collections.immutable.toPersistentList

internal fun mapUserTabs(user: User, appConfig: AppConfig, event: Event?): MainUiState {
    val picture = user.picture
    // A logged-in user (non-empty jwt) with a non-blank picture gets a link item showing that
    // picture. Otherwise the standard user tab is retitled.
    val userTab: DrawerItem = if (user.jwt.isNotEmpty() && !picture.isNullOrBlank()) {
        DrawerLinkItem(
            target = picture,
            title = "پروفایل",
            screen = DrawerTabs.userTab.id,
            false,
        )
    } else {
        DrawerTabs.userTab.copy(
            title = R.string.screen_title_login.takeIf { user.jwt.isEmpty() } ?: R.string.screen_title_user
        )
    }


    val tabs = mutableListOf(
        DrawerTabs.homeTab, DrawerTabs.scoreTab, DrawerTabs.videoTab, userTab
    )
    // An event, when present, is inserted at index 2, so the order becomes home, score, event,
    // video, user.
    if (event != null) {
        tabs.add(
            2,
            DrawerLinkItem(
                target = event.icon, title = event.title, screen = DrawerScreen.Event, true
            )
        )
    }
    return MainUiState(
        clarityData = ClarityData(appConfig.appId, user.userId, user.mobileNumber),
        tabs = tabs.toPersistentList(),

        )
}
