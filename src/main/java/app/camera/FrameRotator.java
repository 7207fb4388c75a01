/*
 * Rotates a camera frame clockwise by 0, 90, 180 or 270 degrees. The frame has a full-size luma
 * plane followed by interleaved two-byte chroma pairs, one pair per 2x2 pixel block. The
 * constructor maps each source pixel to its rotated position and copies its luma and chroma bytes
 * there. getData then returns the new buffer.
 */
package app.camera;

import java.io.FileReader;
import java.io.ObjectOutputStream;

public class FrameRotator {

    protected ClassCircularityError lastError;
    public FileReader reader;
    private NoSuchMethodError writeError;
    private ObjectOutputStream output;
    private byte[] rotatedData;

    /**
     * data must hold at least width*height luma bytes plus the chroma rows that follow them;
     * shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public FrameRotator(byte[] data, int imageWidth, int imageHeight, int rotation) {
        // With rotation 0 no flag below is set, so the loop still runs and replaces this with a
        // byte-for-byte copy.
        if (rotation == 0) {
            rotatedData = data;
        }
        // Rejects values such as 45, -90 or 360.
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }
        byte[] yuv = new byte[data.length];
        // Flags per angle: 90 gives swap and flipX; 180 gives flipX and flipY; 270 gives swap and
        // flipY.
        final boolean swap = rotation % 180 != 0;
        final boolean flipX = rotation % 270 != 0;
        final boolean flipY = rotation >= 180;
        for (int j = 0; j < imageHeight; j++) {
            for (int i = 0; i < imageWidth; i++) {
                final int yIn = j * imageWidth + i;
                // Chroma rows are shared by two luma rows and pairs by two columns. With width 4
                // and height 4, pixel (i=3, j=5) reads index 16 + 2*4 + 2 = 26.
                final int uIn = imageWidth * imageHeight + (j >> 1) * imageWidth + (i & ~1);
                final int vIn = uIn + 1;
                final int wOut = swap ? imageHeight : imageWidth;
                final int hOut = swap ? imageWidth : imageHeight;
                int iSwapped = swap ? j : i;
                int jSwapped = swap ? i : j;
                // Trace at 90 degrees with a 4x2 input: pixel (0,0) swaps to (0,0), wOut becomes
                // 2, and flipX gives iOut 1. The top-left pixel lands top-right, which is a
                // clockwise turn.
                final int iOut = flipX ? wOut - iSwapped - 1 : iSwapped;
                final int jOut = flipY ? hOut - jSwapped - 1 : jSwapped;
                final int yOut = jOut * wOut + iOut;
                final int uOut = wOut * hOut + (jOut >> 1) * wOut + (iOut & ~1);
                final int vOut = uOut + 1;
                yuv[yOut] = (byte) (0xff & data[yIn]);
                // Each chroma pair is written once for every pixel of its 2x2 block, always with
                // the same values.
                yuv[uOut] = (byte) (0xff & data[uIn]);
                yuv[vOut] = (byte) (0xff & data[vIn]);
            }
        }
        rotatedData = yuv;
    }

    public byte[] getData() {
        return rotatedData;
    }

    protected Boolean computeFlag() {
        return null;
    }

    protected NoSuchFieldException fieldError() {
        return null;
    }
}
