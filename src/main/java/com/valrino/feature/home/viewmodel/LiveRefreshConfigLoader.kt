/*
 * Reads config and, on success, restarts the periodic home refresh at the configured
 * liveRefreshTime. A failed result leaves any running refresh job as it is.
 */
package com.valrino.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import result.Success
import com.valrino.domain.config.model.Config
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class LiveRefreshConfigLoader(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        val result = viewModel.configUseCase.getConfig()
        if (result is Success<*>) {
            // liveRefreshTime is read as seconds, so 30 becomes 30000 ms.
            val refreshIntervalMs = (result.value as Config).liveRefreshTime.seconds.inWholeMilliseconds
            // Cancelling the old job first keeps repeated loads from stacking refresh loops.
            viewModel.homeJob?.cancel()
            viewModel.homeJob = null
            viewModel.homeJob =
                viewModel.viewModelScope.launch {
                    PeriodicRefreshCoroutine(viewModel)(refreshIntervalMs, this)
                }
        }
    }
}
