package com.valrino.data.chat.local

import androidx.datastore.preferences.core.Preferences
import com.valrino.data.chat.model.data.ChatPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to a ChatPreferencesDTO; a missing flag counts as false.
internal class ChatPreferencesMapper(
    private val upstream: FlowCollector<ChatPreferencesDTO>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // A preferences set that has never stored the flag maps to false instead of failing.
        val enabled = value[ChatPreferenceKeys.isReadTerm] ?: false
        upstream.emit(ChatPreferencesDTO(enabled))
    }
}
