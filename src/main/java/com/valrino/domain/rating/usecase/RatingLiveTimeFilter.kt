/*
 * Forwards each preferences value to the wrapped collector only when latestLiveTime is not zero; a
 * zero value is dropped.
 */
package com.valrino.domain.rating.usecase

import com.valrino.data.rating.model.RatingPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

class RatingLiveTimeFilter(private val upstream: FlowCollector<RatingPreferencesDTO>) : FlowCollector<RatingPreferencesDTO> {
    override suspend fun emit(value: RatingPreferencesDTO) {
        if (value.latestLiveTime != 0L) upstream.emit(value)
    }
}
