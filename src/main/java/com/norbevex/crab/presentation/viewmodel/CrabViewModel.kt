/*
 * Exposes the crab screen state as a flow that starts as Loading, turns each value from the
 * repository flow into a Success state and turns an upstream failure into an Error state.
 */
package com.norbevex.crab.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.norbevex.crab.presentation.model.CrabUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import provider.ConstantProvider

class CrabViewModel(
    crabRepository: CrabRepositoryProvider,
    ioDispatcher: ConstantProvider,
    defaultDispatcher: ConstantProvider,
    scheduleProvider: ConstantProvider,
) : ViewModel() {
    val uiState: MutableStateFlow<State<CrabUiState>> = MutableStateFlow(State.Loading())

    /**
     * Collection starts at construction and runs in viewModelScope, so it stops when the ViewModel
     * is cleared; after an error the flow completes and the state stays Error.
     */
    init {
        val crab = crabRepository.get()
        // catch sits before onEach, so it only converts failures from the repository flow; an
        // exception thrown while building CrabUiState is not caught here.
        crab
            .catch { uiState.value = it.toError() }
            .onEach { uiState.value = CrabUiState(it).toSuccess() }
            .launchIn(viewModelScope)
    }

}
