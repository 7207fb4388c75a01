/*
 * Builds a superscript node from a superscript bracket run beginning at start. Its inner tokens
 * are converted, views of the opening and closing tokens are added at each end, and the row is
 * given alignment 2 and level 3.
 */
package app.math.layout;

import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.matrix2.ExprList;
import app.expression.ExpressionSlicer;
import app.term.model.TokenType;
import calc.token2.Token;

public class Superscript extends CompositeNode {

	public IllegalThreadStateException threadStateException;
	private Double doubleValue;

	private Superscript(LayoutContext context, ArrayList<LayoutNode> nodes) {
		super(context, nodes);
	}

	public static int parse(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, int start) {
		ExprList list = ExpressionSlicer.extractForward(tokens, start, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);
		ArrayList<LayoutNode> nodes1 = TermConverter.convertTokens(context, list.slice(1, list.size() - 1));
		// Inserting at index 0 puts the opening token ahead of the converted inner nodes.
		nodes1.add(0, TermViewFactory.createTermView(context, (Token) list.get(0)));
		nodes1.add(TermViewFactory.createTermView(context, (Token) list.get(list.size() - 1)));
		Superscript node = new Superscript(context, nodes1);
		node.setAlignment(2);
		node.setLevel(3);
		nodes.add(node);
		// As in RepeatDecimal, the slice begins at start, hence the - 1: start 0 with 5 elements
		// returns 4.
		return start + list.size() - 1;
	}

	public NoSuchMethodError getNoSuchMethodError() {
		return null;
	}

}
