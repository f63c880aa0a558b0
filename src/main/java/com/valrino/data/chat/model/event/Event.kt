package com.valrino.data.chat.model.event

/**
 * An incoming socket event parsed from its payload; type names the socket event it came from.
 */
interface Event {
    /**
     * Each event class shown returns one fixed value for its kind.
     */
    val type: Events
}
