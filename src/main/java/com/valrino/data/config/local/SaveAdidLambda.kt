/*
 * Stores the adid in a preference edit, replacing any earlier value.
 */
package com.valrino.data.config.local

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveAdid(adid: String) {
    set(key = ConfigPreferenceKeys.adidKey, value = adid)
}
