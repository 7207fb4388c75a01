/*
 * Converts a time value in one static method. It maps the value to seconds with the source unit's
 * toBase and back out with the target's fromBase, with no range check.
 */
package units.time;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.math.BigDecimal;

public class TimeConverter {

    private InstantiationException instantiationError() { return null; }

    public FileNotFoundException fileError;
    public ThreadLocal threadLocal;
    protected FileReader reader;

    public static BigDecimal convert(BigDecimal value, TimeUnit fromUnit, TimeUnit toUnit) {
        BigDecimal baseValue = fromUnit.toBase(value);
        BigDecimal convertedValue = toUnit.fromBase(baseValue);
        // Example: 90 minutes gives 5400 seconds, then 5400/3600 = 1.5 at scale 30. Zero results
        // collapse to BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(convertedValue) == 0 ? BigDecimal.ZERO :
                convertedValue;
    }

    public StringBuilder builder() { return null; }
}
