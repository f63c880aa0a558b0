package socket

import com.valrino.data.chat.model.request.SocketRequest
import com.valrino.data.chat.model.response.SocketResponse
import com.valrino.data.chat.remote.SocketManager
import com.valrino.data.chat.remote.SocketResponseListener
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Sends chat requests over the manager's socket and waits for their acknowledgement.
 */
class Socket(private val manager: SocketManager) {

    /** The acknowledgement parsed as T; null when not connected, unmapped or of another type. */
    suspend inline fun <reified T : SocketResponse> sendRequest(request: SocketRequest): T? =
        send(request) as? T

    /** Emits the request under its method with the payload its request mapper builds. */
    suspend fun send(request: SocketRequest): SocketResponse? {
        // With no socket, or no mapper for the request's method, nothing is emitted and the caller
        // gets null.
        val socket = manager.socket ?: return null
        val payload = manager.requestMappers[request.method]?.map(request) ?: return null
        // The call stays suspended until the listener resumes the continuation or the caller is
        // cancelled.
        return suspendCancellableCoroutine { continuation ->
            socket.emit(request.method, arrayOf(payload), SocketResponseListener(manager, request, continuation))
        }
    }
}
