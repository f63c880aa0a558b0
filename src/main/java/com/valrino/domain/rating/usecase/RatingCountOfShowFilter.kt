/*
 * Forwards each preferences value to the wrapped collector only when countOfShow is 2 or less;
 * other values are silently dropped.
 */
package com.valrino.domain.rating.usecase

import com.valrino.data.rating.model.RatingPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

class RatingCountOfShowFilter(private val upstream: FlowCollector<RatingPreferencesDTO>) : FlowCollector<RatingPreferencesDTO> {
    override suspend fun emit(value: RatingPreferencesDTO) {
        if (value.countOfShow <= 2) upstream.emit(value)
    }
}
