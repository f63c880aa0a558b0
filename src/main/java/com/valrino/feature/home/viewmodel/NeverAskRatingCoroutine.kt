/*
 * Clears the rating from home state in a separate, unawaited coroutine, then increments the launch
 * count via rateAppUseCase.
 */
package com.valrino.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class NeverAskRatingCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.viewModelScope.launch {
            HomeStateUpdater(viewModel)(this)
        }
        viewModel.rateAppUseCase.incrementLaunchCount()
    }
}
