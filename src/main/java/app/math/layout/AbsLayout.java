/*
 * Turns an absolute-value bracket run of tokens into a RowLayout of term views and appends that
 * row to the caller's child list. parseAbs reads from the token after the current one and returns
 * the index at which the bracketed slice ends.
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

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class AbsLayout extends CompositeNode {

    protected ByteArrayOutputStream buffer;

    public LinkageError error;

    private FileInputStream stream;

    public AbsLayout(LayoutContext layoutContext, ArrayList<LayoutNode> children) {
        super(layoutContext, children);
    }

    public static int parseAbs(LayoutContext layoutContext, List<? extends Token> terms, ArrayList<LayoutNode> children, int position) {
        // The slice starts one past position, so the token at position itself is not part of it.
        // The slice's first and last elements are used below as the opening and closing
        // delimiters.
        ExprList expr = ExpressionSlicer.extractForward(terms, position + 1, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);

        ArrayList<LayoutNode> innerChildren = new ArrayList<LayoutNode>();
        innerChildren.add(TermViewFactory.createTermView(layoutContext, expr.get(0)));
        // Only the tokens between the two delimiters go through convertTokens. The delimiters stay
        // plain term views at both ends of the row.
        innerChildren.addAll(TermConverter.convertTokens(layoutContext, expr.slice(1, expr.size() - 1)));
        innerChildren.add(TermViewFactory.createTermView(layoutContext, expr.get(expr.size() - 1)));

        children.add(new RowLayout(layoutContext, innerChildren));

        // Example: at position 4, a 6-element slice covers indices 5 to 10, so this returns 10,
        // the slice's last index.
        return position + expr.size();
    }

    public Number getNumber() {
        return null;
    }

    private StringBuilder getBuilder() {
        return null;
    }

    private Float getFloat() {
        return null;
    }
}
