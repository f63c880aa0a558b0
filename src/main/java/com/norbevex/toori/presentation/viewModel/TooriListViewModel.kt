/*
 * Exposes every stored toori as observable list-screen state, collecting the provider's flow in
 * viewModelScope from creation until the view model is cleared.
 */
package com.norbevex.toori.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import provider.ConstantProvider
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.norbevex.toori.presentation.ui.model.TooriListUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TooriListViewModel(
    crabRepositoryProvider: CrabRepositoryProvider,
    constantProvider: ConstantProvider,
    constantProvider2: ConstantProvider
) : ViewModel() {

    /**
     * Null until the first list or failure arrives; after an upstream failure the flow completes,
     * so the error state stays.
     */
    val state = MutableStateFlow<State<TooriListUiState>?>(null)

    /**
     * Each emitted list replaces the whole state, so removeDialogState returns to NONE.
     */
    init {
        // Observes all stored tooris
        crabRepositoryProvider()
            .catch { throwable -> state.value = throwable.toError() }
            .onEach { state.value = TooriListUiState(it).toSuccess() }
            .launchIn(viewModelScope)
    }
}
