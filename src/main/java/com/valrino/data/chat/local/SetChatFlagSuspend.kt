/*
 * Sets the isReadTerm preference to true; this code never sets it back to false.
 */
package com.valrino.data.chat.local

import androidx.datastore.preferences.core.MutablePreferences

internal val SetChatFlagSuspend: suspend (MutablePreferences) -> Unit = {
    it[ChatPreferenceKeys.isReadTerm] = true
}
