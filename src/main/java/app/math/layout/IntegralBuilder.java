/*
 * Turns the integral construct that starts at a given token into one composite layout node and
 * returns where parsing resumes. It slices the bracketed integral span from the token list, then
 * slices the body and the variable out of that span. It adds the sign, the span's first and last
 * tokens, the body, the letter "d" and the variable as children in display order.
 */
package app.math.layout;

import java.util.ArrayList;
import java.util.List;

import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.expression.ExpressionSlicer;
import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.token2.Token;

/**
 * Lays out an indefinite integral: the integral sign, the integrand and "d" with the variable.
 * Like OperatorLayout.parseOperator it returns the index just past the construct.
 */
public class IntegralBuilder {

    public static int parse(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children,
                            Token token, int position) {
        // The slice starts one token after the integral token, and its first and last entries are
        // laid out below as their own term views around the body.
        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExprList bodyExpr = ExpressionSlicer.extractForward(expr, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The variable search starts past the slice's first entry, all of the body slice and one
        // more token; e.g. a body slice of size 3 starts the search at index 5.
        ExprList variableExpr = ExpressionSlicer.extractForward(expr, 1 + bodyExpr.size() + 1,
                TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        TermView sign = new TermView(layoutContext, TermView.TermDecoration.INTEGRAL);
        // The sign has no text of its own, so its width is taken from "11".
        sign.setMeasureText("11");
        CompositeNode node = new CompositeNode(layoutContext);
        node.addChild(sign);
        node.addChild(TermViewFactory.createTermView(layoutContext, (Token) expr.get(0)));
        node.addChild(new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, bodyExpr)));
        node.addChild(TermViewFactory.createTextView(layoutContext, "d"));
        node.addChild(new CompositeNode(layoutContext, TermConverter.convertTokens(layoutContext, variableExpr)));
        node.addChild(TermViewFactory.createTermView(layoutContext, (Token) expr.get(expr.size() - 1)));
        children.add(node);
        // The slice began at position + 1, so this is the first index after it; e.g. position 4
        // and a slice of size 10 give 15.
        return position + expr.size() + 1;
    }
}
