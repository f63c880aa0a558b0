package com.valrino.data.user.local;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferenceKeys {

    /**
     * Each string names a stored user value; changing one makes previously saved data unreadable.
     */
    public static final Key jwtKey = PreferencesKeys.stringKey("jwt");
    public static final Key userIdKey = PreferencesKeys.stringKey("user_id");
    public static final Key userNameKey = PreferencesKeys.stringKey("user_name");
    public static final Key pictureKey = PreferencesKeys.stringKey("picture");
    public static final Key mobileKey = PreferencesKeys.stringKey("mobile");
}
