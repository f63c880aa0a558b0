/*
 * Picks one of two coroutines by data.enabledRemindMatch: matchActionCoroutine when it is enabled,
 * matchDetailFetchCoroutine otherwise. Both receive the view model's current state data rather
 * than data, and if the state holds none, nothing launches.
 */
package com.valrino.feature.detail.viewmodel

import androidx.lifecycle.viewModelScope
import com.valrino.feature.detail.model.DetailUiState
import kotlinx.coroutines.launch

internal fun DetailViewModel.remindMatchBlock(data: DetailUiState) {
    if (data.enabledRemindMatch) {
        stateFlow.value?.data?.let { uiState ->
            viewModelScope.launch {
                matchActionCoroutine(this@remindMatchBlock, uiState)
            }
        }
    } else {
        stateFlow.value?.data?.let { uiState ->
            viewModelScope.launch {
                matchDetailFetchCoroutine(this@remindMatchBlock, uiState)
            }
        }
    }
}
