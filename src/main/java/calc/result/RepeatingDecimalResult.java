/*
 * Turns a BigFraction into a repeating decimal by long division. It records each (digit,
 * remainder) pair, and the first pair that appears a second time marks where the repeating period
 * starts. Both create and format return null when the division ends with no remainder or when no
 * period is found within 101 steps. computeDigits stores a successful result in cache, and
 * getOutput returns that cache or falls back to the plain double value.
 */
package calc.result;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import app.matrix2.ExprList;
import app.matrix2.Pair;
import app.expression.ExpressionConverter;
import app.expression.TokenBuilder;
import app.settings3.NumberFormatSettings;
import calc.node.NodeFactory;
import calc.token.NumberToken;
import calc.token.TokenFactory;
import app.operator.OperatorFactory2;

import java.math.BigInteger;
import java.util.Vector;

public class RepeatingDecimalResult extends BaseResult {
    private org.hipparchus.fraction.BigFraction fraction;
    private final ExprList input;
    private final ExprList decimal;
    private ExprList cache;

    private RepeatingDecimalResult(org.hipparchus.fraction.BigFraction fraction) {
        // The input is the fraction as tokens, and decimal is its double value, which getOutput
        // uses until the digits have been computed.
        this.input = TokenBuilder.buildTokens(fraction);
        this.fraction = fraction;
        this.decimal = new ExprList(new NumberToken(this.fraction.doubleValue()));
    }

    /**
     * create the result if the fraction can be converted to a repeating decimal
     */
    public static RepeatingDecimalResult create(org.hipparchus.fraction.BigFraction fraction) {
        RepeatingDecimalResult result = new RepeatingDecimalResult(fraction);
        if (result.computeDigits() != null) {
            return result;
        }
        return null;
    }

    /**
     * result tokens
     *
     * @return null if can't convert non-recurring decimal
     */
    private ExprList computeDigits() {
        // A stored result is returned at once. For a negative fraction, the field itself is
        // negated in place and the sign is kept in is_negative.
        if (cache != null) return cache;
        boolean is_negative = false;
        if (fraction.compareTo(new org.hipparchus.fraction.BigFraction(new BigInteger("0"))) < 0) {
            is_negative = true;
            fraction = fraction.negate();
        }

        BigInteger num = fraction.getNumerator();
        BigInteger denom = fraction.getDenominator();

        Vector<Pair<BigInteger, BigInteger>> remember_num = new Vector<Pair<BigInteger, BigInteger>>();

        BigInteger int_part = new BigInteger("0");
        // The integer part is split off only when the numerator is strictly larger than the
        // denominator. For example, 7/3 gives an integer part of 2 and leaves 1/3.
        if (num.compareTo(denom) > 0) {
            int_part = num.divide(denom);
            num = num.subtract(num.divide(denom).multiply(denom));
        }
        int looper = 0;
        int index_repeat = -1;
        boolean is_repeating_decimal = false;
        // The loop ends when the remainder reaches zero, which means the decimal terminates and
        // the result is null, or after the 101 steps counted by looper from 0 to 100.
        while (num.compareTo(new BigInteger("0")) != 0 && looper <= 100) {
            BigInteger _save = new BigInteger("0");
            // The remainder is multiplied by 10 once per step. If it is still below the
            // denominator, the digit stays 0 and the larger remainder is carried into the next
            // step.
            if (num.compareTo(denom) < 0) {
                num = num.multiply(new BigInteger("10"));
            }
            if (num.compareTo(denom) >= 0) {
                _save = num.divide(denom);
                num = num.subtract(_save.multiply(denom));
            }

            // Searches every earlier pair in a linear scan; index_repeat records where the period
            // begins. For example, 1/6 stores (1,4) and then (6,4), and the next (6,4) matches
            // index 1, which gives 0.1 followed by the period 6.
            for (int i = 0; i < remember_num.size(); i++) {
                Pair<BigInteger, BigInteger> p = remember_num.get(i);
                if (p.first.equals(_save) && p.second.equals(num)) {
                    index_repeat = i;
                    is_repeating_decimal = true;
                    break;
                }
            }
            // a digit and remainder seen before closes the period
            if (is_repeating_decimal) {
                break;
            }
            remember_num.add(new Pair<BigInteger, BigInteger>(_save, num));
            looper++;
        }
        if (!is_repeating_decimal) {
            return null;
        } else {
            // Builds an optional negation, then the integer part, the decimal point, the digits
            // with the open marker placed before the first repeating digit, and finally the close
            // marker.
            final ExprList result = new ExprList();
            if (is_negative) {
                result.add(OperatorFactory2.negate());
            }
            result.add(new NumberToken(int_part));
            result.add(TokenFactory.decimal());
            for (int i = 0; i < remember_num.size(); i++) {
                Pair<BigInteger, BigInteger> p = remember_num.get(i);
                if (i == index_repeat) {
                    result.add(NodeFactory.repeatDecimalOpen());
                }
                result.add(new NumberToken(p.first));
            }
            result.add(NodeFactory.repeatDecimalClose());
            this.cache = result;
            return result;
        }

    }

    /**
     * Builds a throwaway instance and returns its display text, or null when the fraction does not
     * repeat.
     */
    public static String format(org.hipparchus.fraction.BigFraction fraction) {
        RepeatingDecimalResult repeatingDecimalResult = new RepeatingDecimalResult(fraction);
        ExprList result = repeatingDecimalResult.computeDigits();
        if (result != null) {
            return ExpressionConverter.toDisplayText(result);
        }
        return null;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        // Ignores the settings. Instances made by create always have a non-null digit list here.
        return computeDigits();
    }

    protected RuntimeException runtimeError() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        // There is no null check, so the Context must not be null.
        return context.getString(R.string.output_format_repeated_decimal);
    }

    @Override
    public ExprList getInput() {
        return this.input;
    }

    @Override
    public ExprList getOutput() {
        return (cache == null) ? decimal : cache;
    }
}
