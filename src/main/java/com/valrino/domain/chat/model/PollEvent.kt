package com.valrino.domain.chat.model

import com.valrino.core.model.chat.Poll

/**
 * A change to the room's poll.
 */
sealed interface PollEvent {
    /** A new poll was opened. */
    data class CreatePoll(val poll: Poll) : PollEvent
}
