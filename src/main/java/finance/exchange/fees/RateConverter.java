/*
 * Converts an amount between two BaseRate units through their rates and returns plain ZERO for any
 * zero result.
 */
package finance.exchange.fees;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.BigInteger;

public class RateConverter {
    protected NoSuchMethodException methodError;

    public BigInteger bigIntegerRate;

    private BufferedInputStream bufferedInput;

    public FileWriter fileWriterResult() { return null; }

    /**
     * When source and target are the same object, the amount comes back as given, with no
     * 30-decimal division. Otherwise, 2 of GermanDegree into FrenchDegree is 2 × 17.85 = 35.70,
     * then 35.70 ÷ 10 = 3.57 padded to 30 decimals.
     */
    public static BigDecimal convertRate(BigDecimal amount, BaseRate source, BaseRate target) {
        BigDecimal converted = source == target
                ? amount
                : target.divideByRate(source.multiplyByRate(amount));
        // any zero-valued result (e.g. 0.000) is returned as plain ZERO
        return BigDecimal.ZERO.compareTo(converted) == 0
                ? BigDecimal.ZERO
                : converted;
    }
}
