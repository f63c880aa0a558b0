/*
 * Runs one parameterless action picked by kind over the two stored values first and second. Most
 * kinds pass second, or one of its fields, to the consumer held in first and return Unit. Kind 5
 * toggles a selected chat message held in the value of second. Kind 8 reads HTTP/2 frames to the
 * end and then closes the session and the reader. Kind 10 and the fallback return values computed
 * from second.
 */
package app.ui.lambda

import androidx.compose.material3.U_2
import androidx.compose.runtime.d0_2

import collections.ResultList

import com.valrino.core.model.PlaybackSpeed
import com.valrino.core.model.TopItem
import com.valrino.core.model.chat.ChatEmote
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.chat.model.Message
import com.valrino.domain.config.model.Social
import com.valrino.domain.user.model.DefaultPhoto
import com.valrino.domain.video.model.Video

import http2.FrameReader
import http2.Http2Session
import http2.StreamErrorCode

import ioutil.Closeables

import java.io.IOException
import java.util.Collections

import kotlin.reflect.jvm.internal.impl.descriptors.impl.v_2
import kotlin.reflect.jvm.internal.impl.descriptors.u_2
import kotlin.reflect.jvm.internal.impl.types.S_2
import kotlin.reflect.jvm.internal.impl.types.k0_2

import model.ContentItem

import storage.StorageModes

import functions.Action
import functions.Consumer

class DeferredAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Action {

    /**
     * Accepts its arguments in the order (second, flag, first, kind) and forwards them as (kind,
     * first, second).
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) : this(kind, first, second)

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val onPlayVideo = first as Consumer<String>
                val video = second as Video
                onPlayVideo.invoke(
                    video.uid.ifEmpty {
                        video.uuid
                    }
                )
                Unit
            }

            1 -> {
                (first as Consumer<TeamTabData>).invoke(second as TeamTabData)
                Unit
            }

            2 -> {
                (first as Consumer<Any?>).invoke((second as TopItem).tags)
                Unit
            }

            3 -> {
                (first as Consumer<ContentItem>).invoke(second as ContentItem)
                Unit
            }

            4 -> {
                (first as Consumer<String>).invoke((second as Social).link)
                Unit
            }

            5 -> {
                val message = first as Message
                val lastDeletedChatMessage = second as d0_2<Message?>
                // Selecting the already selected message clears the selection
                lastDeletedChatMessage.value = if (message.messageId == lastDeletedChatMessage.value?.messageId) {
                    null
                } else {
                    message
                }
                Unit
            }

            6 -> {
                (first as Consumer<ChatEmote>).invoke(second as ChatEmote)
                Unit
            }

            7 -> {
                (first as Consumer<PlaybackSpeed>).invoke(second as PlaybackSpeed)
                Unit
            }

            8 -> {
                val connection = second as Http2Session
                val reader = first as FrameReader
                var connectionErrorCode = StreamErrorCode.INTERNAL_ERROR
                var streamErrorCode = StreamErrorCode.INTERNAL_ERROR
                var errorException: IOException? = null
                // Reads frames until the stream ends, then closes the connection with matching error codes
                try {
                    // The first frame is read with true and must succeed, otherwise the
                    // IOException becomes PROTOCOL_ERROR for both codes; later frames are read
                    // with false until nextFrame returns false.
                    if (!reader.nextFrame(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (reader.nextFrame(false, this)) {
                    }
                    // A clean end of input closes the connection with NO_ERROR and its streams
                    // with CANCEL.
                    connectionErrorCode = StreamErrorCode.NO_ERROR
                    streamErrorCode = StreamErrorCode.CANCEL
                } catch (e: IOException) {
                    errorException = e
                    connectionErrorCode = StreamErrorCode.PROTOCOL_ERROR
                    streamErrorCode = StreamErrorCode.PROTOCOL_ERROR
                } finally {
                    // An exception other than IOException skips both assignments and leaves
                    // INTERNAL_ERROR for both codes; the finally block still closes the connection
                    // before the reader.
                    connection.close(connectionErrorCode, streamErrorCode, errorException)
                    Closeables.closeQuietly(reader)
                }
                Unit
            }

            9 -> {
                (first as Consumer<DefaultPhoto>).invoke(second as DefaultPhoto)
                Unit
            }

            10 -> {
                val attributes = S_2.c
                val constructor = (second as kotlin.reflect.jvm.internal.impl.descriptors.impl.i_2).f()
                val arguments = Collections.emptyList<Any?>()
                val scopeFactory = U_2(this, 3)
                val storage = StorageModes.NO_LOCKS
                // Passes an empty argument list, a scope whose storage uses StorageModes.NO_LOCKS,
                // and the f() result of second, then returns what g.s produces.
                kotlin.reflect.jvm.internal.impl.types.g.s(
                    arguments,
                    kotlin.reflect.jvm.internal.impl.resolve.scopes.l_2(storage, scopeFactory),
                    attributes,
                    constructor,
                    false
                )
            }

            else -> {
                // Maps each element of l() on second through b_4 with first, keeping iteration
                // order; an empty collection yields an empty ResultList.
                val result = ResultList<Any?>()
                for (descriptor in (second as v_2).l() as Collection<u_2>) {
                    result.add(descriptor.b_4(first as k0_2))
                }
                result
            }
        }
    }
}
