/*
 * Finds text boundaries on top of two abstract searches, and adds static helpers for screen
 * density, requirement tables, line-wrapped Base64 and float math. previousConfirmed and
 * nextConfirmed return a boundary only when the search can step once more beyond it. previous and
 * next forward the raw result. The companion helpers share no state with each other or with
 * instances.
 */
package app.display

import android.content.Context
import encoding.Base64Alphabet
import fontscale.FontScaleTables
import metadata.RequirementTable
import proto.RequirementTableProto
import unit.LinearFontScaling
import unit.ScreenDensity

/**
 * Subclasses supply previousBoundary and nextBoundary; this class treats -1 from either as "no
 * boundary".
 */
abstract class DisplayMathUtils : BoundaryFinder {
    abstract fun previousBoundary(offset: Int): Int

    abstract fun nextBoundary(offset: Int): Int

    /**
     * Example: if previousBoundary(9) gives 5 and previousBoundary(5) gives 0, the result is 5.
     * Had previousBoundary(5) returned -1, the result would be -1.
     */
    override fun previousConfirmed(offset: Int): Int {
        val previous = previousBoundary(offset)
        if (previous == -1) return -1
        val beforePrevious = previousBoundary(previous)
        return if (beforePrevious == -1) -1 else previous
    }

    /**
     * Mirrors previousConfirmed: nextBoundary is called again from the boundary it found, and only
     * a result other than -1 lets the first boundary through.
     */
    override fun nextConfirmed(offset: Int): Int {
        val next = nextBoundary(offset)
        if (next == -1) return -1
        val afterNext = nextBoundary(next)
        return if (afterNext == -1) -1 else next
    }

    override fun next(offset: Int): Int = nextBoundary(offset)

    override fun previous(offset: Int): Int = previousBoundary(offset)

    companion object {
        @JvmStatic
        fun createDensity(context: Context): ScreenDensity {
            val density = context.getResources().getDisplayMetrics().density
            val fontScale = context.getResources().getConfiguration().fontScale
            // When FontScaleTables.forScale gives null for this scale, a LinearFontScaling over
            // the same scale is used instead.
            return ScreenDensity(density, fontScale, FontScaleTables.forScale(fontScale) ?: LinearFontScaling(fontScale))
        }

        @JvmStatic
        fun requirementTable(table: RequirementTableProto): RequirementTable {
            // A proto with no requirements maps to the shared RequirementTable.EMPTY instead of a
            // new table.
            return if (table.requirementCount == 0) {
                RequirementTable.EMPTY
            } else {
                RequirementTable(table.requirementList)
            }
        }

        // Encodes to Base64 with '=' padding and a line feed after every 19 groups and at the end.
        @JvmStatic
        fun encodeBase64(bs: ByteArray): ByteArray {
            val length = bs.size
            val alphabet = Base64Alphabet.STANDARD
            // Each full or partial 3-byte group takes 4 chars. One line feed is added for each
            // started line of 57 bytes, that is 19 groups of 3. Example: 58 bytes give 20 groups,
            // so 80 chars plus 2 line feeds, 82 bytes in all.
            var encodedSize = length / 3 * 4
            if (length % 3 > 0) {
                encodedSize += 4
            }
            // Empty input gets an empty array; the loop then falls through every check and returns
            // it without writing anything.
            val out = ByteArray(if (length > 0) encodedSize + ((length - 1) / 57 + 1) else encodedSize)
            var inIndex = 0
            var outIndex = 0
            var groupsLeft = 19
            while (true) {
                val next = inIndex + 3
                if (next <= length) {
                    val bits = ((bs[inIndex].toInt() and 0xff) shl 16) or
                        ((bs[inIndex + 1].toInt() and 0xff) shl 8) or
                        (bs[inIndex + 2].toInt() and 0xff)
                    out[outIndex] = alphabet[(bits shr 18) and 0x3f]
                    out[outIndex + 1] = alphabet[(bits shr 12) and 0x3f]
                    out[outIndex + 2] = alphabet[(bits shr 6) and 0x3f]
                    out[outIndex + 3] = alphabet[bits and 0x3f]
                    inIndex = next
                    // After the 19th group of a line, a line feed follows and the counter starts
                    // over.
                    if (--groupsLeft == 0) {
                        out[outIndex + 4] = 10
                        outIndex += 5
                        groupsLeft = 19
                    } else {
                        outIndex += 4
                    }
                    continue
                }
                if (inIndex == length - 1) {
                    // One leftover byte is shifted left by 4 to fill two 6-bit chars; two pads and
                    // the final line feed follow.
                    val bits = (bs[inIndex].toInt() and 0xff) shl 4
                    out[outIndex] = alphabet[(bits shr 6) and 0x3f]
                    out[outIndex + 1] = alphabet[bits and 0x3f]
                    out[outIndex + 2] = 61
                    out[outIndex + 3] = 61
                    out[outIndex + 4] = 10
                    return out
                }
                if (inIndex == length - 2) {
                    // Two leftover bytes are shifted left by 2 to fill three 6-bit chars; one pad
                    // and the final line feed follow.
                    val bits = ((bs[inIndex].toInt() and 0xff) shl 10) or
                        ((bs[inIndex + 1].toInt() and 0xff) shl 2)
                    out[outIndex] = alphabet[(bits shr 12) and 0x3f]
                    out[outIndex + 1] = alphabet[(bits shr 6) and 0x3f]
                    out[outIndex + 2] = alphabet[bits and 0x3f]
                    out[outIndex + 3] = 61
                    out[outIndex + 4] = 10
                    return out
                }
                // When the input ends on a group boundary, a closing line feed is written only if
                // the last line was not already ended by the 19-group rule. A groupsLeft of 19
                // signals that it was.
                if (outIndex > 0 && groupsLeft != 19) {
                    out[outIndex] = 10
                }
                return out
            }
        }

        @JvmStatic
        fun cubeRoot(value: Float): Float {
            // Bit-level initial estimate, refined by two Newton steps.
            var r = java.lang.Float.intBitsToFloat(
                ((java.lang.Float.floatToRawIntBits(value).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
            )
            // Each step is r − (r³ − value)/(3r²), rewritten as r − (r − value/r²)/3.
            r -= (r - value / (r * r)) * (1.0f / 3.0f)
            r -= (r - value / (r * r)) * (1.0f / 3.0f)
            return r
        }

        @JvmStatic
        fun lerp(value: Float, target: Float, progress: Float): Float {
            // progress 0 gives value, 1 gives target and 0.5 the midpoint; progress outside 0..1
            // extrapolates.
            return (1 - progress) * value + progress * target
        }

        @JvmStatic
        fun lerpInt(position: Float, value: Int, target: Int): Int {
            // The scaled difference is rounded before value is added. Example: position 0.5, value
            // 10, target 13 gives round(1.5) = 2, so the result is 12.
            return java.lang.Math.round(position * (target - value).toDouble()).toInt() + value
        }
    }
}
