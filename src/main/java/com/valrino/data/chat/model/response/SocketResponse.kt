package com.valrino.data.chat.model.response

/**
 * The parsed acknowledgement the server sends back for one socket request.
 */
interface SocketResponse
