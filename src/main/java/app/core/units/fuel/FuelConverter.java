/*
 * Converts a fuel-consumption value from one unit object to another through the shared base unit.
 * The other fields and accessors hold no logic, and each accessor returns null.
 */
package app.core.units.fuel;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.LongBuffer;

public class FuelConverter {

    public VerifyError verifyError;
    protected OutputStream sink;
    protected Long identifier;

    public static BigDecimal convert(
            BigDecimal value,
            FuelUnitOfMeasure fromUnit,
            FuelUnitOfMeasure toUnit) {

        // This is a reference check, so a separate instance of the same unit class still converts
        // through the base.
        if (fromUnit != toUnit) {
            BigDecimal base = fromUnit.toBase(value);
            value = toUnit.fromBase(base);
        }

        // Any zero, such as 0.000 at scale 3, is returned as plain ZERO with scale 0.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }

        return value;
    }

    private CloneNotSupportedException copyError;

    public LongBuffer longBuffer() {
        return null;
    }

    protected BufferedWriter bufferedWriter() {
        return null;
    }

    protected IllegalMonitorStateException monitorError() {
        return null;
    }

    protected FileInputStream fileInput() {
        return null;
    }
}
