/*
 * Adapts a ClarityData collector to accept whole MainUiState values, forwarding only each state's
 * clarityData, which may be null.
 */
package com.norbevex.sport.ui.main

import com.valrino.feature.shared.model.ClarityData
import kotlinx.coroutines.flow.FlowCollector

internal class ClarityDataCollector(
    private val downstream: FlowCollector<ClarityData?>,
) : FlowCollector<MainUiState> {

    override suspend fun emit(value: MainUiState) {
        downstream.emit(value.clarityData)
    }
}
