/*
 * Turns a flow of TooriDTO lists into ItemLists of Toori for a downstream collector, copying each
 * row field by field.
 */
package com.norbevex.toori.domain.usecase

import com.norbevex.toori.data.model.TooriDTO
import com.norbevex.toori.domain.model.Toori

import itemlists.toItemList

import lists.ItemList

import kotlinx.coroutines.flow.FlowCollector

class TooriDtoListToDomainCollector(
    @JvmField val downstream: FlowCollector<ItemList<Toori>>
) : FlowCollector<List<TooriDTO>> {

    override suspend fun emit(value: List<TooriDTO>) {
        // map keeps the order and length of the input, and an empty input is still converted and
        // passed on.
        val tooris = value.map {
            Toori(
                id = it.id,
                date = it.date,
                trace = it.trace,
                header = it.header,
                message = it.message
            )
        }.toItemList()

        // Suspends until downstream has handled the list, so downstream sets the pace of upstream
        // emission.
        downstream.emit(tooris)
    }
}
