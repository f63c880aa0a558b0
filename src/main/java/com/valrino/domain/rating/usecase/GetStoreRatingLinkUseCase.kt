package com.valrino.domain.rating.usecase

import androidx.datastore.preferences.core.edit
import app.compat.ValueHolder
import com.google.android.gms.internal.measurement.RatingDataSource
import com.valrino.data.rating.local.RatingPreferencesMapper
import com.valrino.data.rating.local.markRatingShown
import com.valrino.data.rating.local.recoverRatingError
import com.valrino.domain.rating.model.RatingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * The rating prompt's status read from the rating DataStore, and the mark that stops the prompt.
 */
class GetStoreRatingLinkUseCase(private val store: ValueHolder<RatingDataSource>) {

    /**
     * A status whenever the stored state calls for the prompt: after a live watch, never stopped,
     * shown fewer than three times, and the wait since the live watch is over.
     */
    operator fun invoke(): Flow<RatingStatus> = flow<RatingStatus?> {
        // Read errors are handed to recoverRatingError instead of reaching the collector. Each
        // stored state passes the live-time, never-ask and show-count filters in that order before
        // the status mapper emits into this flow.
        store.value.dataStore.data
            .catch { recoverRatingError(it) }
            .collect(
                RatingPreferencesMapper(
                    RatingLiveTimeFilter(RatingNeverAskFilter(RatingCountOfShowFilter(RatingStatusMapper(this))))
                )
            )
    }.filterNotNull()

    /** Stops the prompt for good. */
    suspend fun markRatingShown() {
        // DataStore's edit is an atomic read-modify-write, so the mark cannot be lost to a
        // concurrent edit.
        store.value.dataStore.edit { it.markRatingShown() }
    }
}
