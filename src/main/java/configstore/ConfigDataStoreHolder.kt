package configstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one DataStore of config preferences (keys in [com.valrino.data.config.local.ConfigPreferenceKeys]).
 */
object ConfigDataStoreHolder {
    private val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(name = "config")

    /** The same DataStore on every call, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.configDataStore
}
