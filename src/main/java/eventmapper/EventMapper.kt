package eventmapper

import com.valrino.data.chat.model.event.Event

/**
 * Parses the arguments of one incoming socket event into its Event; null when it cannot.
 */
fun interface EventMapper {
    /**
     * Return null rather than throw for arguments of an unexpected shape.
     */
    fun map(args: Array<out Any?>): Event?
}
