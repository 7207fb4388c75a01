/*
 * Builds one TermView for a single token. Empty blocks and bracket tokens with a symbol get their
 * own decorated views. Operators are wrapped in Padding, and constants get extra right padding
 * through a callback. Some token types then get a decoration, layout parameters or display text.
 * Base-10 number tokens have their text grouped with the display options' separators, the same way
 * TermConverter groups typed digits. Further helpers build horizontal lines, plain text views and
 * bracket or parenthesis views.
 */
package app.core4;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core4.context.DisplayOptions;
import app.core4.context.LayoutContext;
import app.math.layout.Padding;
import app.math.layout.TermView;
import app.math.layout.TermView.TermDecoration;
import app.core4.layout.node.LayoutNode;
import app.core4.layout.node.NodeCallback;
import app.term.model.TokenType;
import app.expr.ConstantValue;
import app.operator.BaseOperator;
import calc.token.NumberToken;
import calc.token2.StringToken;
import calc.token2.Token;

import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.nio.Buffer;

public class TermViewFactory {

	public FilterReader reader;
	protected Long count;
	protected Buffer buffer;
	private Float scale;

	public static TermView createLine(LayoutContext layoutContext) {
		TermView view = new TermView(layoutContext);
		view.setDecoration(TermDecoration.HORIZONTAL_LINE);
		// The view is as wide as its parent and as tall as its content.
		view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return view;
	}

	/**
	 * If a token matches none of the special cases, the method returns a view without setting any
	 * text.
	 */
	public static TermView createTermView(LayoutContext layoutContext, Token object) {
		if (object.getType() == TokenType.EMPTY_BLOCK) {
			return createEmptyBlockView(layoutContext, object);

		} else if (object.getType() == TokenType.B_TERM_OPEN && !object.getSymbol().isEmpty()) {
			return createLeftSquareBracketView(layoutContext, object);

		} else if (object.getType() == TokenType.B_TERM_CLOSE && !object.getSymbol().isEmpty()) {
			return createRightSquareBracketView(layoutContext, object);
		}

		TermView termView = null;
		// Operator tokens are wrapped in Padding, and the plain-TermView step below is then
		// skipped.
		if (object instanceof BaseOperator) {
			termView = new Padding(layoutContext, object);
		}
		if (termView == null) {
			termView = new TermView(layoutContext, object);
			if (object instanceof ConstantValue) {
				// On a constant's node, the callback sets the right padding from the context's
				// HOR_SYMBOL_PADDING dimension at the node's text size and keeps the other three
				// paddings.
				termView.setCallback(new NodeCallback() {
					@Override
					public void apply(LayoutNode node) {
						int rightPadding = node.getLayoutContext().getDimension(LayoutContext.Dimension.HOR_SYMBOL_PADDING, node.getTextSize());
						node.setPadding(node.getPaddingLeft(), node.getPaddingTop(), rightPadding, node.getPaddingBottom());
					}
				});
			}
		}

		// symbol is set only by the cases that break out of the switch; the default case returns
		// early.
		CharSequence symbol;
		switch (object.getType()) {
			case B_ABS_OPEN:
				// The absolute-value bar wraps its width and matches its parent's height.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				termView.setLayoutParams(layoutParams);
				termView.setDecoration(TermDecoration.VERTICAL_LINE);
				symbol = ".";
				break;

			case B_ABS_CLOSE:
				layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				termView.setLayoutParams(layoutParams);
				termView.setDecoration(TermDecoration.VERTICAL_LINE);
				symbol = ".";
				break;

			case OPERATOR_RULE:
				termView.setDecoration(TermDecoration.RIGHT_ARROW);
				symbol = "..";
				break;

			case OPERATOR_DOT_PRODUCT:
				termView.setDecoration(TermDecoration.DOT);
				symbol = "M";
				break;

			case TERM_SEPARATOR:
				symbol = ", ";
				break;

			case DECIMAL_SEPARATOR:
				// The display options must supply a decimal separator, because charValue is called
				// on it.
				symbol = Character.toString(layoutContext.getDisplayOptions().getDecimalSeparator().charValue());
				break;

			case OPERATOR_DIV:
				symbol = layoutContext.getDisplayOptions().getDivisionSymbol();
				break;

			case NUMBER:
				// A decimal number (a result) shows the separators that typed digits show.
				if (!(object instanceof NumberToken) || ((NumberToken) object).getRadix() != 10) return termView;
				symbol = groupDigits(object.getSymbol(), layoutContext.getDisplayOptions());
				break;

			default:
				return termView;
		}
		termView.setText(symbol);
		return termView;
	}

