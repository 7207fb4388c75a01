/*
 * Draws a radical sign over a row of child nodes and builds square-root nodes from tokens. parse
 * slices a square-root bracket run, prepends a sized placeholder symbol, and marks the node with
 * the SQRT shape and padding. draw paints the children first and then, for SQRT, a path of tick,
 * down stroke, up stroke and overline using the paint made in applyStyle, so applyStyle must run
 * before a SQRT node is drawn. childIndex chooses which child's left edge the up stroke reaches.
 */
package app.math.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import app.core4.context.LayoutContext;
import app.core4.layout.node.CompositeNode;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.NodeCallback;
import app.core4.TermConverter;
import app.matrix2.ExprList;
import app.expression.ExpressionSlicer;
import app.term.model.TokenType;
import calc.token2.Token;

public class Radical extends CompositeNode {

	public enum Shape {
		NONE, SQRT;
	}

	public Comparable comparable;
	public UnsatisfiedLinkError linkError;
	private final Path path = new Path();
	private Shape shape = Shape.NONE;
	private boolean padded = false;
	/**
	 * -1 means no chosen child, so drawRadical places the top of the up stroke at x = size.
	 */
	private int childIndex = -1;
	private Paint paint;

	private Radical(LayoutContext context) {
		super(context);
	}

	Radical(LayoutContext context, ArrayList<LayoutNode> nodes) {
		super(context, nodes);
	}

	public static int parse(LayoutContext context, List<? extends Token> tokens, ArrayList<LayoutNode> nodes, int start) {
		ExprList list = ExpressionSlicer.extractForward(tokens, start + 1, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
		TermView node = new TermView(context);
		node.setDecoration(TermView.TermDecoration.EMPTY);
		node.setText("M");
		node.setCallback(new NodeCallback() {
			@Override
			public void apply(LayoutNode layoutNode) {
				TermView symbol = (TermView) layoutNode;
				symbol.setSize(symbol.getLayoutContext()
					.getDimension(LayoutContext.Dimension.SMALL_SYMBOL_SIZE, symbol.getTextSize()));
			}
		});
		ArrayList<LayoutNode> nodes1 = TermConverter.convertTokens(context, list);
		// Requires at least one converted node: with an empty list, get(-1) throws
		// IndexOutOfBoundsException.
		if (nodes1.get(nodes1.size() - 1) != null) {
			nodes1.get(nodes1.size() - 1).setCallback(new NodeCallback() {
				@Override
				public void apply(LayoutNode node) {
					node.setPadding(0, 0,
						node.getLayoutContext().getDimension(LayoutContext.Dimension.HOR_SYMBOL_PADDING, node.getTextSize()), 0);
				}
			});
		}
		Radical root = new Radical(context);
		root.setShape(Shape.SQRT);
		root.setPadded(true);
		root.addChild(node);
		root.addChildren(nodes1);
		nodes.add(root);
		return start + list.size();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (shape == Shape.SQRT) {
			drawRadical(canvas);
		}
	}

	void setShape(Shape shape) {
		this.shape = shape;
	}

	void setPadded(boolean padded) {
		this.padded = padded;
	}

	@Override
	public void applyStyle() {
		super.applyStyle();
		// A new Paint is made on each style pass; its stroke width also seeds the overline offset
		// in drawRadical.
		paint = context.getPaintFactory().create(LayoutContext.PaintStyle.NORMAL);
		paint.setStrokeWidth(context.resolveStroke(strokeMetric));
	}

	@Override
	public void layoutVertical() {
		super.layoutVertical();
		if (padded) {
			int padding = context.getDimension(LayoutContext.Dimension.VERT_TERM_PADDING, getTextSize());
			// Only the top padding is replaced; the other three sides keep their values.
			setPadding(getPaddingLeft(), padding, getPaddingRight(), getPaddingBottom());
		}
	}

	void setIndex(int index) {
		this.childIndex = index;
	}

	// Draws the tick, the down and up strokes, and the bar over the operand.
	private void drawRadical(Canvas canvas) {
		int overline = (int) paint.getStrokeWidth();
		int side, bottom;
		int size = context.getDimension(LayoutContext.Dimension.SMALL_SYMBOL_SIZE, getTextSize());
		if (childIndex >= 0 && childIndex < getChildCount()) {
			LayoutNode child = getChild(childIndex);
			if (child != null && child.getVisibility() != View.GONE) {
				// Child coordinates are relative to this node: stroke 2, child top 10 and height
				// 40 give max(0, -28) = 0, so the bar sits at the top edge.
				overline = Math.max(0, overline + child.getTop() - getHeight());
				side = child.getLeft();
			} else {
				side = size;
			}
		} else {
			side = size;
		}
		bottom = getBottom() - getTop();
		// Shifts the tick so it ends just left of the chosen child: size 12 and side 30 give
		// offset 18.
		int offset = Math.max(0, side - size);
		int vertex = getBaseline();
		path.reset();
		path.moveTo(offset, vertex + size / 4);
		path.lineTo(size / 3 + offset, vertex);
		// With size 12, offset 18 and baseline b, the points run (18, b+3), (22, b), (26, bottom),
		// (30, overline); integer division rounds each fraction down.
		path.lineTo(offset + size * 2 / 3, bottom);
		path.lineTo(side, overline);
		// The bar runs to the inner right edge (width minus right padding) and then drops by the
		// full height.
		path.lineTo(getRight() - getLeft() - getPaddingRight(), overline);
		path.lineTo(getRight() - getLeft() - getPaddingRight(), overline + getHeight());
		canvas.drawPath(path, paint);
	}

	public DataInputStream getDataInputStream() {
		return null;
	}

	protected IllegalAccessException getIllegalAccessException() {
		return null;
	}

	public StringBuilder getStringBuilder() {
		return null;
	}

}
