package userstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's one DataStore of user preferences (keys in [com.valrino.data.user.local.UserPreferenceKeys]).
 */
object UserDataStoreHolder {
    /**
     * This is one instance per process, so every caller shares its lock and the single "user"
     * file.
     */
    private val store = ApplicationDataStore("user")

    /** The same DataStore on every call from one Application, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = store.get(context)
}
