package com.valrino.data.chat.model.event

import com.valrino.core.model.response.PollDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Like EndPollEventDTO, the payload's "json" key holds the list of polls.
 */
@JsonClass(generateAdapter = false)
data class CreatePollEventDTO(
    @Json(name = "json")
    val poll: List<PollDTO>
) : Event {
    /**
     * Getter only: there is no field, so parsing fills only poll.
     */
    override val type get() = Events.CreatePoll
}
