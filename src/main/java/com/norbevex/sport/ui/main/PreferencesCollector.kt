/*
 * Replaces the whole UI state with mapUserTabs output for each user from the loader, so hasTint
 * returns to its default on every update.
 */
package com.norbevex.sport.ui.main

import com.valrino.core.model.AppConfig
import com.valrino.domain.user.usecase.UserAvatarProvider
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainViewModel.collectPreferences(
    preferences: UserAvatarProvider,
    appConfig: AppConfig,
) {
    preferences.createLoader().collectLatest { user ->
        mutableUiState.value = mapUserTabs(user, appConfig, event)

    }
}
