package com.valrino.domain.user.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

// Passes values on only while the observed state holds non-empty text.
class NonEmptyFlowCollector(
    private val delegate: FlowCollector<String>,
    private val stateFlow: MutableStateFlow<String>
) : FlowCollector<String> {

    /**
     * Values arriving while the observed state is empty are dropped, not buffered, so they are
     * never delivered later.
     */
    override suspend fun emit(value: String) {
        // This checks the shared state, not the emitted value, so a non-empty value is still
        // dropped when the state is empty.
        if (stateFlow.value.isNotEmpty()) {
            delegate.emit(value)
        }
    }

}
