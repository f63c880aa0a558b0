/*
 * Forwards each preferences value to the wrapped collector only when neverAskAgain is false;
 * values with it set are dropped.
 */
package com.valrino.domain.rating.usecase

import com.valrino.data.rating.model.RatingPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

class RatingNeverAskFilter(private val upstream: FlowCollector<RatingPreferencesDTO>) : FlowCollector<RatingPreferencesDTO> {
    override suspend fun emit(value: RatingPreferencesDTO) {
        if (!value.neverAskAgain) upstream.emit(value)
    }
}