	/**
	 * 1234567.5 with a ',' decimal separator and '.' grouping gives 1.234.567,5; the digits after
	 * the separator are grouped from the left, those before it from the right, as TermConverter
	 * groups typed digits.
	 */
	private static String groupDigits(String number, DisplayOptions options) {
		// A leading minus is skipped, so a separator is never put right after it.
		int start = number.startsWith("-") ? 1 : 0;
		// Decimal handling runs only when the integer digits are followed directly by '.'. Without
		// a '.', point is -1 and can never equal end.
		int point = number.indexOf('.');
		int end = start;
		while (end < number.length() && Character.isDigit(number.charAt(end))) end++;
		StringBuilder text = new StringBuilder(number);
		if (point == end) {
			text.setCharAt(point, options.getDecimalSeparator().charValue());
			int last = point + 1;
			while (last < number.length() && Character.isDigit(number.charAt(last))) last++;
			if (options.getDecimalGroupingSeparator() != null) {
				// The start is the position after the last full group of three fractional digits,
				// and it moves left. For "0.12345" that start is 5, so the text becomes "0.123"
				// plus a separator plus "45". Three or fewer fractional digits get no separator.
				for (int j = point + 1 + (last - point - 2) / 3 * 3; j > point + 1; j -= 3) {
					text.insert(j, options.getDecimalGroupingSeparator().charValue());
				}
			}
		}
		if (options.getGroupingSeparator() != null) {
			// This runs after fractional grouping because those inserts all fall after end and
			// leave these positions unchanged. For "-1234567", end is 8, so separators go at 5 and
			// then 2, giving "-1,234,567".
			for (int j = end - 3; j > start; j -= 3) text.insert(j, options.getGroupingSeparator().charValue());
		}
		return text.toString();
	}

	/**
	 * The string is wrapped in a StringToken and goes through the same dispatch by token type as
	 * any other token.
	 */
	public static TermView createTextView(LayoutContext layoutContext, String text) {
		return createTermView(layoutContext, new StringToken(text));
	}

	/**
	 * createTermView calls this for a B_TERM_OPEN token with a non-empty symbol. The view always
	 * shows "[" and stretches to its parent's height.
	 */
	public static TermView createLeftSquareBracketView(LayoutContext layoutContext, Token object) {
		TermView termView = new TermView(layoutContext, object);
		termView.setDecoration(TermDecoration.LEFT_SQR_BRACKET);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		termView.setLayoutParams(layoutParams);
		termView.setText("[");
		return termView;
	}

	public static TermView createLeftParenView(LayoutContext layoutContext, Token object) {
		TermView termView = new TermView(layoutContext, object);
		termView.setDecoration(TermDecoration.LEFT_PARENTHESES);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		termView.setLayoutParams(layoutParams);
		termView.setText("(");
		return termView;
	}

	/**
	 * The counterpart for B_TERM_CLOSE; the view always shows "]" whatever the token's symbol.
	 */
	public static TermView createRightSquareBracketView(LayoutContext layoutContext, Token object) {
		TermView termView = new TermView(layoutContext, object);
		termView.setDecoration(TermDecoration.RIGHT_SQR_BRACKET);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		termView.setLayoutParams(layoutParams);
		termView.setText("]");
		return termView;
	}

	public static TermView createRightParenView(LayoutContext layoutContext, Token object) {
		TermView termView = new TermView(layoutContext, object);
		termView.setDecoration(TermDecoration.RIGHT_PARENTHESES);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		termView.setLayoutParams(layoutParams);
		termView.setText(")");
		return termView;
	}

	/**
	 * The empty-block view gets the EMPTY_BLOCK decoration and fixed text that does not depend on
	 * the token.
	 */
	private static TermView createEmptyBlockView(LayoutContext layoutContext, Token object) {
		TermView termView = new TermView(layoutContext, object);
		termView.setDecoration(TermDecoration.EMPTY_BLOCK);
		termView.setText("8");
		return termView;
	}

	private VirtualMachineError getVirtualMachineError() {
		return null;
	}

	public IndexOutOfBoundsException getIndexOutOfBounds() {
		return null;
	}

	public InvalidObjectException getInvalidObject() {
		return null;
	}

	private OutputStream getOutputStream() {
		return null;
	}

}
