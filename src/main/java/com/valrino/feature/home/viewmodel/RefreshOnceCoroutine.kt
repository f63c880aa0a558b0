/*
 * Hands a single refresh to the view model's loadMatches on each call.
 */
package com.valrino.feature.home.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class RefreshOnceCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadMatches()
    }
}
