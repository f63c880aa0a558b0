package com.valrino.data.rating.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Marks that the rating should not be asked again.
 */
fun MutablePreferences.markRatingShown() {
    // Once set, nothing shown here clears this flag.
    this[RatingPreferenceKeys.neverAskAgain] = true
}
