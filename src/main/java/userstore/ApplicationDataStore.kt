package userstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * One DataStore of preferences named [name] for the Application that asks for it; the app has one
 * Application, so one store. A new Application (each Robolectric test makes one) gets a new store: an
 * update left open by an earlier one, its transform posted to a main looper that is gone, would
 * otherwise hold the store's one writer for ever and every later edit with it.
 */
class ApplicationDataStore(private val name: String) {
    private var application: Context? = null
    private var dataStore: DataStore<Preferences>? = null

    /**
     * This is synchronized so that two threads asking at once never create two DataStores over the
     * same file, which DataStore rejects.
     */
    @Synchronized
    fun get(context: Context): DataStore<Preferences> {
        val app = context.applicationContext
        // The check is by identity, so any context of the same Application reuses the store.
        if (app !== application) {
            dataStore = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile(name) }
            application = app
        }
        // This never fails: whenever application differed, the branch above assigned a store.
        return dataStore!!
    }
}
