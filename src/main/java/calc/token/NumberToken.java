/*
 * Number token that keeps its decimal source text and parses it into value: a BigDecimal when the
 * display radix is 10, a BigInteger otherwise. getSymbol returns the source unchanged in radix 10.
 * In other radixes it formats the integer, cut to 8, 16 or 32 bits when precision is set to one of
 * those. The JSON form holds source, rationalize and radix, and any change to source or radix
 * needs recompute so that value stays in step.
 */
package calc.token;

import app.matrix2.ExprList;
import app.term.model.TokenType;
import calc.ops.FormatMode;
import calc.token2.Token;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.CharBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class NumberToken extends Token {
    /**
     * Always produced from source by recompute, never set directly.
     */
    private Number value;
    /**
     * Decimal text exactly as given; serialize writes it and getSymbol returns it in radix 10.
     */
    private String source;

    /**
     * Uses v.toString(), so a BigDecimal keeps its scale: 2.50 gives the source "2.50".
     */
    public NumberToken(Number v, int radix) {
        this(v.toString(), radix);
    }

    public NumberToken(Number value) {
        this(value, 10);
    }

    public NumberToken(Number value, int radix, int precision) {
        this(value.toString(), radix, precision);
    }

    public NumberToken(String value) {
        this(value, 10);
    }

    public NumberToken(String value, int radix) {
        this(value, radix, -1);
    }

    public boolean isOne() {
        return toBigDecimal().compareTo(BigDecimal.ONE) == 0;
    }

    /**
     * The field initializers for precision and radix run after super and before this body, so the
     * values set here replace -1 and 10. radix must be assigned before recompute, because
     * recompute picks the parser from it.
     */
    public NumberToken(String value, int radix, int precision) {
        super("", TokenType.NUMBER);
        this.source = value;
        this.precision = precision;
        precedence = 290;
        this.radix = radix;
        // With a radix other than 10, source must be an integer written in decimal digits; "12.5"
        // or "ff" makes BigInteger throw NumberFormatException.
        recompute();
    }

    @Override
    public boolean isConstant() {
        return true;
    }


    // Formats the value in the display radix, masked to the precision's bit width
    private String formatRadix() {
        switch (radix) {
            case 2 -> {

                int p2 = getPrecision();
                if (p2 == 8) {
                    // Example: value -1 at precision 8 gives byteValue -1, and -1 & 0xFF is 255,
                    // printed as "11111111". A value of 300 keeps only its low byte, 44, printed
                    // as "101100".
                    return Integer.toBinaryString(value.byteValue() & 0xFF);
                }
                if (p2 == 16) {
                    return Integer.toBinaryString(value.shortValue() & 0xFFFF);
                }
                if (p2 == 32) {
                    // This mask keeps all 32 bits; toBinaryString reads the int as unsigned, so -1
                    // prints as 32 ones.
                    return Integer.toBinaryString(value.intValue() & 0xFFFFFFFF);
                }
                // Any other precision, including the default -1, uses the full 64-bit long.
                return Long.toBinaryString(value.longValue());
            }
            case 8 -> {

                int ps = getPrecision();
                if (ps == 8) {
                    return Integer.toOctalString(value.byteValue() & 0xFF);
                }
                if (ps == 16) {
                    return Integer.toOctalString(value.shortValue() & 0xFFFF);
                }
                if (ps == 32) {
                    return Integer.toOctalString(value.intValue());
                }
                return Long.toOctalString(value.longValue());
            }
            case 16 -> {
                int ph = getPrecision();
                if (ph == 8) {
                    return Integer.toHexString(value.byteValue() & 0xFF);
                }
                if (ph == 16) {
                    return Integer.toHexString(value.shortValue() & 0xFFFF);
                }
                if (ph == 32) {
                    return Integer.toHexString(value.intValue());
                }
                return Long.toHexString(value.longValue());
            }
        }
        // Radixes other than 2, 8 and 16 print the signed long, so radix 3 turns 5 into "12" and
        // -5 into "-12".
        return Long.toString(value.longValue(), radix);
    }

    @Override
    public String getSymbol() {
        // Returns the source text as typed, so "2.50" stays "2.50" rather than "2.5".
        if (radix == 10) {
            return source;
        }
        // Example: source "255" with radix 16 and precision -1 gives "ff"; source "-1" at
        // precision 8 also gives "ff".
        return formatRadix();

    }

    public String format(FormatMode mode) {
        // DECIMAL returns the source text. Otherwise, for source "-10.7" and a mode whose radix is
        // 16, toBigInteger truncates toward zero to -10 and the result is "-A".
        if (mode == FormatMode.DECIMAL) {
            return source;
        }
        // The integer part in the mode's radix, whatever the token's own radix. Output here is
        // uppercase, unlike getSymbol.
        return toBigDecimal().toBigInteger().toString(mode.radix()).toUpperCase();
    }

    /**
     * Bit width used by formatRadix; serialize does not write it and deserialize leaves it
     * unchanged.
     */
    private int precision = -1;


    @Override
    public void serialize(ExprList list, org.json.JSONObject object) throws JSONException {
        // Base fields go first. The "number" tokenClass is what TokenFactory.create checks before
        // it returns a NumberToken.
        super.serialize(list, object);
        object.put("value", source);
        object.put("rationalize", rationalize);
        object.put("displayRadix", radix);
        object.put("tokenClass","number");
    }

    @Override
    public void deserialize(JSONObject object) throws JSONException {
        super.deserialize(object);
        this.source = object.getString("value");
        this.rationalize = object.getBoolean("rationalize");
        this.radix = object.getInt("displayRadix");
        // Re-parses after radix is read, because the choice of parser depends on radix; precision
        // keeps whatever value it already had.
        recompute();
    }

    private void recompute() {
        // BigInteger(String) parses base 10 whatever the radix, so radix changes only the display:
        // source "255" with radix 2 shows as "11111111".
        value = radix == 10 ? new BigDecimal(source) : new BigInteger(source);
    }

    public void setRadix(int radix) {
        this.radix = radix;
        // Re-parses source, so switching from 10 to 16 while source is "1.5" throws
        // NumberFormatException.
        recompute();
    }

    public double doubleValue() {
        // Converting a BigDecimal or BigInteger to double can lose digits for long fractions or
        // very large values.
        return value.doubleValue();
    }




    public String getRaw() {
        return source;
    }

    public int getPrecision() {
        return precision;
    }

    public BigDecimal toBigDecimal() {
        // In the BigInteger case, the source text is parsed again, which yields the same integer
        // value.
        if (value instanceof BigDecimal bg) {
            return bg;
        }
        return new BigDecimal(source);

    }

    private int radix = 10;
    /**
     * Kept in step with JSON by serialize and deserialize; this class computes nothing from it.
     */
    private boolean rationalize = true;

    /**
     * Compares by numeric value, so source "0.0" is zero here. isOne and isTwo behave the same way
     * for "1.0" and "2.0".
     */
    public boolean isZero() {
        return toBigDecimal().compareTo(BigDecimal.ZERO) == 0;
    }

    public int getRadix() {
        return radix;
    }

    public boolean isTwo() {
        return toBigDecimal().compareTo(new BigDecimal(2)) == 0;
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    public boolean isRationalize() {
        return this.rationalize;
    }

    @Override
    public int getPrecedence() {
        return 290;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String toString() {
        // Same text as the stored source.
        return format(FormatMode.DECIMAL);
    }

    protected CharBuffer charBuffer;
    protected NoSuchFieldError fieldError;

    protected LinkageError linkageError() {
        return null;
    }
}
