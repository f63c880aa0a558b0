/*
 * One boolean flag, declared without any Moshi JSON key mapping.
 */
package com.valrino.data.chat.model.data

data class ChatPreferencesDTO(val isReadTerm: Boolean)
