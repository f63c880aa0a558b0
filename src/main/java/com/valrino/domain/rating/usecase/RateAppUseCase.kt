package com.valrino.domain.rating.usecase

import androidx.datastore.preferences.core.edit
import app.compat.ValueHolder
import com.google.android.gms.internal.measurement.RatingDataSource
import com.valrino.data.rating.local.incrementLaunchCount

/**
 * Counts the rating prompt's showings in the rating DataStore.
 */
class RateAppUseCase(private val store: ValueHolder<RatingDataSource>) {

    /** Counts one more showing, so the prompt waits longer or stops. */
    suspend fun incrementLaunchCount() {
        // edit runs as one atomic read-modify-write, so concurrent increments are not lost.
        store.value.dataStore.edit { it.incrementLaunchCount() }
    }
}
