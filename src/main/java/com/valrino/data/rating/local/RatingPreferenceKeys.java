package com.valrino.data.rating.local;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class RatingPreferenceKeys {

    /**
     * Rating preference keys; stored values depend on these exact strings and on the boolean, int
     * and long value types.
     */
    public static final Key neverAskAgain = PreferencesKeys.booleanKey("never_ask_again");
    public static final Key countOfShow = PreferencesKeys.intKey("count_of_show");
    public static final Key latestLiveTime = PreferencesKeys.longKey("latest_live_time");
}
