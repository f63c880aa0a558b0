package com.valrino.data.user.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Clears all entries of the given [MutablePreferences].
 */
internal object ClearUserPreferences {
    /**
     * Removes every key in this store, including the JWT.
     */
    val clearFunction: suspend (MutablePreferences) -> Unit = MutablePreferences::clear
}
