/*
 * Declares the DataStore preferences keys for user data: "jwt", "user_id", "user_name", "picture"
 * and "mobile".
 */
package com.valrino.data.user.local;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class UserPreferenceKeys {

    /**
     * All five keys are string keys, so each value is read and written as a String.
     */
    public static final Key<String> jwtKey = PreferencesKeys.stringKey("jwt");
    public static final Key<String> userIdKey = PreferencesKeys.stringKey("user_id");
    public static final Key<String> userNameKey = PreferencesKeys.stringKey("user_name");
    public static final Key<String> pictureKey = PreferencesKeys.stringKey("picture");
    public static final Key<String> mobileKey = PreferencesKeys.stringKey("mobile");
}
