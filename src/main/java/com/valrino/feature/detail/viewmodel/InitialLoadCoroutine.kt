/*
 * Fetches the match details through the view model's fetchMatchDetails.
 */
package com.valrino.feature.detail.viewmodel

internal suspend fun initialLoadCoroutine(viewModel: DetailViewModel) {
    viewModel.fetchMatchDetails()
}
