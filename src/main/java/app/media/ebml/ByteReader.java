/*
 * Groups fields for parser state with a helper that reads fixed-width big-endian unsigned integers
 * through the shared 8-byte buffer.
 */
package app.media.ebml;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ByteReader {
    public TrackOutput trackOutput;
    public final byte[] buffer = new byte[8];
    public int readState;
    public final VarintReader varintReader = new VarintReader();
    public final ArrayDeque pendingBuffers = new ArrayDeque<>();
    public int depth;
    public long lastValue;

    // Reads length bytes as a big-endian unsigned value.
    public final long readBytesAsLong(ExtractorInput input, int length) throws IOException {
        long value = 0L;
        byte[] buffer = this.buffer;
        // length must not exceed 8, the buffer size, and 8 bytes can give a negative long. The &
        // 255 stops sign extension. Example: bytes 01 02 give 258.
        input.readFully(buffer, 0, length);
        for (int i = 0; i < length; i++) {
            value = value << 8 | buffer[i] & 255;
        }
        return value;
    }

}
