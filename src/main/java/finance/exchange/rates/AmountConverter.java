/*
 * Converts an amount between ConversionBase units by multiplying with the source rate and dividing
 * by the target rate, then normalizes zero results. Its stream and buffer fields play no part in
 * that conversion.
 */
package finance.exchange.rates;

import java.io.NotSerializableException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public class AmountConverter {
    public NotSerializableException streamError;

    private DoubleBuffer doubleBufferView;
    protected IntBuffer intBufferView;

    protected ByteOrder byteOrder;

    public StringReader emptyReader() { return null; }

    private OutputStreamWriter writerResult() { return null; }

    /**
     * Unlike RateConverter.convertRate, there is no same-object shortcut, so converting 2 between
     * identical units still divides and gives 2 with 30 zero decimals. A quotient below half of
     * 10^-30 rounds to zero and comes back as ZERO.
     */
    public static BigDecimal convertAmount(BigDecimal amount, ConversionBase source, ConversionBase target) {
        BigDecimal converted = target.divideByRate(source.multiplyByRate(amount));
        // any zero-valued result (e.g. 0.000) is returned as plain ZERO
        return BigDecimal.ZERO.compareTo(converted) == 0
                ? BigDecimal.ZERO
                : converted;
    }
}
