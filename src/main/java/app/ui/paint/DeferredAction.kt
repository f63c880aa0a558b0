/*
 * Runs one of two deferred tasks chosen by kind: unpacking a size and creating a shader, or
 * sending one ping on a SocketConnection. For the ping, the ping state is checked and updated
 * under the connection's lock, while failing the socket or writing the frame happens after the
 * lock is released.
 */
package app.ui.paint

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import java.io.IOException
import java.net.SocketTimeoutException
import okio.ByteString
import websocket.FrameWriter
import websocket.SocketConnection

/**
 * Shared function object. Kind 0 creates the shader of a brush for the packed size in [argument].
 * Any other kind sends a ping on a web socket and returns [argument].
 */
class DeferredAction(
    val subject: Any,
    val kind: Int,
    val argument: Long,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // The high 32 bits hold the width's float bits and the low 32 bits the height's.
            0 -> (subject as ShaderBrush).createShader(
                Size(Float.fromBits((argument shr 32).toInt()), Float.fromBits(argument.toInt())),
            )
            else -> {
                val realCall = subject as SocketConnection
                val cancelableSize = argument
                run ping@{
                    var outgoingFrameAction: FrameWriter? = null
                    var failedPingCount = -1
                    synchronized(realCall) {
                        if (realCall.failed) return@ping
                        outgoingFrameAction = realCall.writer ?: return@ping
                        // A ping still awaiting its pong means the previous ping went unanswered;
                        // with pongCount 3, the failure message reports 2 successful ping/pongs. A
                        // failed socket or a missing writer ends the task without sending
                        // anything.
                        failedPingCount = if (realCall.awaitingPong) realCall.pongCount else -1
                        realCall.pongCount++
                        realCall.awaitingPong = true
                    }
                    if (failedPingCount != -1) {
                        realCall.failWebSocket(
                            SocketTimeoutException("sent ping but didn't receive pong within ${realCall.pingIntervalMillis}ms (after ${failedPingCount - 1} successful ping/pongs)"),
                        )
                    } else {
                        try {
                            outgoingFrameAction!!.writePing(ByteString.EMPTY)
                        } catch (e: IOException) {
                            realCall.failWebSocket(e)
                        }
                    }
                }
                cancelableSize
            }
        }
}
