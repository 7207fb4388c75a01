/*
 * Lays out summation, product, definite integral and numeric derivative tokens. parseOperator maps
 * the token type to an OperatorKind, slices the operator's bracket group and three term groups
 * inside it, and builds an OperatorLayout from them. The layout reads: opening delimiter, a
 * vertical stack of upper limit over the operator glyph over lower limit, the body, a
 * kind-specific extra, and the closing delimiter.
 */
package app.math.layout;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.ScriptNode;
import app.core4.layout.node.VerticalLayout;
import app.expression.ExpressionSlicer;
import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token2.Token;

import java.io.BufferedWriter;
import java.io.FilterReader;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

public class OperatorLayout extends CompositeNode {

    public Buffer buffer;

    /**
     * Decides which glyph is drawn between the limits and what extra text layoutOperator adds.
     */
    private final OperatorKind kind;
    private final LayoutNode symbol;
    private final ScriptNode body;
    private final ScriptNode lowerLimit;
    private final ScriptNode upperLimit;
    private final LayoutNode tail;
    private RoundingMode rounding;
    protected Short shortValue;
    protected String label;

    /**
     * Fields are set before layoutOperator runs, because it reads every one of them.
     */
    private OperatorLayout(LayoutContext layoutContext, OperatorKind kind, TermView symbol, ScriptNode body,
                           ScriptNode lowerLimit, ScriptNode upperLimit, TermView tail) {
        super(layoutContext);

        this.kind = kind;
        this.symbol = symbol;
        this.body = body;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.tail = tail;

        layoutOperator();
    }

    private void layoutOperator() {
        lowerLimit.setLayoutGravity(3);
        upperLimit.setLayoutGravity(3);

        // the node between the limits carries the operator glyph
        TermView line = new TermView(context);
        // The glyph node is created here. symbol, passed in, is the opening delimiter view and is
        // placed before the stack.
        line.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        styleSymbol(line);

        VerticalLayout sumscript = new VerticalLayout(context);
        sumscript.addChild((LayoutNode) upperLimit);
        sumscript.addChild(line);
        sumscript.addChild((LayoutNode) lowerLimit);
        // Baseline index 1 is the glyph, so the stack lines up with neighbouring terms at the
        // operator, not at a limit.
        sumscript.setBaselineChildIndex(1);
        sumscript.setGravity(Gravity.CENTER_HORIZONTAL);

        addChild(symbol);
        addChild((LayoutNode) sumscript);

        addChild((LayoutNode) body);

        switch (kind) {

            case SUMMATION:

                // Inserting at 0 after lowerLimit is already in the stack still shows, because the
                // stack holds the same node. The lower row reads x= followed by the variable
                // group.
                lowerLimit.insertChild(0, TermViewFactory.createTextView(context, "x="));

                break;
            case PRODUCT:

                lowerLimit.insertChild(0, TermViewFactory.createTextView(context, "x="));

                break;
            case INTEGRAL:

                // For integrals, dx is added as a sibling after the body and before the tail.
                // DERIVATIVE adds nothing here.
                addChild((LayoutNode) TermViewFactory.createTextView(context, "dx"));

                break;
        }

        addChild(tail);
    }

    private void styleSymbol(TermView symbol) {

        TermView.TermDecoration figure;

        switch (kind) {

            case SUMMATION:

                figure = TermView.TermDecoration.SUMMATION;

                break;
            case PRODUCT:

                figure = TermView.TermDecoration.PRODUCT;

                break;
            case INTEGRAL:

                figure = TermView.TermDecoration.INTEGRAL;

                break;

            case DERIVATIVE:

                // A derivative gets only a horizontal rule and returns early, so it skips the
                // measure text below.
                symbol.setDecoration(TermView.TermDecoration.HORIZONTAL_LINE);
                return;

            default:

                return;
        }

        symbol.setDecoration(figure);

        // Measure text is set only for the summation, product and integral glyphs.
        symbol.setMeasureText("11");
    }

    public static int parseOperator(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, Token token, int position) {

        OperatorKind kind;

        switch (token.getType()) {

            case FUN_SUM:

                kind = OperatorKind.SUMMATION;

                break;
            case FUN_PRODUCT:

                kind = OperatorKind.PRODUCT;

                break;
            case FUN_DEFINED_INTEGRATE:

                kind = OperatorKind.INTEGRAL;

                break;
            case FUN_NUMERIC_DERIVATIVE:

                kind = OperatorKind.DERIVATIVE;

                break;

            default:

                // Any token type other than the four operators throws before any slicing happens.
                throw new RuntimeException();
        }

        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExprList bodyExpr = ExpressionSlicer.extractForward(expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Each group is searched from one token past the previous group's end. With a 3-element
        // body at 1 to 3 and a 3-element variable group at 5 to 7, the third group is searched
        // from 9.
        ExprList variableExpr = ExpressionSlicer.extractForward(expr, 1 + bodyExpr.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExprList intervalExpr = ExpressionSlicer.extractForward(expr, 1 + bodyExpr.size() + 1 + variableExpr.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        TermView tail = TermViewFactory.createTermView(layoutContext, expr.get(expr.size() - 1));
        TermView symbol = TermViewFactory.createTermView(layoutContext, expr.get(0));

        // The argument order passes the body group to body, the second group to lowerLimit and the
        // third group to upperLimit.
        children.add(new OperatorLayout(
                layoutContext,
                kind,
                symbol,
                new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, bodyExpr)),
                new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, variableExpr)),
                new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, intervalExpr)),
                tail));


        // Unlike the other parsers, this returns one past the slice: at position 2, a 10-element
        // slice covers 3 to 12, so this gives 13.
        return position + expr.size() + 1;
    }

    protected BufferedWriter getWriter() {
        return null;
    }

    public StringBuffer getStringBuffer() {
        return null;
    }

    protected FilterReader getReader() {
        return null;
    }

    protected ProcessBuilder getProcess() {
        return null;
    }

    public enum OperatorKind {
        SUMMATION,
        PRODUCT,
        INTEGRAL,
        DERIVATIVE
    }
}
