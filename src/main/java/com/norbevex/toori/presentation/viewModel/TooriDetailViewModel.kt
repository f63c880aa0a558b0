/*
 * Exposes one toori, chosen by the id in the navigation route, as observable screen state. On
 * creation it reads the route and collects the driver's flow in viewModelScope until the view
 * model is cleared. Each emission becomes a success state, and an upstream failure becomes an
 * error state.
 */
package com.norbevex.toori.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.room.driver.AppCrab
import provider.ConstantProvider
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.norbevex.toori.presentation.ui.model.TooriDetailUiState
import com.norbevex.toori.presentation.ui.model.TooriDetailsDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TooriDetailViewModel(
    driver: AppCrab,
    savedStateHandle: SavedStateHandle,
    constantProvider: ConstantProvider
) : ViewModel() {

    /**
     * Null means nothing has loaded or failed yet; after an upstream failure the flow completes,
     * so the error state stays.
     */
    val state = MutableStateFlow<State<TooriDetailUiState>?>(null)

    init {
        // Requires the saved state to carry TooriDetailsDestination arguments.
        val id = savedStateHandle.toRoute<TooriDetailsDestination>().id
        // Observes the stored toori with the route's id
        driver(id)
            .catch { throwable ->
                state.value = throwable.toError()
            }.onEach {
                // Each emission rebuilds the state, so removeDialogState returns to NONE.
                state.value = TooriDetailUiState(it).toSuccess()
            }.launchIn(viewModelScope)
    }
}
