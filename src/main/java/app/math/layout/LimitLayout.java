/*
 * Lays out a limit. parseLimit slices a bracket group from the token after position, then a header
 * and a body term group inside it, and appends a LimitLayout. The layout reads: left delimiter, a
 * vertical block with the Limit label over the body prefixed by x and an arrow, the header, then
 * the right delimiter.
 */
package app.math.layout;

import android.view.Gravity;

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

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class LimitLayout extends CompositeNode {

    public ClassCastException cast;

    protected FileInputStream input;

    private final CompositeNode declaration;

    private LimitLayout(LayoutContext layoutContext, TermView leftDelim, CompositeNode functionHeader, CompositeNode declaration, TermView rightDelim) {
        super(layoutContext);

        // declaration must be set before buildLimit runs, because buildLimit reads and changes it.
        this.declaration = declaration;

        addChild(leftDelim);
        addChild((LayoutNode) buildLimit());
        addChild((LayoutNode) functionHeader);
        addChild(rightDelim);

    }

    private VerticalLayout buildLimit() {
        VerticalLayout limit = new VerticalLayout(context);

        limit.addChild(TermViewFactory.createTextView(context, "Limit"));

        // Baseline index 0 aligns the block with neighbouring terms on the Limit label row, not on
        // the row below it.
        limit.setBaselineChildIndex(0);

        TermView arrow = new TermView(context);
        arrow.setDecoration(TermView.TermDecoration.RIGHT_ARROW);
        arrow.setMeasureText("M");

        // Both inserts go to index 0, so the later one lands first and the row becomes x, arrow,
        // then the body tokens. This changes the node passed in, so buildLimit must run only once
        // per node.
        declaration.insertChild(0, arrow);
        declaration.insertChild(0, TermViewFactory.createTextView(context, "x"));

        declaration.setLayoutGravity(3);
        limit.addChild((LayoutNode) declaration);

        limit.setGravity(Gravity.CENTER_HORIZONTAL);

        return limit;
    }

    public static int parseLimit(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, Token token, int position) {
        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExprList headerExpr = ExpressionSlicer.extractForward(expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The body search starts one token past the header's end. For example, a 3-element header
        // at 1 to 3 moves the search to 5.
        ExprList bodyExpr = ExpressionSlicer.extractForward(expr, 1 + headerExpr.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        TermViewFactory.createTermView(layoutContext, token);
        TermView left = TermViewFactory.createTermView(layoutContext, expr.get(0));

        CompositeNode header = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, headerExpr));
        CompositeNode body = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, bodyExpr));

        TermView right = TermViewFactory.createTermView(layoutContext, expr.get(expr.size() - 1));

        // header becomes functionHeader and body becomes declaration, so the body group is the one
        // shown under the label.
        children.add(new LimitLayout(layoutContext, left, header, body, right));

        // Returns the group's last index: at position 0, a 7-element slice covers 1 to 7, so this
        // gives 7.
        return position + expr.size();
    }

    private Void getVoid() {
        return null;
    }

    private NoClassDefFoundError getNoClassError() {
        return null;
    }
}
