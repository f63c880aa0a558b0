/*
 * Loops while the given scope is active, waiting the interval and then calling fetchHome(true) on
 * each pass.
 */
package com.valrino.feature.home.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicRefreshCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(
        intervalMillis: Long,
        scope: CoroutineScope,
    ) {
        while (scope.isActive) {
            // The first fetch comes only after one full interval has passed.
            delay(intervalMillis)
            viewModel.fetchHome(true)
        }
    }
}
