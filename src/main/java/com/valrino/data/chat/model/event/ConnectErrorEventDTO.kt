package com.valrino.data.chat.model.event

/**
 * A failed connection; exception holds the arguments the socket gave with "connect_error".
 */
class ConnectErrorEventDTO(
    val exception: Array<out Any?>
) : Event {
    /**
     * Every connect error maps to ConnectError, whatever arguments the socket passed.
     */
    override val type get() = Events.ConnectError
}
