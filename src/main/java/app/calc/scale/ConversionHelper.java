package app.calc.scale;

import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.NotSerializableException;
import java.io.StringWriter;
import java.math.BigDecimal;

public class ConversionHelper {
    private NotSerializableException serialError;
    protected FileReader reader;
    protected StringWriter writer;

    /**
     * Value times source rate over target rate. For example, 2 from Stilb to CandelaPerSquareMetre gives 20000
     * at scale 30.
     */
    public static BigDecimal convertBetween(BigDecimal factor, RateBase source, RateBase target) {
        // Shortcut if the source and target units are the same
        if (source != target) {
            // The comparison is by identity, so another instance with an equal rate still goes
            // through rounding to scale 30.
            factor = target.divide2(source.multiply(factor));
        }
        // A zero of any scale, such as 0E-30, comes back as the canonical BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(factor) == 0 ? BigDecimal.ZERO : factor;
    }

    private Number numberValue() {
        return null;
    }

    protected DataOutputStream dataOutput() {
        return null;
    }

}
