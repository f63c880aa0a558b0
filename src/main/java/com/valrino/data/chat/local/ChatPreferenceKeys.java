/*
 * Declares the boolean DataStore preferences key stored under "is_read_term".
 */
package com.valrino.data.chat.local;

import androidx.datastore.preferences.core.Preferences.Key;

public abstract class ChatPreferenceKeys {

    public static final Key<Boolean> isReadTerm = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("is_read_term");
}
