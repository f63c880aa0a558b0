package com.valrino.data.config.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.valrino.data.config.model.ConfigPreferencesDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The stored config, read through [handleConfigError] and mapped by [ConfigPreferencesMapper]. */
fun DataStore<Preferences>.configPreferences(): Flow<ConfigPreferencesDTO> =
    flow { data.catch { handleConfigError(it) }.collect(ConfigPreferencesMapper(this)) }
