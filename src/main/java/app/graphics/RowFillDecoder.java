package app.graphics;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Decodes run-length coded rows of a 2-bit-per-pixel bitmap into a pixel array.
 * Each pass fills every other row, starting at row 0 or row 1.
 */
public final class RowFillDecoder {

    public final int[] codeTable = new int[4];
    public int width;
    public int height;
    public android.graphics.Rect bounds;
    public int[] rowData;
    public boolean decoding;
    public boolean alphaApplied;
    public int lastRowIndex = -1;
    public int lastColumnIndex = -1;

    /**
     * Fills rowData with codeTable colors for every other row of rect, starting at row 0 when
     * evenRows is true and row 1 otherwise. Stops quietly when the input runs out or a run would
     * pass the end of rowData.
     */
    public final void decodeRows(final ParsableBitArray reader, final boolean evenRows, final Rect rect, final int[] rowData) {

        final int width = rect.width();
        final int height = rect.height();

        int currentRow = evenRows ? 0 : 1;
        int pixelIndex = currentRow * width;

        for (; ; ) {
            int pos = 0;

            while (true) {
                int n = 0;
                int i = 1;
                int runLength;
                int ci;

                // Read nibbles until the code reaches the range its length prefix allows
                while (true) {
                    // Each nibble read multiplies i by 4, so a code is complete once its value
                    // reaches i. The cap of 64 ends the loop after at most four nibbles (16 bits).
                    if (n >= i || i > 64) {
                        // The low two bits choose the color and the remaining bits give the run
                        // length. For example, n = 0x1D gives color 1 and a run of 7.
                        ci = n & 3;
                        // Codes below 4 fill the rest of the row
                        runLength = n < 4 ? width : n >> 2;
                        break;
                    }
                    if (reader.bitsLeft() < 4) {
                        // Input ended before the row was complete
                        return;
                    }
                    n = n << 4 | reader.readBits(4);
                    i <<= 2;
                }

                // A run never spills into the next row, because it is clipped to the pixels left
                // in this row.
                final int k = Math.min(runLength, width - pos);
                if (k > 0) {
                    final int end = pixelIndex + k;
                    if (end > rowData.length) {
                        return;
                    }
                    Arrays.fill(rowData, pixelIndex, end, codeTable[ci]);
                    pos += k;
                    pixelIndex = end;
                }

                if (pos >= width) {
                    currentRow += 2;
                    if (currentRow >= height) {
                        return;
                    }
                    pixelIndex = currentRow * width;
                    // Every row begins on a byte boundary, so leftover bits after the last code of
                    // a row are skipped.
                    reader.byteAlign();
                    break;
                }
            }
        }
    }

    /**
     * Out-of-range indexes, negative ones included, fall back to entry 0, so the table must not be
     * empty.
     */
    public static int lookupOrFirst(final int[] table, final int index) {
        return (index >= 0 && index < table.length) ? table[index] : table[0];
    }

    /** Replaces the alpha byte with a 4-bit alpha level scaled to 8 bits. */
    public static int withAlpha(final int color, final int alpha) {
        // Multiplying by 0x11 copies the nibble into both halves of the byte, so 0xF becomes 0xFF
        // and 0x8 becomes 0x88.
        return (color & 0x00FFFFFF) | (alpha * 0x11 << 24);
    }
}
