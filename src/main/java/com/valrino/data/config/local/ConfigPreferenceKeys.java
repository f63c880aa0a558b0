/*
 * Declares DataStore preferences keys for config: string keys "afcn", "adid" and "login_url", and
 * boolean "multi_language".
 */
package com.valrino.data.config.local;

import androidx.datastore.preferences.core.Preferences.Key;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class ConfigPreferenceKeys {

    public static final Key<String> afcnKey = PreferencesKeys.stringKey("afcn");
    public static final Key<String> adidKey = PreferencesKeys.stringKey("adid");
    public static final Key<String> loginUrlKey = PreferencesKeys.stringKey("login_url");
    /**
     * Boolean-typed, unlike the other three, so values read or written through it are Booleans.
     */
    public static final Key<Boolean> multiLanguageKey = PreferencesKeys.booleanKey("multi_language");
}
