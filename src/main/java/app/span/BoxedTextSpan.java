/*
 * Draws the characters of its range, minus the first and last ones, centred inside a rounded
 * stroked box. getSize measures the whole range and widens it to the line height when the text is
 * narrower. It stores the width and the centring offset in fields that draw reads afterwards.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.io.File;
import java.nio.BufferUnderflowException;

public class BoxedTextSpan extends ReplacementSpan {
    public File cacheFile;
    protected BufferUnderflowException underflowError;
    public CloneNotSupportedException lastError;
    /**
     * Box width from the last getSize call; it is zero after a failed measurement.
     */
    private int textWidth;

    /**
     * Horizontal distance from x to where the inner text starts.
     */
    private int textOffset;
    private float scale = 1.5f;
    private final int strokeWidth;

    public BoxedTextSpan( int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setScale(float scaling) {
        this.scale = scaling;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int baselineY = y;
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Paint newPaint = new Paint(paint);
        newPaint.setStyle(Paint.Style.STROKE);
        newPaint.setStrokeWidth(strokeWidth);
        RectF rectF =
                new RectF(
                        x + strokeWidth,
                        baselineY + fontMetricsInt.ascent - strokeWidth,
                        x + textWidth - strokeWidth,
                        baselineY + fontMetricsInt.descent + strokeWidth
                );
        canvas.drawRoundRect(rectF, 2 * strokeWidth, 2 * strokeWidth, newPaint);
        // Skips the first and last characters of the range, which count toward the width but are
        // not drawn.
        canvas.drawText(text, start + 1, end - 1, x + textOffset, baselineY, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        try {
            textWidth = (int)paint.measureText(text, start, end);
            // When fm is null the height stays -1, so the width can never be raised to it.
            int totalHeight = -1;
            if (fm != null)
                totalHeight = fm.bottom - fm.top;
            // Makes the box at least as wide as the line is tall: a range width of 30, inner text
            // of 10 and height of 40 give width 40 and offset 15.
            if (textWidth < totalHeight) {
                int oldWidth = textWidth;
                textWidth = totalHeight;
                float textInnerWidth = paint.measureText(text, start + 1, end - 1);
                // The cast applies before halving, so the difference is truncated and then
                // integer-divided.
                textOffset = (int) (textWidth - textInnerWidth) / 2;
            } else {
                float measureText = paint.measureText(text, start + 1, end - 1);
                // Centres the inner text in the full measured width; width 30 and inner 10 give
                // offset 10.
                textOffset = (int) (textWidth - measureText) / 2;
            }
        } catch (Exception e) {
            // Any exception from measuring gives a zero-width span; textOffset keeps whatever
            // value it had before.
            textWidth = 0;
        }
        return textWidth;
    }
}
