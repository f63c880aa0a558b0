package configstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import userstore.ApplicationDataStore

/**
 * The app's one DataStore of config preferences (keys in [com.valrino.data.config.local.ConfigPreferenceKeys]).
 */
object ConfigDataStoreHolder {
    /**
     * One instance per process: two DataStores active on the same "config" file conflict, so never
     * create another.
     */
    private val store = ApplicationDataStore("config")

    /** The same DataStore on every call from one Application, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = store.get(context)
}
