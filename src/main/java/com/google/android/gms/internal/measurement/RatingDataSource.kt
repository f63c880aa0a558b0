package com.google.android.gms.internal.measurement

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The rating data source: the app's rating DataStore (keys in [com.valrino.data.rating.local.RatingPreferenceKeys]).
 */
class RatingDataSource(@JvmField val dataStore: DataStore<Preferences>)
