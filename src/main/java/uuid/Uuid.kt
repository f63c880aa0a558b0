/*
 * Immutable 128-bit identifier stored as two longs, which drive its ordering, hashing and text
 * form. Java serialization always goes through UuidProxy via writeReplace, and readObject rejects
 * any stream that tries to restore this class directly.
 */
package uuid

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

class Uuid(private val mostSignificantBits: Long, private val leastSignificantBits: Long) :
        Comparable<Uuid>,
        Serializable {
    private fun writeReplace(): Any = UuidProxy(mostSignificantBits, leastSignificantBits)

    // Direct deserialization is rejected; instances are restored through UuidProxy.
    @Throws(InvalidObjectException::class) private fun readObject(inputStream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    /**
     * XOR with Long.MIN_VALUE flips the sign bit, so a signed compare yields unsigned order;
     * 0x8000000000000000 then ranks above 0x7FFFFFFFFFFFFFFF. The high halves decide unless they
     * are equal.
     */
    override fun compareTo(other: Uuid): Int =
        if (this.mostSignificantBits != other.mostSignificantBits) {
            java.lang.Long.compare(
                    this.mostSignificantBits xor Long.MIN_VALUE,
                    other.mostSignificantBits xor Long.MIN_VALUE)
        } else {
            java.lang.Long.compare(
                    this.leastSignificantBits xor Long.MIN_VALUE,
                    other.leastSignificantBits xor Long.MIN_VALUE)
        }

    override fun equals(other: Any?): Boolean =
        this === other ||
                (other is Uuid &&
                        this.mostSignificantBits == other.mostSignificantBits &&
                        this.leastSignificantBits == other.leastSignificantBits)

    override fun hashCode(): Int {
        // Folds 128 bits into 32 by XORing the two halves, then XORing the upper and lower 32 bits
        // of that; equal values always share a hash.
        val hilo = mostSignificantBits xor leastSignificantBits
        return (hilo shr 32).toInt() xor hilo.toInt()
    }

    override fun toString(): String {
        // Fills a 36-byte buffer in the 8-4-4-4-12 layout, with a.a_2.t writing each group and
        // dashes at indexes 8, 13, 18 and 23.
        val data = ByteArray(36)
        a.a_2.t(mostSignificantBits, data, 0, 0, 4)
        data[8] = '-'.code.toByte()
        a.a_2.t(mostSignificantBits, data, 9, 4, 6)
        data[13] = '-'.code.toByte()
        a.a_2.t(mostSignificantBits, data, 14, 6, 8)
        data[18] = '-'.code.toByte()
        a.a_2.t(leastSignificantBits, data, 19, 0, 2)
        data[23] = '-'.code.toByte()
        a.a_2.t(leastSignificantBits, data, 24, 2, 8)
        return String(data, I8.a_2.a)
    }

    companion object {
        @JvmField val NIL = Uuid(0, 0)

    }
}
