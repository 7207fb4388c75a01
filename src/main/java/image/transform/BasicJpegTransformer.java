/*
 * Decodes JPEG bytes into a Bitmap once, collects rotation and flips into one Matrix, and records
 * a target size, crop rectangle and byte budget through setters. encode applies these in a fixed
 * order: first the matrix over the source region from (0,0) of the target size, then the crop on
 * the transformed image, then a downscale to the budget. It then compresses to JPEG at quality 100
 * and recycles the bitmap.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterReader;
import java.nio.Buffer;

public class BasicJpegTransformer implements ImageTransformer {

    private static final String TAG = "BasicJpegTransformer";
    public Buffer buffer;
    private FilterReader reader;
    private Thread worker;
    private Bitmap bitmap;
    private Matrix matrix;
    private int targetWidth;
    private int targetHeight;
    private long maxBytes;
    private Rect cropRect;

    public BasicJpegTransformer(byte[] data) {
        // BitmapFactory returns null for bytes it cannot decode, in which case the first later
        // call on bitmap throws a NullPointerException.
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Starts as identity. Rotations and flips are post-concatenated, so the order of the calls
        // changes the result.
        matrix = new Matrix();
    }

    private File getCacheFile() {
        return null;
    }

    private IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    public void setRotation(int degrees) {
        // Appends to earlier transforms; two calls of 90 give a total of 180.
        matrix.postRotate(degrees);
    }

    @Override
    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public void setCropRect(Rect rect) {
        cropRect = rect;
    }

    @Override
    public byte[] encode() {

        long start = System.currentTimeMillis();
        // The target size picks a region starting at the top-left of the decoded image before
        // rotation, and 0 means the full side. The region must lie inside the bitmap or
        // createBitmap throws.
        Bitmap bm = Bitmap.createBitmap(bitmap, 0, 0,
                targetWidth > 0 ? targetWidth : bitmap.getWidth(),
                targetHeight > 0 ? targetHeight : bitmap.getHeight(),
                matrix, false);
        bitmap = bm;
        long end = System.currentTimeMillis();
        long time = end - start;
        System.out.println("time = " + time);
        if (cropRect != null) {
            start = System.currentTimeMillis();
            // The crop rectangle is in the coordinates of the already rotated and flipped bitmap,
            // which is why ImageProcessor swaps sizes for 90 and 270 degree orientations.
            bitmap = Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            end = System.currentTimeMillis();
            time = end - start;
            System.out.println("time = " + time);
        }
        if (maxBytes > 0) {
            // Runs only with a positive budget, after cropping, so the budget applies to the final
            // size.
            int[] ints = fitToBytes(bitmap.getWidth(), bitmap.getHeight(), maxBytes);
            bitmap = Bitmap.createScaledBitmap(bitmap, ints[0], ints[1], false);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] data = bos.toByteArray();
        int size = bos.size();
        System.out.println("size = " + size);
        // After recycling, the bitmap can no longer be drawn from, so each instance encodes once.
        bitmap.recycle();

        return data;
    }

    // Shrinks both sides by 1% per step until the estimated pixel buffer fits into maxBytes.
    private int[] fitToBytes(int width, int height, long maxBytes) {
        // Each step truncates to int, so sides strictly decrease and the loop ends. For 1000x800
        // with a budget of 2,000,000, the 3,200,000 estimate needs each side cut to about 0.79. A
        // tiny budget can drive a side to 0, which createScaledBitmap rejects.
        while (area(width, height) > maxBytes) {
            width *= 0.99f;
            height *= 0.99f;
        }
        return new int[]{width, height};
    }

    private long area(int width, int height) {
        // An estimate of 4 bytes per pixel (Float.BYTES), not the compressed JPEG size.
        return width * height * Float.BYTES;
    }

    @Override
    public int getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setTargetWidth(int targetWidth) {
        this.targetWidth = targetWidth;
    }

    @Override
    public void setTargetHeight(int targetHeight) {
        this.targetHeight = targetHeight;
    }

    @Override
    public void flipHorizontal() {
        // Mirrors about the centre of the decoded, unrotated bitmap; the centre uses integer
        // division.
        matrix.postScale(-1, 1, getWidth() / 2, getHeight() / 2);
    }

    @Override
    public void flipVertical() {
        matrix.postScale(1, -1, getWidth() / 2, getHeight() / 2);
    }

    /** As in encode, an unset (zero) target is the whole picture. */
    @Override
    public int getTargetHeight() {
        return targetHeight > 0 ? targetHeight : getHeight();
    }

    @Override
    public int getTargetWidth() {
        return targetWidth > 0 ? targetWidth : getWidth();
    }

    protected Process getProcess() {
        return null;
    }

    protected Cloneable getCloneable() {
        return null;
    }
}
