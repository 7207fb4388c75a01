/*
 * Draws one formula leaf, either the text of its token or a figure picked by its decoration.
 * applyStyle must run before measuring and drawing: it builds the paint that measureContent reads,
 * and draw does nothing while that paint is null. measureContent returns width, height and a third
 * value that equals the ascent for plain text, with its own sizes for bars and large operators.
 * draw paints inside the padding, using the baseline for text.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import app.core4.context.LayoutContext;
import app.core4.layout.node.LayoutNode;
import calc.token2.Token;

/**
 * Leaf of a formula: the text of one token, or a drawn figure (bar, bracket, arrow, operator
 * sign, empty block) chosen by its decoration.
 */
public class TermView extends LayoutNode {

    public enum TermDecoration {
        NONE, EMPTY, EMPTY_BLOCK, HORIZONTAL_LINE, VERTICAL_LINE, RIGHT_ARROW, DOT,
        LEFT_SQR_BRACKET, RIGHT_SQR_BRACKET, LEFT_PARENTHESES, RIGHT_PARENTHESES,
        SUMMATION, PRODUCT, INTEGRAL
    }

    private final Token token;
    private CharSequence text = "";
    private String measureText;
    private TermDecoration decoration = TermDecoration.NONE;
    /**
     * Negative means follow the text width; only the EMPTY case of measureContent reads it.
     */
    private int size = -1;
    private Paint paint;
    /**
     * A single path, reset before each bracket or parenthesis, so earlier figures do not build up
     * in it.
     */
    private final Path path = new Path();

    public TermView(LayoutContext context) {
        this(context, (Token) null);
    }

    public TermView(LayoutContext context, Token token) {
        super(context);
        this.token = token;
        // With a null token or symbol the text stays empty, and measuring then uses the empty
        // string unless measureText is set.
        if (token != null && token.getSymbol() != null) text = token.getSymbol();
    }

    public TermView(LayoutContext context, TermDecoration decoration) {
        this(context, (Token) null);
        this.decoration = decoration;
    }

    public Token getToken() {
        return token;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        // Null is stored as the empty string, so measureContent's toString call never meets null.
        this.text = text == null ? "" : text;
    }

    public void setDecoration(TermDecoration decoration) {
        this.decoration = decoration;
    }

    public TermDecoration getDecoration() {
        return decoration;
    }

    /** Size of a drawn symbol in px; -1 follows the text. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Text whose width the figure takes instead of its own text. */
    public void setMeasureText(String measureText) {
        this.measureText = measureText;
    }

    @Override
    public void applyStyle() {
        // A copy of the shared text paint, so the stroke width, style and larger text size set
        // here and in draw stay on this view only.
        paint = new Paint(context.getTextMetrics().getTextPaint(getTextSize()));
        paint.setStrokeWidth(context.resolveStroke(strokeMetric));
    }

