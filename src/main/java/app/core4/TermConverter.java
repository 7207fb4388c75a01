/*
 * Turns a list of tokens into a flat list of layout nodes. Tokens that open a structured construct
 * (fractions, roots, matrices, sums, limits, superscripts, repeating decimals and others) go to a
 * layout parser, which consumes a span of tokens and appends its own views. Every other token
 * becomes one view through TermViewFactory. A final pass inserts grouping-separator views into
 * runs of digit views, following the display options.
 */
package app.core4;

import app.core4.context.DisplayOptions;
import app.core4.context.LayoutContext;
import app.math.layout.AbsLayout;
import app.math.layout.Fraction;
import app.math.layout.FractionLayout;
import app.math.layout.Integral;
import app.math.layout.IntegralBuilder;
import app.math.layout.IntegralLayout;
import app.math.layout.LimitLayout;
import app.math.layout.MatrixLayout;
import app.math.layout.NthRoot;
import app.math.layout.OperatorLayout;
import app.math.layout.Radical;
import app.math.layout.RepeatDecimal;
import app.math.layout.Superscript;
import app.math.layout.SumLayout;
import app.math.layout.TermView;
import app.core4.layout.node.LayoutNode;
import app.term.model.TokenType;
import calc.token.DigitToken;
import calc.token2.StringToken;
import calc.token2.Token;
import serial.Predicate;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InvalidClassException;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

public class TermConverter {
	protected IOException ioException;
	public InvalidClassException invalidClassException;
	private VerifyError verifyError;

	/**
	 * Each parser gets the index of the token that triggered it and returns an index into the same
	 * list, so the loop index moves by however many tokens the construct used.
	 */
	public static ArrayList<LayoutNode> convertTokens(LayoutContext layoutContext, List<? extends Token> tokens) {
		ArrayList<LayoutNode> views = new ArrayList<LayoutNode>();
		int i = 0;
		while (i < tokens.size()) {
			Token token = tokens.get(i);

			// Most cases return the index of the last token they consumed, and the shared i++
			// below steps past it.
			switch (token.getType()) {
			case B_REPEAT_DECIMAL_OPEN:
				i = RepeatDecimal.parse(layoutContext, tokens, views, i);
				break;

			case FUN_SUM:
			case FUN_PRODUCT:
			case FUN_DEFINED_INTEGRATE:
				i = OperatorLayout.parseOperator(layoutContext, tokens, views, token, i);
				// resume at the returned index without advancing
				continue;

			case FUN_DERIVATIVE:
				i = IntegralLayout.parseIntegral(layoutContext, tokens, views, i);
				break;

			case FUN_I_SURD:
				i = NthRoot.parseRoot(layoutContext, tokens, views, i);
				break;

			case FUN_NUMERIC_DERIVATIVE:
				i = Integral.parse(layoutContext, tokens, views, token, i);
				break;

			case FUN_UNDEFINED_INTEGRATE:
				i = IntegralBuilder.parse(layoutContext, tokens, views, token, i);
				// resume at the returned index without advancing
				continue;

			case FUN_LOG_N:
				i = SumLayout.parseSum(layoutContext, tokens, views, token, i);
				break;

			case B_FRACTION_OPEN:
				i = FractionLayout.parseFraction(layoutContext, tokens, views, i);
				break;
				
			case FUN_ABS:
				i = AbsLayout.parseAbs(layoutContext, tokens, views, i);
				break;

			case FUN_SQRT:
				i = Radical.parse(layoutContext, tokens, views, i);
				break;

			case FUN_LIMIT:
				i = LimitLayout.parseLimit(layoutContext, tokens, views, token, i);
				break;
			case FUN_MIXED_FRACTION:
				i = Fraction.parse(layoutContext, tokens, views, i);
				break;

			case B_SUPERSCRIPT_OPEN:
				i = Superscript.parse(layoutContext, tokens, views, i);
				break;

			case FUN_MATRIX:
			case FUN_VECTOR:
			case VAR_MATRIX:
			case VAR_VECTOR:
				i = MatrixLayout.parseMatrix(layoutContext, tokens, views, token, i);
				break;

			default:
				// Any token with no structured layout maps to exactly one view.
				views.add(TermViewFactory.createTermView(layoutContext, token));
				break;
			}
			i++;
		}
		// Grouping runs only after every view exists, so it sees each complete run of adjacent
		// digit views.
		addDigitGrouping(views, layoutContext);

		return views;
	}

