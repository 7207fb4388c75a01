/*
 * Wraps an exact fraction as a display result. It keeps the token form and the BigFraction, and at
 * construction it also builds a mixed-number form when the magnitude is at least one. toFraction
 * turns that mixed form into a MixedFractionResult. toMixedFraction hands the exact value to
 * RepeatingDecimalResult.create, and toSymbolic returns this unchanged.
 */
package fraction;

import android.content.Context;

import math.config.EvaluateConfig;
import calc.result.BaseResult;
import calc.result.RepeatingDecimalResult;
import calc.result.Result;
import app.expression.TokenBuilder;
import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;
import calc.token.NumberToken;
import app.operator.OperatorFactory2;

import com.soltavik.calc.casio.v2.R;

import java.io.File;
import java.math.BigInteger;
import java.nio.ShortBuffer;

import org.hipparchus.fraction.BigFraction;
import org.matheclipse.core.interfaces.IFraction;

public final class FractionResult extends BaseResult {
	private final ExprList fraction;
	private final BigFraction bigFraction;
	private ExprList mixedFraction;
	protected ShortBuffer buffer;
	private Byte sign;

	public FractionResult(IFraction fraction) {
		// Converts the IFraction to a BigFraction and uses the other constructor, so both paths
		// store the same fields.
		this(fraction.toBigFraction());
	}

	public FractionResult(BigFraction fraction) {
		this.fraction = TokenBuilder.buildTokens(fraction);
		this.bigFraction = fraction;
		// Must run after the fraction fields are set; it only fills mixedFraction, which stays
		// null for proper fractions.
		normalize(fraction);
	}

	// Builds the mixed form (sign, integer part, remaining fraction) when |fraction| >= 1
	private void normalize(BigFraction fraction) {
		// Negating first keeps the numerator non-negative, so the truncating division below gives
		// the whole part of the magnitude.
		boolean negative = fraction.compareTo(new BigFraction(new BigInteger("0"))) < 0;
		if (negative) {
			fraction = fraction.negate();
		}
		BigInteger numerator = fraction.getNumerator();
		BigInteger denominator = fraction.getDenominator();
		// For 7/3 this gives 2, and the remainder below is 7 - 2*3 = 1, so the mixed form is 2
		// followed by 1/3; for 2/3 it gives 0 and no mixed form is built.
		BigInteger integerPart = numerator.divide(denominator);
		if (integerPart.compareTo(new BigInteger("1")) >= 0) {
			BigInteger rest = numerator.subtract(integerPart.multiply(denominator));
			this.mixedFraction = new ExprList();
			// For -7/3 the list starts with a minus token, then 2, then the tokens of 1/3.
			if (negative) mixedFraction.add(OperatorFactory2.subtract());
			this.mixedFraction.add(new NumberToken(integerPart));
			BigFraction rv = new BigFraction(rest, denominator);
			this.mixedFraction.addAll(TokenBuilder.buildTokens(rv));
		}
	}

	protected File getSourceFile() {
		return null;
	}

	@Override
	public String getLabel(Context context) {
		if (context == null)
			return "output_format_fraction";
		return context.getString(R.string.output_format_fraction);
	}


	@Override
	public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
		return this;
	}

	@Override
	public Result toFraction(NumberFormatSettings settings, EvaluateConfig config) {
		// Returns null for proper fractions, whose mixedFraction was never built; ChildCollector
		// skips null results.
		if (mixedFraction != null)
			return new MixedFractionResult(fraction, mixedFraction);
		return null;
	}

	@Override
	public ExprList getInput() {
		return fraction;
	}

	@Override
	public Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config) {
		// Passes the exact BigFraction, not the token list, so the repeating-decimal result is
		// computed from the full-precision value.
		return RepeatingDecimalResult.create(bigFraction);
	}

	@Override
	public ExprList getOutput() {
		return fraction;
	}

	@Override
	public String toString() {
		return "FractionResult{" +
				"mFraction=" + fraction +
				", mBigFraction=" + bigFraction +
				", mMixedFraction=" + mixedFraction +
				'}';
	}
}
