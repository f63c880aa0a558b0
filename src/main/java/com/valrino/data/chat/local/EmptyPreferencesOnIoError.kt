package com.valrino.data.chat.local

import androidx.datastore.preferences.core.Preferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.emptyPreferences
import timber.log.Timber

// Reports an I/O failure and emits fallback preferences instead; any other error is rethrown.
internal val EmptyPreferencesOnIoError: suspend FlowCollector<Preferences>.(Throwable) -> Unit =
    { e ->
        if (e !is IOException) throw e
        Timber.e(e)
        emit(emptyPreferences())
    }
