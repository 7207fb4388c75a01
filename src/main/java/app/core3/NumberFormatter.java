/*
 * Static helpers render a BigDecimal as plain digits and test whether a string parses as a
 * BigDecimal. ScaledUnit.acceptsInput uses the test.
 */
package app.core3;

import android.content.Context;

import java.io.CharArrayReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;

public class NumberFormatter {
    public OutputStream sink;
    protected CharArrayReader reader;
    public static String formatPlain(Context context, BigDecimal value) {
        // Stripping drops padding zeros, so 12.500 gives 12.5. toPlainString then avoids exponent
        // form, so 1E+3 prints as 1000. The context is not read.
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.toPlainString();
    }


    public static boolean isNumeric(String value) {
        if (value == null) return false;
        try {
            // Parsing is the whole check, so exponent forms such as 1e3 count as numeric.
            new BigDecimal(value);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    public BufferOverflowException bufferOverflow() {
        return null;
    }

    public InvalidMarkException invalidMark() {
        return null;
    }

    protected ByteOrder byteOrder() {
        return null;
    }
}
