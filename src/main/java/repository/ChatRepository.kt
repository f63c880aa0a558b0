/*
 * Turns a chat config into a stream of socket events. A callbackFlow whose block opens the
 * manager's socket with the config's address and reconnection settings is handed to ChatConfigFlow
 * together with the event mappers and the config. The block runs each time that callback flow is
 * collected, so each collection opens its own socket connection.
 */
package repository

import com.valrino.core.model.chat.ChatConfig
import com.valrino.data.chat.model.data.SocketConfig
import com.valrino.data.chat.remote.SocketManager
import com.valrino.data.chat.remote.connectSocket
import com.valrino.domain.chat.model.SocketEvent
import com.valrino.domain.chat.usecase.ChatConfigFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import registry.SocketEventMappers

/** The chat room's socket events: connects the manager's socket for the config and maps each event. */
class ChatRepository(
    private val manager: SocketManager,
    private val mappers: SocketEventMappers,
) {
    /**
     * The result is cast to Flow<SocketEvent> without a type check; element types are checked only
     * where elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(config: ChatConfig): Flow<SocketEvent> = ChatConfigFlow(
        callbackFlow {
            connectSocket(
                SocketConfig(
                    url = config.ipHermesWs,
                    reconnectionDelay = config.connectionSetting.reconnectionDelay,
                    randomizationFactor = config.connectionSetting.randomizationFactor,
                    reconnectionDelayMax = config.connectionSetting.reconnectionDelayMax,
                    reconnectionAttempts = config.connectionSetting.reconnectionAttempts,
                ),
                manager,
            )
        },
        mappers,
        config,
    ) as Flow<SocketEvent>
}
