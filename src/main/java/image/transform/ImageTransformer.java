/*
 * Operations that ImageProcessor drives on one image. Rotation, flips, target size, crop rectangle
 * and byte budget are set first, then encode returns the resulting bytes. The target getters
 * report the effective region size.
 */
package image.transform;

import android.graphics.Rect;

public interface ImageTransformer {
    void setRotation(int rotation);

    void setMaxBytes(long maxBytes);

    void setCropRect(Rect rect);

    byte[] encode();

    int getWidth();

    int getHeight();

    void setTargetWidth(int width);

    void setTargetHeight(int height);

    void flipHorizontal();

    void flipVertical();

    int getTargetHeight();

    int getTargetWidth();
}
