/*
 * Ack callback that completes a suspended socket request. The request's method selects a
 * ResponseMapper, the ack arguments are mapped into a SocketResponse, and the waiting coroutine is
 * resumed with it.
 */
package com.valrino.data.chat.remote

import com.valrino.data.chat.model.request.SocketRequest
import com.valrino.data.chat.model.response.SocketResponse
import com.squareup.moshi.JsonDataException
import io.socket.client.Ack
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SocketResponseListener(
    private val manager: SocketManager,
    private val request: SocketRequest,
    private val continuation: Continuation<SocketResponse?>,
) : Ack {

    override fun call(vararg traceId: Any?) {
        val responseMapper = manager.responseMappers[request.method]
        // The result is null when no mapper exists for the method or the JSON does not fit, while
        // other exceptions propagate.
        val response: SocketResponse? = try {
            responseMapper?.map(traceId.toList())
        } catch (e: JsonDataException) {
            Timber.e(e)
            null
        }
        Timber.d("Socket-> ResponseReceived: [${request.method}] $response")
        // The caller receives null instead of an exception on mapping failure.
        continuation.resume(response)
    }
}
