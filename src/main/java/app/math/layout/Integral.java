/*
 * Builds an integral layout from a bracketed token run. parse takes the slice after start and
 * splits it into two term groups. It then lines up five children in one row: a stacked d-over-dx
 * differential, the slice's opening token, the first group, the second group prefixed with "x=",
 * and the slice's closing token. The two static helpers build the differential and the prefixed
 * group, and the private constructor only wraps the finished list.
 */
package app.math.layout;

import android.view.Gravity;
import android.widget.LinearLayout;

import java.io.CharArrayReader;
import java.io.ObjectStreamField;
import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.VerticalLayout;
import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.matrix2.ExprList;
import app.expression.ExpressionSlicer;
import app.term.model.TokenType;
import calc.node.BracketNode;
import calc.token2.StringToken;
import calc.token2.Token;

public class Integral extends CompositeNode {

	protected ObjectStreamField objectStreamField;

	private Integral(LayoutContext context, ArrayList<LayoutNode> nodes) {
		super(context, nodes);
	}

	private CharArrayReader getCharArrayReader() {
		return null;
	}

	private VirtualMachineError getVirtualMachineError() {
		return null;
	}

	public static int parse(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, Token token,
							int start) {

		int offset = start + 1;
		TokenType type = tokens.get(offset).getType();
		// The closing type is looked up from the bracket type of the token just after start, so
		// the slice ends at whatever closer BracketNode.matchingCloser pairs with that opener.
		ExprList list = ExpressionSlicer.extractForward(tokens, offset, type, BracketNode.matchingCloser(type));
		ExprList lower = ExpressionSlicer.extractForward((List) list, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		ExprList upper = ExpressionSlicer
			.extractForward((List) list, lower.size() + 2, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		ArrayList<LayoutNode> nodes1 = new ArrayList<>();
		// List order is display order, so the differential comes first, ahead of the opening
		// token.
		nodes1.add(buildDifferential(context));
		nodes1.add(TermViewFactory.createTermView(context, (Token) list.get(0)));
		nodes1.add(new CompositeNode(context, TermConverter.convertTokens(context, lower)));
		nodes1.add(buildAssignment(context, upper));
		nodes1.add(TermViewFactory.createTermView(context, (Token) list.get(list.size() - 1)));
		nodes.add(new Integral(context, nodes1));
		// Same index rule as the other parsers here: start 0 with a 7-element slice returns 7.
		return start + list.size();
	}

	// Builds the "x=" term that follows the expression.
	private static LayoutNode buildAssignment(LayoutContext context, ExprList list) {
		ArrayList<LayoutNode> assignments = TermConverter.convertTokens(context, list);
		// Index 0 puts the "x=" text in front of the converted upper-group tokens.
		assignments.add(0, TermViewFactory.createTextView(context, "x="));
		CompositeNode result = new CompositeNode(context, assignments);
		result.setAlignment(5);
		result.setLevel(0);
		return result;
	}

	// Builds "d" over a horizontal line over "dx".
	private static VerticalLayout buildDifferential(LayoutContext context) {
		ArrayList<LayoutNode> nodes = new ArrayList<>();
		nodes.add(new TermView(context, new StringToken("d")));
		TermView symbol = new TermView(context);
		symbol.setDecoration(TermView.TermDecoration.HORIZONTAL_LINE);
		// MATCH_PARENT width stretches the line to the vertical layout's width instead of its own
		// content width.
		symbol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT));
		nodes.add(symbol);
		nodes.add(new TermView(context, new StringToken("dx")));
		VerticalLayout layout = new VerticalLayout(context, nodes);
		layout.setSpacing(1);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		return layout;
	}
}
