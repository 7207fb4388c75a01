/*
 * Turns a number token into display tokens. format picks a branch by display format and takes the
 * digits from precision; each branch rounds a BigDecimal HALF_UP and wraps the text with plain.
 * Sci and Eng append an E operator and an exponent token, and Eng with prefixes appends a prefix
 * operator when one fits. format(double, int) is a separate text helper.
 */
package calc.math.format;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import app.calc.format.DisplayFormat;
import app.matrix2.ExprList;
import app.operator.OperatorFactory2;
import app.settings3.NumberFormatSettings;
import calc.token.NumberToken;

/**
 * Writes a number in a display format (Norm, Fix, Sci, Eng, Eng with SI prefix). The tokens stay
 * readable by the engine: a power of ten is written with the E operator.
 */
public class ExprFormatter {
    /**
     * Significant digits in Norm, and the digits of every format when no settings are given.
     */
    private static final int NORMAL_DIGITS = 10;
    private static final String[] SI_PREFIXES = {"y", "z", "a", "f", "p", "n", "\u00B5", "m", "",
            "k", "M", "G", "T", "P", "E", "Z", "Y"};

    private ExprFormatter() {
    }

    public static ExprList format(NumberToken number, DisplayFormat format, NumberFormatSettings settings) {
        BigDecimal value = number.toBigDecimal();
        // A null format is written as Norm.
        if (format == null) {
            format = DisplayFormat.NORMAL;
        }
        switch (format) {
            case FIXED:
                // Fix keeps exactly that many decimals: 2.345 with 2 gives "2.35", and 3 with 2
                // gives "3.00".
                return plain(value.setScale(precision(settings, format), RoundingMode.HALF_UP).toPlainString());
            case SCI:
                return scientific(value, precision(settings, format), 1, true);
            case ENG:
                return scientific(value, precision(settings, format), 3, false);
            case ENG_SI:
                return prefixed(value, precision(settings, format));
            case NORMAL:
            default:
                return normal(value);
        }
    }

    /** Rounds to the given number of decimals and drops trailing zeros: 12.3456, 2 gives "12.35". */
    public static String format(double value, int decimals) {
        // BigDecimal cannot hold NaN or an infinity, so these are written as Java writes doubles.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero, including −0.0, is always "0".
        return rounded.signum() == 0 ? "0" : rounded.toPlainString();
    }

    private static int precision(NumberFormatSettings settings, DisplayFormat format) {
        if (settings == null) {
            return NORMAL_DIGITS;
        }
        switch (format) {
            case FIXED: return settings.getFixPrecision();
            case SCI: return settings.getSciPrecision();
            // Eng and Eng with prefixes both use the Eng precision.
            default: return settings.getEngPrecision();
        }
    }

    private static ExprList normal(BigDecimal value) {
        if (value.signum() == 0) {
            return plain("0");
        }
        BigDecimal rounded = value.round(new MathContext(NORMAL_DIGITS, RoundingMode.HALF_UP)).stripTrailingZeros();
        BigDecimal abs = rounded.abs();
        // Switches to Sci at 1E10 and above or below 1E-9, judged after rounding; the scientific
        // form is then built from the unrounded value.
        if (abs.compareTo(new BigDecimal("1E10")) >= 0 || abs.compareTo(new BigDecimal("1E-9")) < 0) {
            return scientific(value, NORMAL_DIGITS, 1, false);
        }
        return plain(rounded.toPlainString());
    }

    /** A shown decimal is an approximation, so it is not read back as an exact fraction. */
    private static ExprList plain(String text) {
        NumberToken number = new NumberToken(text);
        number.setRationalize(false);
        return new ExprList(number);
    }

    /**
     * Mantissa with the given significant digits and an exponent that is a multiple of step;
     * keepZeros shows all the digits (Sci 3 writes 5.00E-1).
     */
    private static ExprList scientific(BigDecimal value, int digits, int step, boolean keepZeros) {
        if (value.signum() == 0) {
            return plain("0");
        }
        // Math.max keeps at least one digit, since a MathContext of 0 would mean no rounding at
        // all.
        BigDecimal rounded = value.round(new MathContext(Math.max(1, digits), RoundingMode.HALF_UP));
        int exponent = rounded.precision() - rounded.scale() - 1;
        // floorDiv rounds negative exponents down: 12345 with 3 digits and step 3 gives exponent
        // 4, then 3 and mantissa 12.3; 0.0005 gives −4, then −6 and mantissa 500.
        exponent = Math.floorDiv(exponent, step) * step;
        BigDecimal mantissa = rounded.movePointLeft(exponent).stripTrailingZeros();
        if (keepZeros && mantissa.scale() < digits - 1) {
            mantissa = mantissa.setScale(Math.max(0, digits - 1));
        }
        ExprList list = plain(mantissa.toPlainString());
        list.add(OperatorFactory2.exp());
        list.add(new NumberToken(String.valueOf(exponent)));
        return list;
    }

    private static ExprList prefixed(BigDecimal value, int digits) {
        if (value.signum() == 0) {
            return plain("0");
        }
        BigDecimal rounded = value.round(new MathContext(Math.max(1, digits), RoundingMode.HALF_UP));
        int exponent = Math.floorDiv(rounded.precision() - rounded.scale() - 1, 3) * 3;
        // Exponent −24 maps to index 0 and exponent 0 to the empty prefix at 8; outside the table
        // the Eng form is used. For example, 4700 with 3 digits gives exponent 3, index 9 and
        // mantissa "4.7".
        int index = exponent / 3 + 8;
        if (index < 0 || index >= SI_PREFIXES.length) {
            return scientific(value, digits, 3, false);
        }
        ExprList list = plain(rounded.movePointLeft(exponent).stripTrailingZeros().toPlainString());
        // At exponent 0 no prefix token is added.
        if (exponent != 0) {
            list.add(OperatorFactory2.create(SI_PREFIXES[index], "10^" + exponent));
        }
        return list;
    }
}
