package com.norbevex.crab.domain.usecase

import app.room.holder.DatabaseRef
import collection.ItemList
import com.norbevex.crab.domain.model.Crab
import com.valrino.core.model.request.StatRequest
import com.valrino.data.match.repository.MatchRepository
import com.norbevex.crab.data.local.dao.CrabDao
import com.norbevex.toori.domain.model.Toori
import com.norbevex.toori.domain.usecase.TooriDtoListToDomainCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Reads the stored crabs from [target]: the [CrabDao], or another provider over it (the view
 * model's use case wraps the repository).
 */
class CrabRepositoryProvider(
    val target: Any?,
    val kind: Int = 0,
) {
    /** The stored crabs as Crab items, one ItemList per table change. */
    @Suppress("UNCHECKED_CAST")
    fun get(): Flow<ItemList<Crab>> = when (target) {
        is CrabRepositoryProvider -> target.get()
        else -> flow {
            (target as CrabDao).getAll().collect(CrabMappingCollector(this as FlowCollector<Any?>))
        }
    }

    /** The stored tooris of the toori DAO in [target] (kind 1) as Toori items, one ItemList per table change. */
    operator fun invoke(): Flow<lists.ItemList<Toori>> = flow {
        (target as DatabaseRef).getAll().collect(TooriDtoListToDomainCollector(this))
    }

    /** Posts a watch stat through the match API (kind 3, over the [MatchRepository]) to [link]. */
    suspend fun sendStat(req: StatRequest, link: String) =
        (target as MatchRepository).remoteDataSource.service.postStat(link, req)
}
