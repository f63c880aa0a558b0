package com.valrino.data.rating.local

import androidx.datastore.preferences.core.MutablePreferences

/** The edit block that saves [timeInMillis] as the latest live time, as a class Java can pass to edit. */
class SaveRatingTimestamp(private val timeInMillis: Long) : suspend (MutablePreferences) -> Unit {
    /**
     * Overwrites any saved value; DataStore's edit applies the change atomically.
     */
    override suspend fun invoke(preferences: MutablePreferences) = preferences.saveRatingTimestamp(timeInMillis)
}
