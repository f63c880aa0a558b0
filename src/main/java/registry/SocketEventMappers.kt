package registry

import app.chat.mapper.SocketEventMapper

/**
 * The socket event mappers keyed by event name.
 */
class SocketEventMappers(val mappers: Map<String, SocketEventMapper>)
