package ratingstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import userstore.ApplicationDataStore

/**
 * The app's one DataStore of rating preferences (keys in [com.valrino.data.rating.local.RatingPreferenceKeys]).
 */
object RatingDataStoreHolder {
    /**
     * Held once in this object, so every caller shares the one store named rating.
     */
    private val store = ApplicationDataStore("rating")

    /** The same DataStore on every call from one Application, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = store.get(context)
}
