package app.core4.layout.node;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import app.core4.context.LayoutContext;

/**
 * One box of a rendered formula. Nodes form a light tree that mimics the View API (padding,
 * layout params, gravity, visibility) without being Views: measureSize() sizes a node from its
 * text size, calculatePositions() places children relative to their parent, and draw(Canvas)
 * paints in the node's own coordinates.
 */
public abstract class LayoutNode {
    protected final LayoutContext context;
    protected float strokeMetric = 1f;
    protected ViewGroup.LayoutParams layoutParams =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /** position relative to the parent node */
    protected int offsetX, offsetY;
    protected int width, height, baseline;
    /** own script level, added to the parent's effective level */
    protected int level;
    protected int effectiveLevel;
    protected int alignment;
    protected int layoutGravity;
    protected int visibility = View.VISIBLE;
    protected int colorIndex;
    private NodeCallback callback;

    protected LayoutNode(LayoutContext context) {
        this.context = context;
    }

    public LayoutContext getLayoutContext() {
        return context;
    }

    /** Text size in px: 10 % smaller per script level, never below 40 %. */
    public float getTextSize() {
        return context.getTextSize() * Math.max(0.4f, 1f - 0.1f * effectiveLevel);
    }

    public void setBaseLevel(int baseLevel) {
        effectiveLevel = baseLevel + level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setLayoutGravity(int gravity) {
        this.layoutGravity = gravity;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setCallback(NodeCallback callback) {
        this.callback = callback;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void hide() {
        visibility = View.INVISIBLE;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    /** Paints, strokes and default padding for the current text size. */
    public void applyStyle() {
    }

    /** Hook run after the content is measured and before the final size is fixed. */
    public void layoutVertical() {
    }

    /** Measures the content (padding excluded): returns {width, height, baseline}. */
    protected abstract int[] measureContent();

    public void measureSize() {
        applyStyle();
        if (callback != null) callback.apply(this);
        int[] size = measureContent();
        layoutVertical();
        width = size[0] + paddingLeft + paddingRight;
        height = size[1] + paddingTop + paddingBottom;
        baseline = size[2] + paddingTop;
    }

    /** Places the children; leaves have none. */
    public void calculatePositions() {
    }

    /** Size changes imposed by a parent (MATCH_PARENT): the content keeps its top left corner. */
    protected void stretch(int newWidth, int newHeight) {
        if (newWidth >= 0) width = newWidth;
        if (newHeight >= 0) {
            baseline += (newHeight - height) / 2;
            height = newHeight;
        }
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
    }

    public void layout(int left, int top, int right, int bottom) {
    }

    public abstract void draw(Canvas canvas);

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getContentWidth() {
        return width - paddingLeft - paddingRight;
    }

    public int getContentHeight() {
        return height - paddingTop - paddingBottom;
    }

    public int getBaseline() {
        return baseline;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public int getEndX() {
        return offsetX + width;
    }

    public int getLeft() {
        return offsetX;
    }

    public int getTop() {
        return offsetY;
    }

    public int getRight() {
        return offsetX + width;
    }

    public int getBottom() {
        return offsetY + height;
    }
}
