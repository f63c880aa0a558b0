package com.valrino.data.rating.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Increments the stored show count, starting from 0 when none is stored.
 */
fun MutablePreferences.incrementLaunchCount() {
    // A missing count starts at 0, so the first call stores 1.
    val count = this[RatingPreferenceKeys.countOfShow] ?: 0
    this[RatingPreferenceKeys.countOfShow] = count + 1
}
