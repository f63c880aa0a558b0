/*
 * Reads an InputStream fully into one byte array. toByteArray fills a queue of ever larger buffers
 * until end of stream, then joinBuffers copies them in order into one array of exactly the bytes
 * read.
 */
package app.io.bytes;

import com.google.common.io.ByteStreams;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamUtils {
    static {
        ByteStreams.nullOutputStream();
    }

    /**
     * Takes buffers from the head of the queue, so size must not exceed the queued bytes or remove
     * throws. When the first buffer holds exactly size bytes it is returned without copying.
     */
    public static byte[] joinBuffers(ArrayDeque buffers, int size) {
        if (buffers.isEmpty()) {
            return new byte[0];
        }
        byte b[] = (byte[]) buffers.remove();
        if (b.length == size) {
            return b;
        }
        int remaining = size - b.length;
        // copyOf keeps the first buffer and pads or cuts it to size; each later chunk fills from
        // offset size - remaining. Example: buffers of 128 and 512 with size 300 copy 128 bytes,
        // then 172.
        byte[] base = Arrays.copyOf(b, size);
        while (remaining > 0) {
            byte[] chunk = (byte[]) buffers.remove();
            int count = Math.min(remaining, chunk.length);
            int rest = remaining - count;
            System.arraycopy(chunk, 0, base, size - remaining, count);
            remaining = rest;
        }
        return base;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        int totalLen = 0;
        // highestOneBit(0) is 0, so this evaluates to 128.
        int initialBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        ArrayDeque buffers = new ArrayDeque(20);

        int buffSize = Integer.MAX_VALUE - 8;

        while (totalLen < buffSize) {
            // The last buffer shrinks so that totalLen never passes the cap.
            int newBufELen = Math.min(initialBufferSize, buffSize - totalLen);
            byte[] newBuf = new byte[newBufELen];
            buffers.add(newBuf);
            int newBufRemaining = newBufELen;
            int newBufCopyLen = 0;
            while (newBufRemaining > 0) {
                int bytesRead = in.read(newBuf, newBufCopyLen, newBufRemaining);
                if (bytesRead == -1) {
                    // A partly filled last buffer is allowed: totalLen stops joinBuffers from
                    // copying its unused tail.
                    return joinBuffers(buffers, totalLen);
                }

                newBufCopyLen += bytesRead;
                totalLen += bytesRead;
                newBufRemaining -= bytesRead;
            }
            // Buffers grow fourfold while small, then double.
            long nextBufELen = (long)initialBufferSize * (initialBufferSize < 4096 ? 4 : 2);
            // Sizes run 128, 512, 2048, 8192, 16384 and onward; saturatedCast clamps an overflow
            // to Integer.MAX_VALUE.
            initialBufferSize = Ints.saturatedCast(nextBufELen);
        }

        // One more byte after the cap means the input cannot fit in a single array.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        } else {
            return joinBuffers(buffers, totalLen);
        }
    }

}
