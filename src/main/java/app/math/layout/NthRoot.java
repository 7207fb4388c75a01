/*
 * Builds an nth-root layout on top of Radical's radical-sign drawing. parseRoot slices the
 * bracketed run after start and splits it into a degree group and an operand group. It assembles
 * five children: the opening token, a sized empty symbol, the degree, the operand and the closing
 * token. The resulting node draws the SQRT shape, with child 3 (the operand) marking where the
 * rising stroke meets the bar, and takes extra top padding during vertical layout.
 */
package app.math.layout;

import android.widget.LinearLayout;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.NodeCallback;
import app.core4.TermConverter;
import app.core4.TermViewFactory;
import app.matrix2.ExprList;
import app.matrix2.ListFactory;
import app.expression.ExpressionSlicer;
import app.term.model.TokenType;
import calc.node.BracketNode;
import calc.token2.Token;

public class NthRoot extends Radical {

	public Writer writer;
	public Long longValue;
	private NoSuchMethodException noSuchMethodException;
	public String stringValue;

	private NthRoot(LayoutContext context, ArrayList<LayoutNode> nodes) {
		super(context, nodes);
	}

	private FileReader getFileReader() {
		return null;
	}

	private RuntimeException getRuntimeException() {
		return null;
	}

	public static int parseRoot(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, int start) {
		int offset = start + 1;
		TokenType type = tokens.get(offset).getType();
		ExprList list = ExpressionSlicer.extractForward(tokens, offset, type, BracketNode.matchingCloser(type));
		ExprList degree = ExpressionSlicer.extractForward((List) list, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// The operand's start follows the degree: a degree of 3 elements means the operand is read
		// from index 5.
		ExprList expr = ExpressionSlicer.extractForward((List) list, degree.size() + 2, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		CompositeNode termIndex = new CompositeNode(context, TermConverter.convertTokens(context, degree));
		termIndex.setAlignment(3);
		termIndex.setLevel(3);
		// The padding is looked up inside the callback from the index node's own text size rather
		// than fixed here; left and right get the same value, top and bottom are zeroed.
		termIndex.setCallback(new NodeCallback() {
			@Override
			public void apply(LayoutNode node) {
				int paddingSide = node.getLayoutContext()
					.getDimension(LayoutContext.Dimension.HOR_SYMBOL_PADDING, node.getTextSize());
				node.setPadding(paddingSide, 0, paddingSide, 0);
			}
		});
		CompositeNode termExpr = new CompositeNode(context, TermConverter.convertTokens(context, expr));
		TermView symbol = new TermView(context);
		symbol.setDecoration(TermView.TermDecoration.EMPTY);
		// MATCH_PARENT in both directions lets the empty symbol fill its wrapping node; its drawn
		// size is set separately by the callback to SMALL_SYMBOL_SIZE.
		symbol.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT));
		symbol.setCallback(new NodeCallback() {
			@Override
			public void apply(LayoutNode radical) {
				TermView symbolNode = (TermView) radical;
				symbolNode.setSize(symbolNode.getLayoutContext()
					.getDimension(LayoutContext.Dimension.SMALL_SYMBOL_SIZE, symbolNode.getTextSize()));
			}
		});
		CompositeNode radical = new CompositeNode(context, ListFactory.listOf(new LayoutNode[]{symbol}));
		radical.setAlignment(4);
		ArrayList<LayoutNode> nodes1 = new ArrayList<>();
		nodes1.add(TermViewFactory.createTermView(context, (Token) list.get(0)));
		nodes1.add(radical);
		nodes1.add(termIndex);
		nodes1.add(termExpr);
		nodes1.add(TermViewFactory.createTermView(context, (Token) list.get(list.size() - 1)));
		// Checks that the closing view is not null before attaching the callback; only its right
		// side gets HOR_SYMBOL_PADDING.
		if (nodes1.get(nodes1.size() - 1) != null) {
			nodes1.get(nodes1.size() - 1).setCallback(new NodeCallback() {
				@Override
				public void apply(LayoutNode node) {
					node.setPadding(0, 0, node.getLayoutContext()
						.getDimension(LayoutContext.Dimension.HOR_SYMBOL_PADDING, node.getTextSize()), 0);
				}
			});
		}
		NthRoot root = new NthRoot(context, nodes1);
		root.setShape(Shape.SQRT);
		// Index 3 is termExpr in nodes1 (0 opener, 1 radical, 2 termIndex, 3 termExpr, 4 closer);
		// Radical.drawRadical runs its rising stroke up to that child's left edge.
		root.setIndex(3);
		root.setPadded(true);
		nodes.add(root);
		// Returns offset + list.size() - 1, the same rule as the other parsers in this package.
		return start + list.size();
	}

	public FileWriter getFileWriter() {
		return null;
	}

	public NullPointerException getNullPointerException() {
		return null;
	}

}
