package com.valrino.data.config.local;

import androidx.compose.material3.internal.W_2;
import androidx.datastore.core.DataStore;

import kotlinx.coroutines.flow.B_2;

public final class ConfigLocalDataSource {

    public final DataStore dataStore;

    public final W_2 configFlow;

    public ConfigLocalDataSource(DataStore dataStore) {
        this.dataStore = dataStore;
        // Data-store reads pass through ConfigErrorHandler before the W_2 wrapper, which also
        // holds this source; the meaning of 3 and 2 is not shown.
        this.configFlow = new W_2(new B_2(dataStore.getData(), new ConfigErrorHandler(3, null)), this, 2);
    }
}
