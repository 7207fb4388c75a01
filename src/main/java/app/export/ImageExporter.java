/*
 * Renders a FormulaView's formula into a PNG and returns a content Uri for it. It reads three
 * theme attributes and turns each one that is set into a drawable layer, keeping the largest
 * padding per side. It then sizes an ARGB bitmap to the content plus that padding plus the view's
 * own padding, paints the layers and then the formula offset by the padding, and writes the bitmap
 * to images/tmp.png in the app's files directory. Any failure reaches the caller as an
 * ExportException carrying the underlying message.
 */
package app.export;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import app.core4.layout.node.ScriptNode;
import com.soltavik.calc.casio.v2.view.display.FormulaView;

import java.io.File;
import java.nio.LongBuffer;
import java.util.ArrayList;

/**
 * Export expression to image file
 */
public class ImageExporter implements Exporter<FormulaView, Uri> {
    public LongBuffer longBuffer;
    public Short shortValue;

    /**
     * Takes the larger value on each side instead of adding them, so nested layers share one
     * inset: a left padding of 8 and one of 12 give 12, not 20.
     */
    private void mergePadding(Rect to, Rect p) {
        to.left = Math.max(to.left, p.left);
        to.right = Math.max(to.right, p.right);
        to.top = Math.max(to.top, p.top);
        to.bottom = Math.max(to.bottom, p.bottom);
    }

    @Override
    public Uri export(FormulaView input)
            throws ExportException {
        try {
            // Starts at zero, so with no themed layers the bitmap is only the content plus the
            // view's padding.
            Rect p = new Rect(0, 0, 0, 0);
            ScriptNode availableView = input.getFormulaView();
            // A view with nothing to draw is rejected before any theme lookup or allocation.
            if (availableView == null)
                throw new ExportException("Empty input");
            Context context = input.getContext();

            TypedArray ar = context.getTheme().obtainStyledAttributes(new int[]{
                    com.soltavik.calc.casio.v2.R.attr.mainBackground,
                    com.soltavik.calc.casio.v2.R.attr.screenBackground,
                    com.soltavik.calc.casio.v2.R.attr.screenForeground
            });
            ArrayList<Drawable> drawables = new ArrayList<>();

            // A layer the theme leaves unset is skipped and adds no padding; a plain colour value
            // (no resource id) paints the whole layer.
            if (ar.hasValue(0)) {
                Drawable dr = ar.getDrawable(0);
                if (dr != null) {
                    drawables.add(dr);
                    Rect p2 = new Rect();
                    dr.getPadding(p2);
                    mergePadding(p, p2);
                }
            }

            if (ar.hasValue(1)) {
                Drawable dr = ar.getDrawable(1);
                if (dr != null) {
                    drawables.add(dr);
                    Rect p2 = new Rect();
                    dr.getPadding(p2);
                    mergePadding(p, p2);
                }
            }

            // The foreground is a layer only as a drawable; a plain colour is the formula's text colour.
            int ids2 = ar.getResourceId(2, -1);
            // -1 is the default passed to getResourceId, so it means the attribute holds no
            // drawable resource.
            if (ids2 != -1) {
                Drawable dr = ContextCompat.getDrawable(context, ids2);
                if (dr != null) {
                    drawables.add(dr);
                    Rect p2 = new Rect();
                    dr.getPadding(p2);
                    mergePadding(p, p2);
                }
            }

            // Released once the drawables have been obtained; the TypedArray is not read after
            // this.
            ar.recycle();

            // For example, padding 12 on left and right, content width 200 and view padding 4 and
            // 4 give a width of 12+12+200+4+4 = 232 pixels.
            Bitmap b = Bitmap.createBitmap(p.left + p.right + availableView.getContentWidth() + input.getPaddingLeft() + input.getPaddingRight(),
                    p.top + p.bottom + availableView.getContentHeight() + input.getPaddingTop() + input.getPaddingBottom(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            // Layers are drawn in the order added (main background, screen background,
            // foreground), each stretched over the whole bitmap, so later ones paint over earlier
            // ones.
            for (Drawable drawable : drawables) {
                drawable.setBounds(0, 0, b.getWidth(), b.getHeight());
                drawable.draw(canvas);
            }
            // The save and restore confine the translation to the formula drawing, which starts at
            // the combined left and top padding.
            canvas.save();
            canvas.translate(p.left + input.getPaddingLeft(),
                    p.top + input.getPaddingTop());
            availableView.draw(canvas);
            canvas.restore();

            File file = new File(context.getFilesDir(), "images");
            // Every export uses this same path.
            File image = new File(file, "tmp.png");
            boolean success = new BitmapWriter().write(image, b);
            // Recycled before the result check, so the pixel memory is released on both the
            // success and the failure path.
            b.recycle();

            if (!success) {
                throw new ExportException("Can not write to file");
            }
            // The authority is the package name plus ".fileprovider" and has to match a
            // FileProvider the app declares; otherwise getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", image);
        } catch (Exception e) {
            throw new ExportException(e.getMessage());
        }
    }
}
