/*
 * Draws an expression list as a tree of layout nodes, with an optional text cursor. display copies
 * the current settings into the render options, converts the tokens into nodes inside a
 * CompositeNode, measures and positions it, and stores it as formula; onMeasure, onLayout and
 * drawContent then all work on that stored tree. Deep formulas can overflow the stack in these
 * recursive passes, so each pass catches StackOverflowError and shows a short message. The cursor
 * is located again on every draw by walking the tree.
 */
package com.soltavik.calc.casio.v2.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Toast;

import app.matrix2.ExprList;
import app.expression.ExpressionChecker;
import app.core4.TermConverter;
import app.core4.context.DisplayOptions;
import app.core4.context.TextMetrics;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.ScriptNode;
import app.math.layout.TermView;
import app.term.model.TokenType;
import calc.token2.Token;
import ui.scroll.ScrollableView;
import app.view.cursor.Cursor;
import app.view.cursor.InputDisplay;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Custom view that shows a mathematical formula.
 */

public class FormulaView extends BaseFormulaView implements InputDisplay {
    private static final boolean DEBUG = false;
    private static final String TAG = "class_SyKeBYZTLiwbPjNSubEYCkazWaBpEW";

    /**
     * Root of the laid-out formula. It is null before the first display and after reset, and then
     * measuring falls back to a single blank line.
     */
    protected ScriptNode formula = null;

    public FormulaView(Context context) {
        super(context);
    }

    public FormulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormulaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Depth-first search for the cursor position. offsetX and offsetY are the absolute origin of
     * root, and each child's offset is added as the search descends. It returns a start-of-line
     * cursor when there is no root or the expression is empty, the fixed cursor when one is set,
     * and null when no child matches.
     */
    private Cursor findCursorRect(ScriptNode root, int offsetX, int offsetY, int rootPos) {
        if (root == null || expression.isEmpty()) {
            return new Cursor(0, 0, renderContext.getTextMetrics().getLineHeight());
        }
        if (fixedCursor != null) return fixedCursor;
        // In mode 0 the cursor stands at the left edge, centered on the root baseline. A baseline
        // of 60 with a line height of 40 gives y = 40, so the cursor runs from 40 to 80.
        if (cursorMode == 0) {
            //cursor line, move to start
            int y = root.getBaseline() - renderContext.getTextMetrics().getLineHeight() / 2;
            int x = offsetX;
            return new Cursor(x, y, renderContext.getTextMetrics().getLineHeight());
        }

        //find input index, then move cursor to that position
        for (int i = 0; i < root.getChildCount(); i++) {
            LayoutNode component = root.getChild(i);
            if (component instanceof ScriptNode) {
                int top = component.getOffsetY() + offsetY;
                int left = component.getOffsetX() + offsetX;
                // The child's absolute origin is passed down, and the first match found in a
                // nested node ends the search.
                Cursor cursor = findCursorRect((ScriptNode) component, left, top, offsetY);
                if (cursor != null) {
                    return cursor;
                }
            } else if (component instanceof TermView) {
                Token term = ((TermView) component).getToken();
                // A token matches when getArity() plus one equals the cursor index; for example,
                // index 3 matches a token whose getArity() returns 2. drawContent renumbers the
                // indices just before this search.
                if (term != null && term.getArity() + 1 == getCursorIndex()) {
                    // After a closing superscript, the cursor is placed past the whole power. It
                    // gets the full line height and is centered on the base's baseline instead of
                    // being sized to the small exponent.
                    if (term.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
                        //if at the center of power, move after power
                        int y = rootPos + root.getBase().getBaseline() - renderContext.getTextMetrics().getLineHeight() / 2;
                        int x = offsetX + component.getEndX();
                        return new Cursor(x, y,
                                renderContext.getTextMetrics().getLineHeight(),
                                component.getColorIndex());
                    }
                    // Otherwise the cursor takes the matched token's height and top, at its right
                    // edge.
                    int cursorHeight = component.getHeight();

                    int y = offsetY + component.getOffsetY();
                    int x = offsetX + component.getEndX();
                    return new Cursor(x, y,
                            cursorHeight,
                            component.getColorIndex());
                }
            }
        }
        return null;
    }