	/**
	 * Works in place on nodes: it finds each maximal run of digit views, then inserts separator
	 * views before and after the decimal position, and shifts its indices to match.
	 */
	private static void addDigitGrouping(ArrayList<LayoutNode> nodes, LayoutContext layoutContext) {
		DisplayOptions displayOptions = layoutContext.getDisplayOptions();
		// groups the integer part and the decimal part of a number in blocks of three digits
		Predicate<LayoutNode> isDigit = new Predicate<LayoutNode>() {
			@Override
			public boolean test(LayoutNode input) {
				return input instanceof TermView && ((TermView) input).getToken() != null
						&& ((TermView) input).getToken() instanceof DigitToken;
			}
		};

		Predicate<LayoutNode> isDecimal = new Predicate<LayoutNode>() {
			@Override
			public boolean test(LayoutNode input) {
				return input instanceof TermView && ((TermView) input).getToken() != null
						&& ((TermView) input).getToken().getType() == TokenType.DECIMAL_SEPARATOR;
			}
		};
		// Size of a digit group, shared by integer and fractional grouping.
		int numDigit = 3;
		int i = 0;
		while (i < nodes.size()) {
			if (isDigit.test(nodes.get(i))) {
				int end = i;
				// end is the index of the last consecutive digit view, starting from i.
				while (end < nodes.size() - 1 && isDigit.test(nodes.get(end + 1))) {
					end++;
				}
				int decimalTerm = -1;
				for (int j = i; j <= end; j++) {
					if (isDecimal.test(nodes.get(j))) {
						decimalTerm = j;
						break;
					}
				}
				// Without a decimal separator the whole run counts as integer part, and the
				// decimal position is taken as just past the run.
				boolean hasDecimal = decimalTerm != -1;
				if (!hasDecimal) {
					decimalTerm = end + 1;
				}
				// A null grouping separator turns integer grouping off.
				if (displayOptions.getGroupingSeparator() != null) {
					// The first insert goes three places before the decimal position, then each
					// next one goes three further left, stopping before the run's first digit. For
					// seven digits at 0..6, inserts land at 4 and then 1, giving 1,234,567.
					// Because inserts move right to left, the positions still to be used are not
					// shifted.
					for (int j = decimalTerm - 1 - numDigit + 1; j > i; j -= numDigit) {
						StringToken separatorToken = new StringToken(displayOptions.getGroupingSeparator().charValue());
						// A separator accepts no cursor position on either side.
						separatorToken.setCanPutCursorAfter(false);
						separatorToken.setCanPutCursorBefore(false);
						TermView separator = TermViewFactory.createTermView(layoutContext, separatorToken);
						nodes.add(j, separator);
						end++;
						// Both indices move right by one because every insert shifts the nodes
						// after it.
						decimalTerm++;
					}
				}
				if (hasDecimal && displayOptions.getDecimalGroupingSeparator() != null) {
					// Fractional digits are grouped from the left. The first insert comes three
					// digits after the decimal separator, and each later one comes four places on,
					// for three digits plus the separator just inserted. With five fractional
					// digits, one separator lands after the third.
					for (int j = decimalTerm + 1 + numDigit; j <= end; j += numDigit + 1) {
						StringToken separatorToken = new StringToken(displayOptions.getDecimalGroupingSeparator().charValue());
						separatorToken.setCanPutCursorAfter(false);
						separatorToken.setCanPutCursorBefore(false);
						TermView separator = TermViewFactory.createTermView(layoutContext, separatorToken);
						nodes.add(j, separator);
						end++;
					}
				}
				// Carries on after the run, including its new separators, so the run is not
				// scanned again.
				i = end + 1;
			} else {
				i++;
			}
		}
	}

	private InvalidClassException getInvalidClassException() {
		return null;
	}

	public CharArrayReader getReader() {
		return null;
	}

	protected MathContext getMathContext() {
		return null;
	}

}
