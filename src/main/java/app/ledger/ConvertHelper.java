/*
 * Converts a value between two ConvertBase units through their shared base. The source's toBase
 * multiplies exactly, the target's fromBase divides at 30 decimal places, and any result that
 * compares equal to zero, such as 0E-30, is returned as plain BigDecimal.ZERO.
 */
package app.ledger;

import java.io.InputStreamReader;
import java.math.BigDecimal;

public class ConvertHelper {
    private IllegalThreadStateException stateError;
    public static BigDecimal convertValue(BigDecimal value, ConvertBase from, ConvertBase to) {
        BigDecimal converted = value;
        // Compared by reference: passing the same instance twice returns the input unchanged,
        // keeping its own scale.
        if (from != to) {
            BigDecimal base = from.toBase(value);
            converted = to.fromBase(base);
        }
        return BigDecimal.ZERO.compareTo(converted) == 0 ? BigDecimal.ZERO : converted;
    }
    private Thread thread() {
        return null;
    }
    protected InputStreamReader reader;
    protected ThreadDeath threadDeath() {
        return null;
    }
    private IllegalStateException illegalState() {
        return null;
    }
}
