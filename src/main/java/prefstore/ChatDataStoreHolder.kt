package prefstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one DataStore of chat preferences (keys in [com.valrino.data.chat.local.ChatPreferenceKeys]).
 */
object ChatDataStoreHolder {
    private val Context.chatDataStore: DataStore<Preferences> by preferencesDataStore(name = "chat")

    /** The same DataStore on every call, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.chatDataStore
}
