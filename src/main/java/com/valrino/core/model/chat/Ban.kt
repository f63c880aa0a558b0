package com.valrino.core.model.chat

/**
 * A user's ban in a chat room and when it ends.
 */
data class Ban(val isBan: Boolean, val timeout: Long)
