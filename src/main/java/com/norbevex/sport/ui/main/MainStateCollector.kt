/*
 * Mirrors the view model's Clarity data into the Clarity SDK for as long as the calling coroutine
 * runs. Every state sets the screen name, and non-null data also sets the user id and the app_id
 * and mobile tags.
 */
package com.norbevex.sport.ui.main

import com.microsoft.clarity.Clarity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal suspend fun MobileActivity.collectMainState() {
    // Each new state re-applies these values, including a state that changes only the tabs.
    viewModel.uiState
        .map { it.clarityData }
        .onEach { data ->
            when (data) {
                null -> {
                    Clarity.setCurrentScreenName("main")

                }

                else -> {
                    Clarity.setCurrentScreenName("main")
                    Clarity.setCustomUserId(data.customUserId)
                    Clarity.setCustomTag("app_id", data.appId.toString())
                    Clarity.setCustomTag("mobile", data.mobileNumber)
                }
            }

        }
        .collect()
}
