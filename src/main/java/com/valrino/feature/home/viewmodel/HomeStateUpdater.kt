/*
 * Clears the rating in home state, using orDefaultState when data is missing, and republishes the
 * result as success.
 */
package com.valrino.feature.home.viewmodel

import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class HomeStateUpdater(
    private val viewModel: HomeViewModel,
) {
    operator fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.update { viewModel.orDefaultState(it.data).copy(rating = null).toSuccess() }
    }
}
