package userstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one DataStore of user preferences (keys in [com.valrino.data.user.local.UserPreferenceKeys]).
 */
object UserDataStoreHolder {
    private val Context.userDataStore: DataStore<Preferences> by preferencesDataStore(name = "user")

    /** The same DataStore on every call, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.userDataStore
}
