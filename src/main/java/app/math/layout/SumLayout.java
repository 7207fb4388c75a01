/*
 * Lays out a sum-style token as the token's own view followed by its bracket group. The group
 * reads: opening delimiter, an argument row built from the first term group, the body from the
 * second, and the closing delimiter, all held in one SumLayout.
 */
package app.math.layout;

import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.expression.ExpressionSlicer;
import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token2.Token;

import java.util.ArrayList;
import java.util.List;

public class SumLayout extends CompositeNode {

    private SumLayout(LayoutContext layoutContext, ArrayList<LayoutNode> children) {
        super(layoutContext, children);
    }

    private RuntimeException getRuntimeError() {
        return null;
    }

    public static int parseSum(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, Token token, int position) {
        // The search starts one past position, so the token at position is drawn separately by the
        // new TermView below.
        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExprList intervalExpr = ExpressionSlicer.extractForward(expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The body search starts one token past the end of the interval group. For example, a
        // 4-element group at 1 to 4 starts it at 6.
        ExprList bodyExpr = ExpressionSlicer.extractForward(expr, 1 + intervalExpr.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        CompositeNode args = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, intervalExpr));
        args.setLevel(5);
        args.setLayoutGravity(3);

        CompositeNode body = new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, bodyExpr));

        ArrayList<LayoutNode> innerChildren = new ArrayList<LayoutNode>();
        innerChildren.add(new TermView(layoutContext, token));
        innerChildren.add(TermViewFactory.createTermView(layoutContext, expr.get(0)));
        innerChildren.add(args);
        innerChildren.add(body);
        innerChildren.add(TermViewFactory.createTermView(layoutContext, expr.get(expr.size() - 1)));

        children.add(new SumLayout(layoutContext, innerChildren));

        // Returns the slice's last index: at position 1, a 9-element slice covers 2 to 10, so this
        // gives 10.
        return position + expr.size();
    }
}
