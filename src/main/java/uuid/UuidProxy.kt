/*
 * Carries a UUID across Java serialization as exactly two longs, high half first. writeExternal
 * and readExternal must keep that order, since the stream holds only those bare values.
 * readResolve turns the filled proxy into a kotlin.uuid.Uuid, returning the shared NIL instance
 * when both halves are zero.
 */
package uuid

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/*
 * Serialization proxy that stores a [Uuid] as its two 64-bit halves.
 */
@OptIn(ExperimentalUuidApi::class)
class UuidProxy(
    private var mostSignificantBits: Long,
    private var leastSignificantBits: Long
) : Externalizable {

    /** Deserialization creates the proxy through this constructor, then calls readExternal. */
    constructor() : this(0L, 0L)

    private fun readResolve(): Any {
        return if (mostSignificantBits == 0L && leastSignificantBits == 0L) { // nil
            Uuid.NIL
        } else {
            // fromLongs rebuilds the value from the same two halves that readExternal filled in.
            Uuid.fromLongs(mostSignificantBits, leastSignificantBits)
        }
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        mostSignificantBits = input.readLong()
        leastSignificantBits = input.readLong()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSignificantBits)
        output.writeLong(leastSignificantBits)
    }

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
