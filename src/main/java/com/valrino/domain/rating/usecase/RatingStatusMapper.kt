/*
 * Maps each preferences value to a RatingStatus or null, using countOfShow and whole days since
 * latestLiveTime, and emits the result to the wrapped collector.
 */
package com.valrino.domain.rating.usecase

import com.valrino.data.rating.model.RatingPreferencesDTO
import com.valrino.domain.rating.model.RatingStatus
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RatingStatusMapper(private val upstream: FlowCollector<RatingStatus?>) : FlowCollector<RatingPreferencesDTO> {
    override suspend fun emit(value: RatingPreferencesDTO) {
        val duration = System.currentTimeMillis() - value.latestLiveTime
        // Truncates toward zero, so 6 days 23 hours gives 6, which is not yet 7.
        val durationInDays = duration.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.DAYS)
        upstream.emit(
            when (value.countOfShow) {
                0 -> RatingStatus(false)
                1 -> if (durationInDays >= 7) RatingStatus(true) else null
                else -> if (durationInDays >= 23) RatingStatus(false) else null
            }
        )
    }
}
