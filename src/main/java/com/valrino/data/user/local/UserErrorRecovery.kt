package com.valrino.data.user.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.emptyPreferences
import timber.log.Timber
import java.io.IOException

/**
 * Emits empty preferences when reading failed with an [IOException]; rethrows any other error.
 */
internal suspend fun FlowCollector<Preferences>.recoverUserError(e: Throwable) {
    // Only read failures are recovered; any other error still reaches the flow's collector.
    if (e is IOException) {
        Timber.w(e)
        // Emitting empty preferences makes the mapper produce a user with all fields empty.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
