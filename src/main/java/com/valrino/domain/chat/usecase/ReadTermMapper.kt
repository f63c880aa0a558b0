/*
 * Passes on just the read-term flag, which may be null, from each chat preferences record.
 */
package com.valrino.domain.chat.usecase

import com.valrino.data.chat.model.data.ChatPreferencesDTO
import kotlinx.coroutines.flow.FlowCollector

class ReadTermMapper(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<ChatPreferencesDTO> {
    override suspend fun emit(
        value: ChatPreferencesDTO
    ) = downstream.emit(value.isReadTerm)
}
