/*
 * Wraps a preferences DataStore and exposes it as a flow of ConfigPreferencesDTO built by
 * ConfigPreferencesFlowKt.configPreferences.
 */
package com.valrino.data.config.local;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.valrino.data.config.model.ConfigPreferencesDTO;

import kotlinx.coroutines.flow.Flow;

public final class ConfigLocalDataSource {

    public final DataStore<Preferences> dataStore;

    public final Flow<ConfigPreferencesDTO> configFlow;

    public ConfigLocalDataSource(DataStore<Preferences> dataStore) {
        this.dataStore = dataStore;
        // Built once here, so every reader of configFlow gets the same Flow object over the same
        // DataStore.
        this.configFlow = ConfigPreferencesFlowKt.configPreferences(dataStore);
    }
}
