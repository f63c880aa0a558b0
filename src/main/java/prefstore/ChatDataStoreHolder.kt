package prefstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import userstore.ApplicationDataStore

/**
 * The app's one DataStore of chat preferences (keys in [com.valrino.data.chat.local.ChatPreferenceKeys]).
 */
object ChatDataStoreHolder {
    /**
     * Held once in this object, so every caller shares the one store named chat.
     */
    private val store = ApplicationDataStore("chat")

    /** The same DataStore on every call from one Application, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = store.get(context)
}
