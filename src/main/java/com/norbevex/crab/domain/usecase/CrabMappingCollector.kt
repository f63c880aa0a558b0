package com.norbevex.crab.domain.usecase

import com.norbevex.crab.data.model.CrabDTO
import com.norbevex.crab.domain.model.Crab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps each emitted list of [CrabDTO] to [Crab] items and forwards them
 * downstream as an `ItemList`.
 */
internal class CrabMappingCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<List<CrabDTO>> {
    /**
     * Each emitted list becomes one ItemList, and an empty list emits an empty ItemList.
     */
    override suspend fun emit(value: List<CrabDTO>) {
        collector.emit(
            value
                .map { Crab(it.id, it.sandbox, it.product, it.isActive) }
                .toImmutableList(),
        )
    }
}
