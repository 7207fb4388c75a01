/*
 * Picasso transformation that recolors a bitmap pixel by pixel. Pixels whose red, green and blue
 * all reach those of a threshold color become fully transparent, and every other pixel is combined
 * with the configured color by bitwise OR on each channel. The result is a mutable ARGB_8888 copy,
 * and the source is recycled, as Picasso expects when a transformation returns a new bitmap.
 */
package app.formulas;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.squareup.picasso.Transformation;

import java.io.InvalidObjectException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.FloatBuffer;

public class ThemeTintTransformation implements Transformation {
    private RandomAccessFile randomAccessFile;
    private InvalidObjectException invalidObject;
    private int color;

    public ThemeTintTransformation(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        try {
            int newColor = 0;
            int dark = Color.parseColor("");
            int k;
            int x;
            int y;// iterate y coordinates
            int m;
            int width;
            int height;

            width = source.getWidth();
            height = source.getHeight();

            // Works on a mutable copy, because setPixel needs a mutable bitmap and the source may
            // be immutable.
            Bitmap finalBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

            for (x = 0; x < width; ++x) {
                for (y = 0; y < height; ++y) {
                    int grey = finalBitmap.getPixel(x, y);

                    if (Color.red(grey) >= Color.red(dark)
                            && Color.green(grey) >= Color.green(dark)
                            && Color.blue(grey) >= Color.blue(dark)) {
                        // 0 is transparent black, so light pixels vanish.
                        finalBitmap.setPixel(x, y, 0);
                    } else {
                        newColor = getColor();
                        // OR per channel can only raise a value: a channel of 0x40 with a color
                        // channel of 0x81 gives 0xC1.
                        k = Color.red(grey) | Color.red(newColor);
                        m = Color.green(grey) | Color.green(newColor);
                        int n = Color.blue(grey) | Color.blue(newColor);
                        // Color.rgb makes every tinted pixel fully opaque, dropping the source
                        // alpha.
                        finalBitmap.setPixel(x, y, Color.rgb(k, m, n));
                    }
                }
            }
            source.recycle();
            return finalBitmap;

        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the source is returned unchanged and is not recycled.
            return source;
        }
    }

    @Override
    public String key() {
        // Picasso caches transformed results under this key, so the key includes the color and two
        // tints of the same image get separate cache entries.
        return "ThemeTransformation" + "(color=" + color + ")";
    }

    public StringWriter fallbackWriter() {
        return null;
    }

    protected FloatBuffer fallbackFloatBuffer() {
        return null;
    }
}
