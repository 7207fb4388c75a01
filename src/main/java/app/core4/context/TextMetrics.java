/*
 * Hands out paints set from the LayoutContext's current text size, colour and typeface, and the
 * font metrics measured with them. The text paint is one shared instance reset on every call, so a
 * returned paint holds its settings only until the next request.
 */
package app.core4.context;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Paints of a formula view: text at a given size and the cursor paints (index 0 normal, 1
 * highlighted).
 */
public class TextMetrics {
    private final LayoutContext context;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint[] cursorPaints = new Paint[2];

    TextMetrics(LayoutContext context) {
        this.context = context;
        for (int i = 0; i < cursorPaints.length; i++) {
            cursorPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            cursorPaints[i].setStyle(Paint.Style.STROKE);
            cursorPaints[i].setStrokeWidth(3);
        }
    }

    public Paint getTextPaint() {
        return getTextPaint(context.getTextSize());
    }

    public Paint getTextPaint(float textSize) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(context.getColor());
        Typeface typeface = context.getTypeface();
        // A null typeface leaves whatever typeface the paint already has.
        if (typeface != null) textPaint.setTypeface(typeface);
        return textPaint;
    }

    public Paint getCursorPaint(int index) {
        // The slot is clamped to 0 or 1, while the colour depends only on whether the index is
        // exactly 0.
        Paint paint = cursorPaints[Math.max(0, Math.min(index, cursorPaints.length - 1))];
        paint.setColor(index == 0 ? context.getColor() : context.getAccentColor());
        return paint;
    }

    public int getAscent(float textSize) {
        // Paint.ascent() is negative above the baseline, so it is negated; both metrics round up
        // to whole pixels.
        return (int) Math.ceil(-getTextPaint(textSize).ascent());
    }

    public int getDescent(float textSize) {
        return (int) Math.ceil(getTextPaint(textSize).descent());
    }

    public int getLineHeight() {
        return getAscent(context.getTextSize()) + getDescent(context.getTextSize());
    }
}
