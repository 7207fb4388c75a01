/*
 * Holds the rendering state that every node of a formula reads: a base text size, colours,
 * typeface and display options, plus one TextMetrics and one PaintFactory built on this object.
 * Spacings are Dimension factors multiplied by a text size, so they scale with script level when a
 * node passes its own size.
 */
package app.core4.context;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * What a formula's nodes share: the base text size, colours, typeface, display options and the
 * spacing rules, each a fraction of the text size it is asked for.
 */
public class LayoutContext {

    /** Spacings and symbol sizes, as fractions of a text size. */
    public enum Dimension {
        HOR_SYMBOL_PADDING(0.08f),
        HOR_TEXT_PADDING(0.15f),
        VERT_TERM_PADDING(0.1f),
        SMALL_SYMBOL_SIZE(0.5f),
        MATRIX_COLUMN_PADDING(0.3f);

        final float factor;

        Dimension(float factor) {
            this.factor = factor;
        }
    }

    public enum PaintStyle {
        NORMAL, FILL
    }

    /** Makes paints in the context's colour. */
    public class PaintFactory {
        public Paint create(PaintStyle style) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            // NORMAL gives a stroked paint for lines and outlines; only FILL fills. The colour is
            // read at creation, so a later setColor does not reach paints made earlier.
            paint.setStyle(style == PaintStyle.FILL ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(resolveStroke(1f));
            return paint;
        }
    }

    private final float density;
    private final DisplayOptions displayOptions = new DisplayOptions();
    private final TextMetrics textMetrics;
    private final PaintFactory paintFactory = new PaintFactory();
    private float textSize;
    private int color = Color.BLACK;
    private int accentColor = Color.BLUE;
    private Typeface typeface;

    public LayoutContext(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        // The default base size is 24sp turned into pixels with the display metrics, so it follows
        // the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics());
        textMetrics = new TextMetrics(this);
    }

    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    public TextMetrics getTextMetrics() {
        return textMetrics;
    }

    public PaintFactory getPaintFactory() {
        return paintFactory;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getDimension(Dimension dimension, float textSize) {
        // Example: HOR_TEXT_PADDING at a 40 px size gives round(0.15 × 40) = 6 px.
        return Math.round(dimension.factor * textSize);
    }

    public int getDimension(Dimension dimension) {
        // Uses the base text size, not the scaled size of a node at a higher script level.
        return getDimension(dimension, textSize);
    }

    /** Stroke width in px for a stroke of the given weight. */
    public float resolveStroke(float weight) {
        // Scales with screen density and never drops below 1 px: weight 1 at density 2 gives 3 px;
        // at density 0.5 it gives 0.75, raised to 1.
        return Math.max(1f, weight * density * 1.5f);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
