package com.valrino.domain.chat.model

/**
 * The server's profanity verdict on one message.
 */
data class Profanity(val isProfanity: Boolean)