    @Override
    protected int[] measureContent() {
        float ts = getTextSize();
        int ascent = context.getTextMetrics().getAscent(ts);
        int descent = context.getTextMetrics().getDescent(ts);
        // When set, measureText decides the width for every decoration, not only for plain text.
        String sample = measureText != null ? measureText : text.toString();
        int w = (int) Math.ceil(paint.measureText(sample));
        switch (decoration) {
            case HORIZONTAL_LINE: {
                // The bar is three stroke widths high but at least 3 px; e.g. a stroke of 1.5
                // gives 4.
                int h = Math.max(3, (int) (paint.getStrokeWidth() * 3));
                // A bar has zero width unless measureText is set. Its third value is half the bar
                // height plus 30% of the text size.
                return new int[]{measureText != null ? w : 0, h, h / 2 + (int) (ts * 0.3f)};
            }
            case VERTICAL_LINE:
                // A quarter of the text size, at least 4 px; e.g. text size 40 gives 10.
                return new int[]{Math.max(4, (int) (ts * 0.25f)), ascent + descent, ascent};
            case EMPTY:
                // A size of 0 or more overrides the text width.
                return new int[]{size >= 0 ? size : w, ascent + descent, ascent};
            case SUMMATION:
            case PRODUCT:
            case INTEGRAL:
                // Large operators are 1.5 times the text height, with the third value at 1.2 times
                // the ascent; e.g. ascent 30 and descent 10 give 60 and 36.
                return new int[]{w, (int) ((ascent + descent) * 1.5f), (int) (ascent * 1.2f)};
            default:
                return new int[]{w, ascent + descent, ascent};
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Hidden views, and views whose style has not been applied, draw nothing.
        if (visibility != View.VISIBLE || paint == null) return;
        float l = paddingLeft, t = paddingTop;
        float r = width - paddingRight, b = height - paddingBottom;
        float midY = (t + b) / 2, midX = (l + r) / 2;
        // Every draw resets the style to STROKE, so FILL set by a previous DOT or text draw does
        // not carry over.
        paint.setStyle(Paint.Style.STROKE);
        switch (decoration) {
            case EMPTY:
                return;
            case HORIZONTAL_LINE:
                canvas.drawLine(l, midY, r, midY, paint);
                return;
            case VERTICAL_LINE:
                canvas.drawLine(midX, t, midX, b, paint);
                return;
            case EMPTY_BLOCK:
                // The box is inset 1 px on each side and runs from 20% below the top to 10% above
                // the bottom of the content height.
                canvas.drawRect(l + 1, t + (b - t) * 0.2f, r - 1, b - (b - t) * 0.1f, paint);
                return;
            case RIGHT_ARROW:
                canvas.drawLine(l, midY, r, midY, paint);
                // Each head stroke runs back a quarter of the width and a sixth of the height up
                // or down from the tip.
                canvas.drawLine(r, midY, r - (r - l) / 4, midY - (b - t) / 6, paint);
                canvas.drawLine(r, midY, r - (r - l) / 4, midY + (b - t) / 6, paint);
                return;
            case DOT:
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(midX, midY, paint.getStrokeWidth() * 1.5f, paint);
                return;
            case LEFT_SQR_BRACKET:
            case RIGHT_SQR_BRACKET: {
                boolean left = decoration == TermDecoration.LEFT_SQR_BRACKET;
                // The upright sits 2 px inside the outer edge, and the arms reach half the width
                // inward: positive for a left bracket, negative for a right one.
                float x = left ? l + 2 : r - 2, arm = left ? (r - l) / 2 : -(r - l) / 2;
                path.reset();
                path.moveTo(x + arm, t);
                path.lineTo(x, t);
                path.lineTo(x, b);
                path.lineTo(x + arm, b);
                canvas.drawPath(path, paint);
                return;
            }
            case LEFT_PARENTHESES:
            case RIGHT_PARENTHESES: {
                boolean left = decoration == TermDecoration.LEFT_PARENTHESES;
                path.reset();
                path.moveTo(left ? r : l, t);
                // A quadratic curve from top to bottom along the inner side. Its control point
                // lies half a width beyond the outer side, so a left parenthesis bows left.
                path.quadTo(left ? l - (r - l) / 2 : r + (r - l) / 2, midY, left ? r : l, b);
                canvas.drawPath(path, paint);
                return;
            }
            default:
                paint.setStyle(Paint.Style.FILL);
                // Large operators draw a fixed sign character; NONE and any other remaining
                // decoration draw the view's text.
                String label = decoration == TermDecoration.SUMMATION ? "\u03A3"
                        : decoration == TermDecoration.PRODUCT ? "\u03A0"
                        : decoration == TermDecoration.INTEGRAL ? "\u222B" : text.toString();
                if (decoration == TermDecoration.SUMMATION || decoration == TermDecoration.PRODUCT
                        || decoration == TermDecoration.INTEGRAL) {
                    // The enlarged size stays on this paint until applyStyle builds a new one.
                    paint.setTextSize(getTextSize() * 1.4f);
                }
                canvas.drawText(label, l, baseline, paint);
        }
    }

    /** Lines and bars stretch with their parent when their layout params ask for it. */
    boolean fillsWidth() {
        // True only for a MATCH_PARENT width.
        return layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