    /**
     * Draws the cursor as a vertical line of the cursor's height down from its top point, using a
     * paint chosen by the cursor's color index.
     */
    private void drawCursor(Canvas canvas, Cursor cursor) {
        cursorPath.reset();
        cursorPath.moveTo(
                cursor.getX(), cursor.getY());
        cursorPath.lineTo(
                cursor.getX(),
                cursor.getY() + cursor.getHeight());
        Paint cursorPaint = renderContext.getTextMetrics().getCursorPaint(cursor.getIndex());
        canvas.drawPath(cursorPath, cursorPaint);
    }

    private void resetCursor() {
        updateCursor(false);
    }


    @Override
    protected void drawContent(Canvas canvas) {
        try {
            long start = System.currentTimeMillis();
            // Node coordinates start inside the padding; the matching translate back comes at the
            // end.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (formula != null) {
                try {
                    // a result line wider than its view (a message) is drawn smaller, to show whole
                    float scale = Math.min(1f, (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) formula.getWidth());
                    // Scaling applies only while the cursor is hidden. Save and restore limit the
                    // scale to the formula, so cursor drawing stays in unscaled node coordinates.
                    int saved = canvas.save();
                    if (!flags.isCursorVisible()) canvas.scale(scale, scale);
                    formula.draw(canvas);
                    canvas.restoreToCount(saved);
                } catch (StackOverflowError e) {
                    ToastUtil.show(this.getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                    // Returning here skips the cursor search, which would walk the same too-deep
                    // tree.
                    return;
                }
            }

            long time = System.currentTimeMillis() - start;
            if (DEBUG) Log.d(TAG, "draw formula: time = " + time);

            if (flags.isCursorVisible()) {
                // Indices are renumbered first because findCursorRect compares them with the
                // cursor index.
                ExpressionChecker.renumberIndices(expression);
                resetCursor();
                Cursor rect = findCursorRect(formula, 0, 0, 0);
                Cursor cursor = getCursor();
                // When no token matches, the position, height and index are not overwritten here.
                if (rect != null) {
                    cursor.setPosition(rect.getX(), rect.getY());
                    cursor.setHeight(rect.getHeight());
                    cursor.setIndex(rect.getIndex());
                }
                // Placed even in the hidden phase of its blink, so the line can scroll to it.
                if (cursor.isVisible()) drawCursor(canvas, cursor);
            }

            canvas.translate(-getPaddingLeft(), -getPaddingTop());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void display(ExprList expression) {
        keepExpression(expression);

        long start = System.currentTimeMillis();
        DisplayOptions options = renderContext.getDisplayOptions();
        // The options are set before conversion so the new layout nodes use the current separators,
        // division sign, format, precision and mode.
        options.setSeparator(Character.valueOf(settings.getDecimalSeparatorChar()));
        options.setGroupingSeparator(settings.getThousandSeparator());
        options.setDecimalGroupingSeparator(settings.getThousandthSeparator());
        options.setDivisionSymbol(settings.getDivisionSign());
        options.setFormat(settings.getFormatType());
        options.setPrecision(settings.getPrecisionFor(settings.getFormatType()));
        options.setMode(settings.getAngleUnit());
        // The conversion follows the option updates. The new tree is given base level 0, measured
        // and positioned before it is stored, so onMeasure and drawContent see a finished tree.
        ArrayList<LayoutNode> components = TermConverter.convertTokens(renderContext, getExpression());
        CompositeNode formulaView = new CompositeNode(renderContext, components);
        formulaView.setBaseLevel(0);
        formulaView.measureSize();
        formulaView.calculatePositions();
        setFormula(formulaView);
        long time = System.currentTimeMillis() - start;
        if (DEBUG) Log.d(TAG, "calc positions: " + time + " ms");

        if (isAutoScrollEnabled()) {
            scrollToCursor();
            refreshScroll();
        }
        // The formula size may have changed, so both a new measure pass and a redraw are
        // requested.
        requestLayout();
        invalidate();
    }


    @Override
    public void reset() {
        super.reset();
        // With the expression cleared, findCursorRect returns a start-of-line cursor.
        expression.clear();
        formula = null;
        requestLayout();
        invalidate();
    }

    @Override
    public void hide() {
        if (formula != null) {
            // Only the nodes are hidden; the tree is kept and is not measured again here.
            formula.hide();
            invalidate();
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    public ScriptNode getFormulaView() {
        return formula;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        long t = System.currentTimeMillis();
        if (formula != null) {
            try {
                formula.layout(left, top, right, bottom);
            } catch (StackOverflowError e) {
                ToastUtil.show(this.getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }
        }
        long span = System.currentTimeMillis() - t;
        if (DEBUG) {
            Log.d(TAG, "onLayout: " + span + " ms");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long t = System.currentTimeMillis();
        if (formula != null) {
            try {
                formula.measure(widthMeasureSpec, heightMeasureSpec);
            } catch (StackOverflowError e) {
                ToastUtil.show(this.getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                // Falls back to the default measuring so that a measured size is still set, as
                // Android requires of onMeasure.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int desiredWidth;
        int desiredHeight;

        TextMetrics metrics = renderContext.getTextMetrics();

        // Measure width
        if (widthMode == MeasureSpec.EXACTLY) {
            //fill all size
            desiredWidth = widthSize;
        } else {
            //ideal : fit contain, if big -> not show at center
            float space = metrics.getTextPaint().measureText(" ");
            desiredWidth = (int) (space + getPaddingLeft() + getPaddingRight());
            if (formula != null) {
                desiredWidth = Math.max(desiredWidth, formula.getWidth() + getPaddingLeft() + getPaddingRight());
            }
            // For example, a 500 px formula with 8 px padding on each side under AT_MOST 400 gives
            // min(516, 400) = 400.
            if (widthMode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the width, so a wide formula does not widen the view (a result line
                // is then drawn smaller).
                desiredWidth = Math.min(desiredWidth, widthSize);
            }
        }

        // Measure height
        if (heightMode == MeasureSpec.EXACTLY) {
            desiredHeight = heightSize;
        } else {
            // The height follows the same rule, with one line height plus padding as its floor.
            desiredHeight = metrics.getLineHeight();
            desiredHeight = desiredHeight + getPaddingTop() + getPaddingBottom();
            if (formula != null) {
                desiredHeight = Math.max(desiredHeight, formula.getHeight() + getPaddingTop() + getPaddingBottom());
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                desiredHeight = Math.min(desiredHeight, heightSize);
            }
        }
        this.setMeasuredDimension(desiredWidth, desiredHeight);
        long span = System.currentTimeMillis() - t;
        if (DEBUG) {
            Log.d(TAG, "onMeasure: " + span + " ms");
        }
    }


    /**
     * Stores the tree as it is, so it must already be measured and positioned, as display does
     * before calling this.
     */
    public void setFormula(ScriptNode formula) {
        this.formula = formula;
    }

    @Override
    public void setScrollView(ScrollableView mScrollView) {

    }

    @Override
    public void setTextSize(float textSize) {
        // After the base class applies the new size, the existing tree is measured and positioned
        // again in place instead of being rebuilt from tokens.
        super.setTextSize(textSize);
        if (formula != null) {
            try {
                formula.setBaseLevel(0);
                formula.measureSize();
                formula.calculatePositions();
            } catch (StackOverflowError e) {
                ToastUtil.show(this.getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
                return;
            }
        }

        requestLayout();
        invalidate();
    }
}
