/*
 * Calls fetchHome(false) and then loadMatches, in that order, on each call.
 */
package com.valrino.feature.home.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ScheduledRefreshCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.fetchHome(false)
        viewModel.loadMatches()
    }
}
