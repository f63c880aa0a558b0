package com.valrino.data.rating.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves [timeInMillis] as the latest live time.
 */
fun MutablePreferences.saveRatingTimestamp(timeInMillis: Long) {
    // Overwrites any earlier value; only the latest time is kept.
    this[RatingPreferenceKeys.latestLiveTime] = timeInMillis
}
