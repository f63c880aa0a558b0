/*
 * Collector adapter that turns each Preferences snapshot into a ConfigPreferencesDTO and passes it
 * downstream, so stored config can be read as DTOs.
 */
package com.valrino.data.config.local

import androidx.datastore.preferences.core.Preferences
import com.valrino.data.config.model.ConfigPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigPreferencesMapper(
    private val downstream: FlowCollector<ConfigPreferencesDTO>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value = ConfigPreferencesDTO(
                afcn = value[ConfigPreferenceKeys.afcnKey].orEmpty(),
                adid = value[ConfigPreferenceKeys.adidKey].orEmpty(),
                loginUrl = value[ConfigPreferenceKeys.loginUrlKey].orEmpty(),
                showMultiLanguage = value[ConfigPreferenceKeys.multiLanguageKey] ?: true,
            ),
        )
    }
}
