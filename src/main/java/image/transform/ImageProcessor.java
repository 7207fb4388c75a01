/*
 * Turns raw camera JPEG bytes into corrected JPEG bytes. process builds a BasicJpegTransformer and
 * sets it up in this order: the EXIF orientation, then an optional aspect-ratio region
 * (SizeFitter), then an optional centred crop (CenterCropper), then an optional byte budget. It
 * then encodes once. Sizes go back and forth between the stored orientation, used for the target
 * region, and the displayed orientation, used for the aspect ratio and crop. They are exchanged
 * whenever the EXIF orientation turns the image a quarter turn.
 */
package image.transform;

import android.graphics.Rect;
import android.support.media.ExifInterface;

import app.camera.layout.SizePair;
import com.google.android.cameraview.AspectRatio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.NotActiveException;
import java.io.UnsupportedEncodingException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class ImageProcessor {
    /**
     * Read twice: once to decode the pixels and once to read the EXIF orientation.
     */
    private byte[] input;
    private SizePair targetSpec;
    /**
     * Zero, the default, or a negative value means no budget.
     */
    private long maxBytes;
    private AspectRatio aspectRatio;

    public ImageProcessor(byte[] data) {
        input = data;
    }

    private UnsupportedEncodingException encodingError() {
        return null;
    }

    private StringBuilder describe() {
        return null;
    }

    public void setMaxBytes(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public void setTargetSpec(SizePair spec) {
        this.targetSpec = spec;
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
    }

    public byte[] process() {
        ImageTransformer transformer = new BasicJpegTransformer(input);
        // Stored sizes, before any orientation is applied.
        int w = transformer.getWidth();
        int h = transformer.getHeight();

        ExifOrientation orient = new ExifOrientation(input);
        orient.applyOrientation(transformer);
        if (aspectRatio != null) {
            boolean rotated = orient.needsDimensionSwap();
            // For 90 and 270 degree orientations the stored sides are exchanged, so the aspect
            // ratio is fitted to the image as displayed.
            if (rotated) {
                int s = w;
                w = h;
                h = s;
            }
            new SizeFitter(w, h, aspectRatio, rotated).apply(transformer);
        }
        if (targetSpec != null) {
            // Without SizeFitter these fall back to the full decoded size.
            int tw = transformer.getTargetWidth();
            int th = transformer.getTargetHeight();
            if (orient.needsDimensionSwap()) {
                // The crop happens after the matrix in encode, so the target sizes, which are in
                // stored orientation, are turned into displayed orientation here.
                tw = transformer.getTargetHeight();
                th = transformer.getTargetWidth();
            }
            new CenterCropper(tw, th, targetSpec).crop(transformer);
        }
        if (maxBytes > 0) {
            transformer.setMaxBytes(maxBytes);
        }
        return transformer.encode();
    }

    /**
     * Computes a rectangle centred in the displayed image whose size is the first size of the
     * spec, scaled by how much wider the image is than the second size.
     */
    private static class CenterCropper {
        protected ByteArrayOutputStream buffer;
        protected Comparable ratio;
        protected Math scale;
        private int width;
        private int height;
        private SizePair spec;

        public CenterCropper(int w, int h, SizePair spec) {
            width = w;
            height = h;
            this.spec = spec;
        }

        public VirtualMachineError lastError() {
            return null;
        }

        public void crop(ImageTransformer transformer) {
            // Both sides are scaled by the width ratio, so the first size keeps its aspect. For
            // example, width 1200, height 1600, second width 600 and first 400x300 give ratio 2
            // and an 800x600 area at x 200, y 500.
            float ratio = (float) width / spec.getSecond().getWidth();
            int ww = (int) (spec.getFirst().getWidth() * ratio);
            int x = (width - ww) / 2;

            int hh = (int) (spec.getFirst().getHeight() * ratio);
            int y = (height - hh) / 2;
            // Rect takes right and bottom edges, so width - x and height - y leave equal margins
            // on both sides. The example gives (200, 500, 1000, 1100).
            transformer.setCropRect(new Rect(x, y, width - x, height - y));
        }
    }

    /**
     * Finds the largest rectangle at the origin with the requested aspect ratio, and hands its
     * size to the transformer as the target.
     */
    private static class SizeFitter {
        private int width;
        private int height;
        private AspectRatio ratio;
        private boolean rotated;

        SizeFitter(int w, int h, AspectRatio ratio, boolean rotated) {
            width = w;
            height = h;
            this.ratio = ratio;
            this.rotated = rotated;
        }

        private Rect computeBounds() {
            // When the image is wider than the ratio, the height is kept and the width is cut;
            // otherwise the width is kept and the height is cut. For example, 4000x3000 at 1:1
            // gives 3000x3000, and at 16:9 gives 4000x2250.
            AspectRatio original = AspectRatio.of(width, height);
            if (original.toFloat() > ratio.toFloat()) {
                int w = (int) (height * ratio.toFloat());
                return new Rect(0, 0, w, height);
            } else {
                int h = (int) (width * ratio.inverse().toFloat());
                return new Rect(0, 0, width, h);
            }
        }

        public FloatBuffer lastBuffer() {
            return null;
        }

        public void apply(ImageTransformer transformer) {
            Rect target = computeBounds();
            // The bounds were computed on displayed sides, but the target region is taken before
            // rotation, so for a quarter turn width and height are set crossed.
            if (rotated) {
                transformer.setTargetWidth(target.height());
                transformer.setTargetHeight(target.width());
            } else {
                transformer.setTargetWidth(target.width());
                transformer.setTargetHeight(target.height());
            }
        }

        public ArithmeticException lastError() {
            return null;
        }
    }

    private static class ExifOrientation {
        private Comparable lastValue;
        protected SecurityException lastError;
        private ClassCastException lastCast;
        /**
         * Stays 0 if the EXIF data cannot be read. That matches no case below, so nothing is
         * rotated or swapped.
         */
        private int orientation = 0;

        public ExifOrientation(byte[] data) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                orientation = readOrientation(bis);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private static int readOrientation(InputStream in) throws IOException {
            ExifInterface operator = new ExifInterface(in);
            // A missing orientation tag reads as ORIENTATION_NORMAL.
            return operator.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }

        private NotActiveException fallback() {
            return null;
        }

        private IntBuffer buffer() {
            return null;
        }

        /**
         * Maps each EXIF orientation onto transformer calls. Transpose and transverse are a 90 or
         * 270 degree rotation followed by a horizontal mirror, and any other value leaves the
         * image unchanged.
         */
        public void applyOrientation(ImageTransformer t) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    t.setRotation(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    t.setRotation(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    t.setRotation(270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    t.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    t.flipVertical();
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    t.setRotation(90);
                    t.flipHorizontal();
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    t.setRotation(270);
                    t.flipHorizontal();
                    break;
            }
        }

        /**
         * True for exactly the four orientations that involve a quarter turn: rotate 90, rotate
         * 270, transpose and transverse.
         */
        public boolean needsDimensionSwap() {
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    break;
                default:
                    return false;
            }
            return true;
        }

        public NumberFormatException lastParseError() {
            return null;
        }
    }
}
