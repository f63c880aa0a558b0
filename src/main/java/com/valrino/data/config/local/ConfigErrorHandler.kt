/*
 * Recovery step for config preference reads: I/O failures are logged and replaced by empty
 * Preferences, and any other error is rethrown.
 */
package com.valrino.data.config.local

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.io.IOException

suspend fun FlowCollector<Preferences>.handleConfigError(e: Throwable) {
    when (e) {
        is IOException -> {
            Timber.w(e)
            // With empty Preferences the mapper falls back to empty strings and showMultiLanguage
            // true.
            emit(emptyPreferences())
        }

        else -> throw e
    }
}
