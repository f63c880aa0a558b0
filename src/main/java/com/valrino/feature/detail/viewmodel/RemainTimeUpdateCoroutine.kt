/*
 * Copies a new remaining time into the current state, falling back via orEmptyState, and
 * republishes it as success.
 */
package com.valrino.feature.detail.viewmodel

import com.norbevex.common.model.toSuccess
import kotlinx.coroutines.flow.update

internal suspend fun remainTimeUpdateCoroutine(viewModel: DetailViewModel, remainTime: Long) {
    viewModel.stateFlow.update {
        with(viewModel) { it?.data.orEmptyState() }
            .copy(remainTime = remainTime)
            .toSuccess()
    }
}
