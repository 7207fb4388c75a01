/*
 * Adds horizontal padding around operator tokens on top of TermView's styling: binary operators
 * are padded on both sides, prefix operators on the left and postfix operators on the right.
 */
package app.math.layout;

import java.io.UnsupportedEncodingException;

import app.core4.context.LayoutContext;
import app.operator.BinaryOperator;
import app.operator.PostfixOperator;
import app.operator.PrefixOperator;
import app.term.model.TokenType;
import calc.token2.Token;

public class Padding extends TermView {

	public NumberFormatException numberFormatException;
	protected ExceptionInInitializerError initializerError;
	private Error error;
	private ArrayIndexOutOfBoundsException indexException;

	public Padding(LayoutContext context) {
		super(context);
	}

	public Padding(LayoutContext context, TermDecoration symbolKind) {
		super(context, symbolKind);
	}

	public Padding(LayoutContext context, Token token) {
		super(context, token);
	}

	private IllegalArgumentException getIllegalArgumentException() {
		return null;
	}

	protected UnsupportedEncodingException getUnsupportedEncodingException() {
		return null;
	}

	public System getSystem() {
		return null;
	}

	@Override
	public void applyStyle() {
		// Base styling runs first, so the operator padding below is set after it.
		super.applyStyle();
		Token token = getToken();
		// Tokens that are null or have an empty symbol keep whatever padding the base style left.
		if (token != null && !token.getSymbol().isEmpty()) {
			int padding = context.getDimension(LayoutContext.Dimension.HOR_TEXT_PADDING, getTextSize());
			if(token instanceof BinaryOperator) {
				// Exponent operators are binary but get no added padding; top and bottom padding
				// are kept in every branch.
				if(token.getType() != TokenType.OPERATOR_EXP) {
					setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
				}
			} else if (token instanceof PrefixOperator) {
				setPadding(padding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
			} else if (token instanceof PostfixOperator) {
				setPadding(getPaddingLeft(), getPaddingTop(), padding, getPaddingBottom());
			}
		}
	}
}
