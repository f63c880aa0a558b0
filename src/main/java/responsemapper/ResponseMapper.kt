package responsemapper

import com.valrino.data.chat.model.response.SocketResponse

/**
 * Parses the acknowledgement arguments of one socket request into its SocketResponse.
 */
fun interface ResponseMapper {
    /**
     * A null result stands for no response, and callers must handle it.
     */
    fun map(args: List<Any?>): SocketResponse?
}
