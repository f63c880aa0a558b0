/*
 * Decodes variable-length integers whose byte count is marked by the first set bit of the leading
 * byte. readVarint reads that byte, picks the length, reads the rest into the shared buffer and
 * hands it to decodeValue. bytesRead records that the first byte is already consumed, so a call
 * that throws while reading the rest resumes with the stored varintLength.
 */
package app.media.ebml;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public final class VarintReader {
    public static final long[] lengthMasks = new long[]
            {0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L};
    public final byte[] buffer = new byte[8];
    public int bytesRead;
    public int varintLength;

    /**
     * Example: bytes 0x41 0x02 with length 2 and removeMask give 0x41 & ~0x40 = 1, then 1 << 8 | 2
     * = 258.
     */
    public static long decodeValue(byte[] buffer, int length, boolean removeMask) {
        long value = buffer[0] & 0xFFL;
        if (removeMask) {
            value &= ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }
        return value;
    }

    // Returns -1 at the end of input and -2 when the varint is longer than maxLength.
    public final long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeMask, int maxLength) throws IOException {
        int state = bytesRead;
        byte[] buffer = this.buffer;
        if (state == 0) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1L;
            }

            // The first set bit picks the length: 0x80 means 1 byte and 0x01 means 8. A zero first
            // byte matches no mask.
            int firstByte = buffer[0] & 0xFF;
            int i = 0;
            while (true) {
                if (i >= 8) {
                    i = -1;
                    break;
                }
                if ((firstByte & lengthMasks[i]) != 0L) {
                    i = i + 1;
                    break;
                }
                ++i;
            }
            varintLength = i;
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            bytesRead = 1;
        }
        int length = varintLength;
        // An over-long varint leaves its first byte consumed and the rest unread.
        if (length > maxLength) {
            bytesRead = 0;
            return -2L;
        }
        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        // Resetting the state before decoding makes the next call start at a new first byte.
        bytesRead = 0;
        return decodeValue(buffer, varintLength, removeMask);
    }

}
