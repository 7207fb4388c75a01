/*
 * Lays out an integral token run. parseIntegral slices the integral's bracket group from the token
 * after position, then two term groups inside it: an integrand and a differential. The resulting
 * IntegralLayout holds, in order, a stacked differential prefix, the opening delimiter, the
 * integrand converted whole, and the closing delimiter.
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
import calc.token2.StringToken;
import calc.token2.Token;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class IntegralLayout extends CompositeNode {

    public InstantiationException exception;

    protected NegativeArraySizeException sizeException;

    private ByteOrder byteOrder;

    private NoSuchMethodException methodException;

    private IntegralLayout(LayoutContext layoutContext, ArrayList<LayoutNode> children) {
        super(layoutContext, children);
    }

    public static int parseIntegral(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, int position) {
        // The search starts one past position. The first and last elements of this slice are the
        // integral's delimiters.
        ExprList integralExpressions = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExprList assignmentExpressions = ExpressionSlicer.extractForward(integralExpressions, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The second group is searched from one token past the end of the first. With a 4-element
        // first group at 1 to 4, searching starts at 6.
        ExprList dxExpr = ExpressionSlicer.extractForward(integralExpressions, 1 + assignmentExpressions.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<LayoutNode> innerChildren = new ArrayList<LayoutNode>();
        innerChildren.add(buildDifferential(layoutContext, dxExpr));
        innerChildren.add(TermViewFactory.createTermView(layoutContext, integralExpressions.get(0)));
        // Here the whole group, its own term brackets included, goes through convertTokens. The
        // differential group differs: its first and last tokens become square brackets.
        innerChildren.add(new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, assignmentExpressions)));
        innerChildren.add(TermViewFactory.createTermView(layoutContext, integralExpressions.get(integralExpressions.size() - 1)));

        children.add(new IntegralLayout(layoutContext, innerChildren));

        // Returns the integral slice's last index. For example, at position 2 an 8-element slice
        // covers 3 to 10, so this gives 10.
        return position + integralExpressions.size();
    }

    // Stacks "d" over a line over "d[...]" to form the differential prefix
    private static VerticalLayout buildDifferential(LayoutContext layoutContext, ExprList expressions) {
        ArrayList<LayoutNode> dxChildren = new ArrayList<LayoutNode>();

        dxChildren.add(new TermView(layoutContext, new StringToken("d")));

        TermView line = new TermView(layoutContext);
        line.setDecoration(TermView.TermDecoration.HORIZONTAL_LINE);
        // Full-width params let the rule span the wider of the rows above and below it.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dxChildren.add(line);

        CompositeNode argumentList = new CompositeNode(layoutContext);
        argumentList.addChild(new TermView(layoutContext, new StringToken("d")));
        // The group's first and last tokens are drawn as square brackets around the tokens between
        // them, after a second d.
        argumentList.addChild(TermViewFactory.createLeftSquareBracketView(layoutContext, expressions.get(0)));
        argumentList.addChildren(TermConverter.convertTokens(layoutContext, expressions.subList(1, expressions.size() - 1)));
        argumentList.addChild(TermViewFactory.createRightSquareBracketView(layoutContext, expressions.get(expressions.size() - 1)));
        dxChildren.add(argumentList);

        VerticalLayout dx = new VerticalLayout(layoutContext, dxChildren);
        // Baseline index 1 is the rule, so the prefix lines up with the surrounding terms at its
        // rule.
        dx.setBaselineChildIndex(1);
        dx.setGravity(Gravity.CENTER_HORIZONTAL);

        return dx;
    }
}
