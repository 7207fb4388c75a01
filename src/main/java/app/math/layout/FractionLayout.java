/*
 * Builds a fraction display from a run of fraction tokens. parseFraction slices out the whole
 * fraction, then its numerator and denominator term groups. It converts each group into a
 * composite node framed by its own delimiter views and appends one FractionLayout. The private
 * constructor stores the four parts and lays them out at once: left delimiter, a centred vertical
 * stack of numerator, rule and denominator, then right delimiter. Horizontal padding is then read
 * from the layout context, scaled by text size.
 */
package app.math.layout;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.VerticalLayout;
import app.expression.ExpressionSlicer;
import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token2.Token;

import java.io.CharArrayReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class FractionLayout extends CompositeNode {

    private final LayoutNode leftDelim;

    private final LayoutNode numerator;

    private final LayoutNode denominator;

    private final LayoutNode rightDelim;

    /**
     * Fields must be assigned before layoutChildren runs, because it reads all four of them. Only
     * parseFraction calls this constructor.
     */
    private FractionLayout(LayoutContext layoutContext, LayoutNode leftDelim, LayoutNode numerator, LayoutNode denominator, LayoutNode rightDelim) {
        super(layoutContext);

        this.leftDelim = leftDelim;
        this.numerator = numerator;
        this.denominator = denominator;
        this.rightDelim = rightDelim;

        layoutChildren();
    }

    private void layoutChildren() {
        addChild(leftDelim);
        addChild(buildBar());
        addChild(rightDelim);

        // Left and right padding both come from VERT_TERM_PADDING at the current text size. The
        // top and bottom padding already set are kept unchanged.
        int vertFractionPadding = context.getDimension(LayoutContext.Dimension.VERT_TERM_PADDING,
                getTextSize());
        setPadding(vertFractionPadding, getPaddingTop(),
                vertFractionPadding, getPaddingBottom());

    }

    private LayoutNode buildBar() {
        // Both halves are centred, so the shorter one sits in the middle above or below the longer
        // one.
        numerator.setLayoutGravity(Gravity.CENTER_HORIZONTAL);
        denominator.setLayoutGravity(Gravity.CENTER_HORIZONTAL);

        TermView line = new TermView(context);
        line.setDecoration(TermView.TermDecoration.HORIZONTAL_LINE);
        // MATCH_PARENT width makes the rule stretch to the width of the stack, which is set by the
        // wider of numerator and denominator.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        VerticalLayout bar = new VerticalLayout(context);
        bar.addChild(numerator);
        bar.addChild(line);
        bar.addChild(denominator);

        bar.setGravity(Gravity.CENTER_HORIZONTAL);
        // the fraction line is the baseline child
        bar.setBaselineChildIndex(1);

        return bar;
    }

    private PrintWriter getWriter() {
        return null;
    }

    protected ClassFormatError getFormatError() {
        return null;
    }

    public static int parseFraction(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, int position) {
        // Unlike the other parsers here, the slice begins at position itself, so expr.get(0) is
        // the token at position.
        ExprList expr = ExpressionSlicer.extractForward(terms, position, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        ExprList numeratorExpr = ExpressionSlicer.extractForward(expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The denominator search starts one token after the numerator slice ends. For example, a
        // 3-element numerator covers indices 1 to 3, so searching resumes at 5 and index 4 is
        // skipped.
        ExprList denominatorExpr = ExpressionSlicer.extractForward(expr, 1 + numeratorExpr.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<LayoutNode> numeratorChildren = TermConverter.convertTokens(layoutContext, numeratorExpr.slice(1, numeratorExpr.size() - 1));
        // The inner tokens are converted first. Then the numerator's own delimiters are inserted
        // at the front and appended at the end, so the composite reads open, content, close.
        numeratorChildren.add(0, TermViewFactory.createTermView(layoutContext, numeratorExpr.get(0)));
        numeratorChildren.add(TermViewFactory.createTermView(layoutContext, numeratorExpr.get(numeratorExpr.size() - 1)));

        CompositeNode numerator = new CompositeNode(layoutContext, numeratorChildren);

        ArrayList<LayoutNode> denominatorChildren = TermConverter.convertTokens(layoutContext, denominatorExpr.slice(1, denominatorExpr.size() - 1));
        denominatorChildren.add(0, TermViewFactory.createTermView(layoutContext, denominatorExpr.get(0)));
        denominatorChildren.add(TermViewFactory.createTermView(layoutContext, denominatorExpr.get(denominatorExpr.size() - 1)));

        CompositeNode denominator = new CompositeNode(layoutContext, denominatorChildren);

        children.add(new FractionLayout(layoutContext,
                TermViewFactory.createTermView(layoutContext, expr.get(0)),
                numerator,
                denominator,
                TermViewFactory.createTermView(layoutContext, expr.get(expr.size() - 1))));

        // Returns the slice's last index: at position 4, a 6-element slice covers 4 to 9, so this
        // gives 9.
        return position + expr.size() - 1;
    }

    public CharArrayReader getReader() {
        return null;
    }

    protected Error getErrorValue() {
        return null;
    }
}
