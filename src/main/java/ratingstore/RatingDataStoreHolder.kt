package ratingstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one DataStore of rating preferences (keys in [com.valrino.data.rating.local.RatingPreferenceKeys]).
 */
object RatingDataStoreHolder {
    private val Context.ratingDataStore: DataStore<Preferences> by preferencesDataStore(name = "rating")

    /** The same DataStore on every call, whichever context is passed. */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.ratingDataStore
}
