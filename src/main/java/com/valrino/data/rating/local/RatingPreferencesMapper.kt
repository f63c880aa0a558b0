/*
 * Converts each Preferences snapshot it collects into a RatingPreferencesDTO and passes it on to
 * the wrapped downstream collector, one DTO per snapshot.
 */
package com.valrino.data.rating.local

import androidx.datastore.preferences.core.Preferences
import com.valrino.data.rating.model.RatingPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Rating Preferences to [RatingPreferencesDTO].
 */
internal class RatingPreferencesMapper(
    private val downstream: FlowCollector<RatingPreferencesDTO>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent keys default to 0 and false, so empty preferences map to a DTO of 0, false, 0.
        val ratingPreferences = RatingPreferencesDTO(
            latestLiveTime = value[RatingPreferenceKeys.latestLiveTime] ?: 0,
            neverAskAgain = value[RatingPreferenceKeys.neverAskAgain] ?: false,
            countOfShow = value[RatingPreferenceKeys.countOfShow] ?: 0,
        )
        downstream.emit(ratingPreferences)
    }
}
