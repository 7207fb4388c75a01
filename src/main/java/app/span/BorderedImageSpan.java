/*
 * Draws an image span inside a rounded, stroked frame. getSize reserves the drawable's width plus
 * equal padding on both sides and stores the total in measuredWidth. draw then reads that field to
 * size the frame, so draw relies on getSize having run first. The image is drawn with the canvas
 * translated and then restored. The frame is drawn with a copy of the text paint switched to
 * stroke style.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class BorderedImageSpan extends ImageSpan {
    private final int horizontalPadding;
    private final int strokeWidth;
    /**
     * Last width returned by getSize; it stays zero until getSize is called.
     */
    private int measuredWidth;

    public BorderedImageSpan(Drawable drawable, int strokeWidth){
        super(drawable, ALIGN_BOTTOM);
        // Padding is twice the stroke width, and getSize adds four paddings, two on each side of
        // the image.
        horizontalPadding = 2 * strokeWidth;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int baselineY = y;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        canvas.save();
        // Puts the drawable's bottom edge at the baseline plus the font descent, so the image sits
        // at the bottom of the glyph area rather than on the baseline.
        int transY = baselineY - drawable.getBounds().height() + fontMetricsInt.descent;
        // Shifting by two paddings centres the image in the measured width: with stroke 2 (padding
        // 4) and a 20-pixel image, the width is 36 and the image spans x+8 to x+28.
        canvas.translate(x + 2 * horizontalPadding, transY);
        drawable.draw(canvas);
        canvas.restore();
        Paint newPaint = new Paint(paint);
        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setStrokeWidth(strokeWidth);
        // The frame is inset one stroke width horizontally and reaches one stroke beyond the
        // ascent and the font bottom; in the example above it runs from x+2 to x+34.
        RectF rectF =
            new RectF(
                    x + strokeWidth,
                    baselineY + fontMetricsInt.ascent - strokeWidth,
                    x + measuredWidth - strokeWidth,
                    baselineY + fontMetricsInt.bottom + strokeWidth
            );
        canvas.drawRoundRect(rectF, 2 * strokeWidth, 2 * strokeWidth, newPaint);

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // The fm argument is not touched, so this span leaves the line metrics as they are.
        measuredWidth = drawable.getBounds().width() + 4 * horizontalPadding;
        return measuredWidth;
    }

}
