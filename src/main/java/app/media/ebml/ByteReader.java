package app.media.ebml;

import extractor.ExtractorInput2;

import tracks.TrackOutput;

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
    public final long readBytesAsLong(ExtractorInput2 input, int length) {
        long value = 0L;
        byte[] buffer = this.buffer;
        input.readFully(buffer, 0, length);
        for (int i = 0; i < length; i++) {
            value = value << 8 | buffer[i] & 255;
        }
        // With length 8 and a top bit of 1, the result is negative.
        return value;
    }

}
