/*
 * Turns a bracketed token run into a fraction node and lays it out. parse finds the bracketed
 * slice after start, splits out three term groups, converts each to a CompositeNode and passes
 * them to the private constructor, along with views of the slice's first and last tokens. The
 * constructor stores the five nodes and builds its children at once: the leading token, the first
 * group, a vertical stack of the second group over a line over the third group, then the trailing
 * token.
 */
package app.math.layout;

import android.view.Gravity;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;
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
import calc.token2.Token;

public class Fraction extends CompositeNode {

	private Appendable appendable;
	public AbstractMethodError abstractMethodError;
	protected FilterInputStream filterInputStream;
	protected BigDecimal bigDecimal;
	private final LayoutNode lead;
	private final LayoutNode top;
	private final LayoutNode numerator;
	private final LayoutNode denominator;
	private final LayoutNode trail;

	private Fraction(LayoutContext context, LayoutNode lead, LayoutNode top, LayoutNode numerator, LayoutNode denominator,
					 LayoutNode trail) {
		super(context);
		this.lead = lead;
		this.top = top;
		this.numerator = numerator;
		this.denominator = denominator;
		this.trail = trail;
		// Must run after all five final fields are assigned, since makeChildren reads them;
		// calling it earlier would add null children.
		makeChildren();
	}

	private void makeChildren() {
		addChild(lead);
		addChild(top);
		addChild(makeDivisionTerm());
		addChild(trail);
	}

	// Numerator, dividing line and denominator stacked vertically.
	private LayoutNode makeDivisionTerm() {
		// Both stacked parts get level 1 before being added; the padding below is measured against
		// this node's text size at construction time.
		numerator.setLevel(1);
		denominator.setLevel(1);
		VerticalLayout layout = new VerticalLayout(context);
		layout.addChild(numerator);
		layout.addChild(TermViewFactory.createLine(context));
		layout.addChild(denominator);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.setSpacing(1);
		// Only left and right take VERT_TERM_PADDING; top and bottom keep the layout's current
		// values.
		int padding = context.getDimension(LayoutContext.Dimension.VERT_TERM_PADDING, getTextSize());
		layout.setPadding(padding, layout.getPaddingTop(), padding, layout.getPaddingBottom());
		return layout;
	}

	public static int parse(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, int start) {
		int offset = start + 1;
		TokenType type = tokens.get(offset).getType();
		ExprList list = ExpressionSlicer.extractForward(tokens, offset, type, BracketNode.matchingCloser(type));
		// Each group's start index comes from the sizes of the earlier groups: if part1 has 3
		// elements, part2 is read from index 5; if part2 then has 4, part3 is read from 3 + 3 + 4
		// = 10.
		ExprList part1 = ExpressionSlicer.extractForward((List) list, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		ExprList part2 = ExpressionSlicer
			.extractForward((List) list, part1.size() + 2, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		ExprList part3 = ExpressionSlicer
			.extractForward((List) list, part1.size() + 3 + part2.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		CompositeNode lead = new CompositeNode(context, TermConverter.convertTokens(context, part1));
		CompositeNode top = new CompositeNode(context, TermConverter.convertTokens(context, part2));
		CompositeNode bottom = new CompositeNode(context, TermConverter.convertTokens(context, part3));
		// Argument order matters here: part1 fills the constructor's top slot and sits beside the
		// stack, part2 becomes the numerator and part3 the denominator.
		nodes.add(new Fraction(context, TermViewFactory.createTermView(context, (Token) list.get(0)), lead, top, bottom,
			TermViewFactory.createTermView(context, (Token) list.get(list.size() - 1))));
		// Equals offset + list.size() - 1, the index the slice's last element would have if it ran
		// contiguously from offset; e.g. start 4 with 9 elements returns 13.
		return start + list.size();
	}

	public DoubleBuffer getDoubleBuffer() {
		return null;
	}

	protected InputStreamReader getInputStreamReader() {
		return null;
	}

}
