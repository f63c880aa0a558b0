/*
 * Maps each TooriDTO emitted upstream to a Toori with the same field values and forwards it to the
 * downstream collector.
 */
package com.norbevex.toori.domain.usecase

import com.norbevex.toori.data.model.TooriDTO
import com.norbevex.toori.domain.model.Toori

import kotlinx.coroutines.flow.FlowCollector

class TooriDtoToDomainCollector(
    @JvmField val downstream: FlowCollector<Toori>
) : FlowCollector<TooriDTO> {

    override suspend fun emit(value: TooriDTO) {
        val toori = Toori(
            id = value.id,
            date = value.date,
            trace = value.trace,
            header = value.header,
            message = value.message
        )

        // Suspends until downstream finishes, so no buffering is added between the two flows.
        downstream.emit(toori)
    }
}
