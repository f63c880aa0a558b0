/*
 * Declares the DataStore preferences keys for rating data: a boolean, an int and a long, under
 * "never_ask_again", "count_of_show" and "latest_live_time".
 */
package com.valrino.data.rating.local;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class RatingPreferenceKeys {

    public static final Key<Boolean> neverAskAgain = PreferencesKeys.booleanKey("never_ask_again");
    public static final Key<Integer> countOfShow = PreferencesKeys.intKey("count_of_show");
    public static final Key<Long> latestLiveTime = PreferencesKeys.longKey("latest_live_time");
}
