package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.core4.context.LayoutContext;
import app.matrix2.ExprList;
import app.settings3.SettingsStore;
import app.view.cursor.Cursor;
import app.view.cursor.InputDisplay;
import ui.scroll.ScrollableView;

/**
 * A view that shows an expression laid out as a formula, with a cursor: the expression and the
 * cursor state live here, the formula tree and its drawing in the subclass.
 */
public abstract class BaseFormulaView extends View implements InputDisplay {

    /** Cursor visibility flags. */
    protected static class Flags {
        boolean cursorEnabled = true;

        public boolean isCursorVisible() {
            return cursorEnabled;
        }
    }

    protected final ExprList expression = new ExprList();
    protected final LayoutContext renderContext;
    protected final SettingsStore settings;
    protected final Flags flags = new Flags();
    protected final Path cursorPath = new Path();
    /** 0 puts the cursor before the first token; 1 follows the cursor index */
    protected int cursorMode = 1;
    protected Cursor fixedCursor;
    private final Cursor cursor = new Cursor();
    private int cursorIndex;
    private ScrollableView scrollView;
    /** Set by scrollToCursor: the next drawing, which places the cursor, scrolls the line to it. */
    private boolean scrollPending;
    /** With the blink setting on, the cursor is shown and hidden in turn at its blink interval; off, it stays shown. */
    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            if (settings.isBlinkCursor()) cursor.toggleVisible();
            else cursor.setVisible(true);
            invalidate();
            postDelayed(this, cursor.getBlinkInterval());
        }
    };

    public BaseFormulaView(Context context) {
        this(context, null);
    }

    public BaseFormulaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFormulaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderContext = new LayoutContext(context);
        settings = isInEditMode() ? null : SettingsStore.create(context);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            renderContext.setColor(value.resourceId != 0
                    ? context.getResources().getColor(value.resourceId, context.getTheme()) : value.data);
        }
        if (settings != null) renderContext.setTypeface(settings.getTypeface());
    }

    public abstract void display(ExprList expression);

    protected abstract void drawContent(Canvas canvas);

    /** A line wider than its sideways scroller shows its end, as result lines are aligned to the end. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getParent() instanceof HorizontalScrollView) ((HorizontalScrollView) getParent()).scrollTo(right - left, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (settings != null) postDelayed(blink, cursor.getBlinkInterval());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
        if (scrollPending) {
            scrollPending = false;
            int x = cursor.getX();
            scrollTo(Math.max(Math.min(getScrollX(), x), x + getPaddingLeft() + getPaddingRight() - getWidth()), 0);
        }
    }

    /** Keeps the expression and lays it out to be drawn. */
    public void setExpression(ExprList newExpression) {
        keepExpression(newExpression);
        display(expression);
    }

    /** Keeps the expression only: display(...) keeps it so before laying it out. */
    protected void keepExpression(ExprList newExpression) {
        if (newExpression != expression) {
            ExprList copy = newExpression == null ? new ExprList() : new ExprList(newExpression);
            expression.clear();
            expression.addAll(copy);
        }
        if (cursorIndex > expression.size()) cursorIndex = expression.size();
    }

    public ExprList getExpression() {
        return expression;
    }

    /** Shows the expression with the cursor at its end. */
    @Override
    public void setMode(ExprList expressions) {
        display(expressions);
    }

    /** Shows a result: no cursor. */
    public void setContent(ExprList content) {
        setCursorEnable(false);
        display(content);
    }

    @Override
    public void reset() {
        cursorIndex = 0;
    }

    /** textSize in pixels, as the settings keep the display's font size. */
    @Override
    public void setTextSize(float textSize) {
        renderContext.setTextSize(textSize);
    }

    /** The font of the formula (the font picker shows each font this way). */
    public void setTypeface(android.graphics.Typeface typeface) {
        renderContext.setTypeface(typeface);
        invalidate();
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public boolean isCursorVisible() {
        return flags.isCursorVisible() && cursor.isVisible();
    }

    @Override
    public void setCursorEnable(boolean visible) {
        flags.cursorEnabled = visible;
        cursor.setEnabled(visible);
        invalidate();
    }

    @Override
    public boolean isCursorEnable() {
        return flags.cursorEnabled;
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    @Override
    public void setCursorIndex(int index) {
        cursorIndex = Math.max(0, Math.min(index, expression.size()));
        cursorMode = cursorIndex == 0 ? 0 : 1;
        if (isAutoScrollEnabled()) scrollToCursor();
        invalidate();
    }

    @Override
    public void setup() {
        cursor.setHeight(renderContext.getTextMetrics().getLineHeight());
    }

    @Override
    public void updateCursor() {
        updateCursor(true);
    }

    /** Puts the cursor at the start of the line; drawing then moves it onto its token. */
    protected void updateCursor(boolean requestDraw) {
        cursor.setPosition(0, 0);
        cursor.setHeight(renderContext.getTextMetrics().getLineHeight());
        if (requestDraw) invalidate();
    }

    protected boolean isAutoScrollEnabled() {
        return settings != null && settings.isCursorAutoScroll();
    }

    protected void scrollToCursor() {
        if (scrollView != null) scrollView.canScrollBy(cursor.getX(), cursor.getY());
        scrollPending = true;
    }

    protected void refreshScroll() {
    }

    @Override
    public void setScrollView(ScrollableView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onNextPage() {
    }

    @Override
    public void onPreviousPage() {
    }

    @Override
    public void onFirstPage() {
        setCursorIndex(0);
    }

    @Override
    public void onLastPage() {
        setCursorIndex(expression.size());
    }

    @Override
    public void onRefresh() {
        display(expression);
    }

    @Override
    public void onClose() {
    }
}
