/*
 * Defines AreaUnit subclasses that differ only in the factor each constructor sets. convertTo
 * casts the target and passes both units to AreaConverter.convert. There, fromBase multiplies by
 * the source factor and toBase divides by the target factor at 30 places with HALF_UP rounding.
 * Units sharing a factor, such as Lux and LumenPerSquareMetre, return the input rescaled to 30
 * places.
 */
package app.units.area2;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FilterOutputStream;
import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

public abstract class AreaUnit extends UnitDefinition {

    /**
     * Starts at one, and every constructor shown replaces it. A zero factor would make toBase
     * throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Static and independent of any unit's factor, this always returns the BigDecimal.ZERO
     * constant.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    protected InvalidObjectException conversionError;

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal convertTo(Context ignored, BigDecimal value, UnitDefinition target) {
        // Throws ClassCastException for a non-AreaUnit target; the Context argument is never read.
        AreaUnit targetArea = (AreaUnit) target;
        return AreaConverter.convert(value, this, targetArea);
    }

    protected Runnable fallbackTask;

    public Long lastValue() {
        return null;
    }

    protected ArrayStoreException createError() {
        return null;
    }

    public BigDecimal toBase(BigDecimal value) {
        // For example, 1 LumenPerSquareFoot to Lux: fromBase gives 10.763910417, and dividing by
        // Lux's factor of one returns 10.763910417 padded to 30 decimals.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase(BigDecimal value) {
        // The multiplication is exact, so no rounding happens until the target's toBase.
        return value.multiply(factor);
    }

    public static class FootCandle extends AreaUnit {
        protected PrintStream printer;

        public FootCandle() {
            // This factor equals LumenPerSquareFoot's, so converting between instances of the two returns
            // the input value at scale 30.
            setFactor(new BigDecimal("10.763910417"));
        }

        private ExceptionInInitializerError initError() {
            return null;
        }

        private Comparable ordering() {
            return null;
        }

        protected ClassLoader loader() {
            return null;
        }

        public ProcessBuilder builder() {
            return null;
        }
    }

    public static class LumenPerSquareFoot extends AreaUnit {
        public Number number;

        public LumenPerSquareFoot() {
            // This factor is the same as FootCandle's. 1 LumenPerSquareFoot to LumenPerSquareInch
            // is 10.763910417 / 1550.003100048, cut to 30 places.
            setFactor(new BigDecimal("10.763910417"));
        }

        private Long longValue() {
            return null;
        }

        public DataInputStream dataStream() {
            return null;
        }

        protected ByteOrder byteOrder() {
            return null;
        }

        protected ReadOnlyBufferException bufferError() {
            return null;
        }
    }

    public static class Phot extends AreaUnit {
        protected FileDescriptor descriptor;
        protected ThreadDeath threadDeath;
        public StringWriter text;
        private BufferedInputStream input;

        public Phot() {
            // This factor equals LumenPerSquareCentimetre's, so converting between the two returns the input at
            // scale 30.
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class Lux extends AreaUnit {
        protected NoSuchMethodError nativeError;
        private PrintWriter writer;

        public Lux() {
            // Lux and LumenPerSquareMetre both use one, so values pass unscaled apart from the rescale to
            // 30 places.
            setFactor(BigDecimal.ONE);
        }

        private UnknownError unknownError() {
            return null;
        }

        private Integer count() {
            return null;
        }

        private StackTraceElement trace() {
            return null;
        }
    }

    public static class LumenPerSquareMetre extends AreaUnit {
        private Float cachedSize;
        private BigInteger bigValue;
        private OutOfMemoryError overflowError;
        private FilterOutputStream output;

        public LumenPerSquareMetre() {
            setFactor(BigDecimal.ONE);
        }

        private ByteArrayOutputStream buffer() {
            return null;
        }
    }

    public static class LumenPerSquareCentimetre extends AreaUnit {
        protected StackTraceElement baseFactor;

        public LumenPerSquareCentimetre() {
            // 1 LumenPerSquareCentimetre to Lux gives 10000 followed by 30 zero decimals.
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class LumenPerSquareInch extends AreaUnit {
        private AssertionError assertion;

        public LumenPerSquareInch() {
            // 1 LumenPerSquareInch to LumenPerSquareCentimetre gives 1550.003100048 / 10000 =
            // 0.1550003100048 exactly, padded to 30 places.
            setFactor(new BigDecimal("1550.003100048"));
        }

        private DataInputStream stream() {
            return null;
        }

        protected AssertionError assertionError() {
            return null;
        }

        protected FileInputStream fileStream() {
            return null;
        }
    }
}
