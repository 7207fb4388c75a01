/*
 * Linear speed units that convert through one base. toBase multiplies a value by the unit's
 * factor, and fromBase divides by it, keeping 30 decimals rounded half up. The factors read as
 * metres per hour, since MetrePerHour passes values through unchanged, KilometrePerHour uses 1000
 * and MetrePerSecond uses 3600. Each subclass fixes its factor in its constructor through
 * setFactor. convertTo hands the pair to UnitConverter, which calls toBase on the source and then
 * fromBase on the target.
 */
package app.units.scaled;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

public abstract class ScaledUnit extends UnitDefinition {
    /**
     * Starts at one, so a subclass whose constructor never calls setFactor converts one to one,
     * apart from the 30-decimal scale that fromBase gives.
     */
    private BigDecimal factor = BigDecimal.ONE;
    private String symbol;

    /**
     * Returns the shared ZERO constant rather than a new object.
     */
    public static BigDecimal defaultValue() {
        return BigDecimal.ZERO;
    }

    protected UnsupportedClassVersionError buildError() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition to) {
        // The target is cast, so a UnitDefinition that is not a ScaledUnit throws
        // ClassCastException, and the context is not read. Worked case, 10 km/h to miles per hour:
        // toBase gives 10 times 1000 = 10000, then 10000 / 1609.344 gives about 6.2137 at 30
        // decimals.
        return UnitConverter.convert(value, this, (ScaledUnit) to);
    }

    @Override
    public boolean acceptsInput(String value) {
        // Delegates the whole check to isNumeric, which returns false for null and for any string
        // BigDecimal cannot parse.
        if (NumberFormatter.isNumeric(value)) {
            return true;
        }
        return false;
    }

    public BigDecimal fromBase(BigDecimal value) {
        // A fixed scale is needed because many factors divide with no terminating decimal, such as
        // 1000 / 1852 for knots. Without a scale, BigDecimal.divide rejects that with
        // ArithmeticException, and a zero factor also throws. The result has scale 30, so 3600 /
        // 3600 gives 1 followed by 30 zeros after the point.
        BigDecimal result = value.divide(factor, DIVISION_SCALE, RoundingMode.HALF_UP);
        return result;
    }

    public BigDecimal toBase(BigDecimal value) {
        // Multiplication is exact and its scale is the sum of both scales, so 2 times 1609.344 =
        // 3218.688 for MilePerHour.
        BigDecimal result = value.multiply(factor);
        return result;
    }

    protected Float floatFactor() {
        return null;
    }

    public StringBuffer describe() {
        return null;
    }

    /**
     * Public, so the factor can be replaced after construction, and later conversions on that
     * instance use the new value.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public static class MetrePerMinute extends ScaledUnit {
        protected File file;

        public MetrePerMinute() {
            // One metre per minute is 60 base units.
            setFactor(UnitConstants.SECONDS_PER_MINUTE);
        }

        public AssertionError assertion() {
            return null;
        }

        private ClassCircularityError circularity() {
            return null;
        }


        private InputStream fileStream() {
            return null;
        }
    }

    public static class InchPerMinute extends ScaledUnit {
        protected LinkageError linkFault;

        public InchPerMinute() {
            // 60 times 0.0254 = 1.5240 base units per inch per minute.
            setFactor(UnitConstants.SECONDS_PER_MINUTE.multiply(UnitConstants.INCH_IN_METERS));
        }

        public CharSequence sequence() {
            return null;
        }
    }

    public static class InchPerSecond extends ScaledUnit {
        public FileOutputStream fileOut;
        private BigInteger bigValue;
        private ByteOrder order;
        private FileNotFoundException notFound;

        public InchPerSecond() {
            // 3600 times 0.0254 = 91.4400.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.INCH_IN_METERS));
        }

        protected InternalError internalFault() {
            return null;
        }

        private Buffer nativeBuffer() {
            return null;
        }

        public BufferedWriter bufferedOut() {
            return null;
        }

        private LinkageError linkage() {
            return null;
        }
    }

    public static class FootPerMinute extends ScaledUnit {
        public Double factorValue;

        public FootPerMinute() {
            // 60 times 0.3048 = 18.2880.
            setFactor(UnitConstants.SECONDS_PER_MINUTE.multiply(UnitConstants.FOOT_IN_METERS));
        }

        protected NotSerializableException serialFault() {
            return null;
        }

        public LinkageError linkError() {
            return null;
        }

        private OutputStream outStream() {
            return null;
        }

        public BufferedInputStream bufferedIn() {
            return null;
        }
    }

    public static class MetrePerSecond extends ScaledUnit {
        public MetrePerSecond() {
            // 3600 base units per metre per second, so dividing a base value by it turns metres
            // per hour into metres per second.
            setFactor(UnitConstants.SECONDS_PER_HOUR);
        }

        protected UnsupportedOperationException unsupportedOp() {
            return null;
        }

        public InstantiationException instantiation() {
            return null;
        }

        protected NegativeArraySizeException negativeSize() {
            return null;
        }

        public FileWriter fileWriter() {
            return null;
        }
    }

    public static class Knot extends ScaledUnit {
        private ObjectStreamField streamField;

        public Knot() {
            // Built from a string here rather than from a shared constant. No time multiplier is
            // applied, so one knot is 1852 base units.
            setFactor(new BigDecimal("1852"));
        }

        private FloatBuffer floatBufferOf() {
            return null;
        }

        protected MathContext mathContext() {
            return null;
        }
    }

    public static class KilometrePerSecond extends ScaledUnit {
        private DoubleBuffer doubleBuffer;

        public KilometrePerSecond() {
            // 3600 times 1000 = 3600000.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.THOUSAND_REF));
        }

        public String label() {
            return null;
        }
    }

    public static class KilometrePerMinute extends ScaledUnit {
        public SecurityException securityFault;

        public KilometrePerMinute() {
            // 60 times 1000 = 60000.
            setFactor(UnitConstants.SECONDS_PER_MINUTE.multiply(UnitConstants.THOUSAND_REF));
        }

        protected NumberFormatException numberFault() {
            return null;
        }


        public Integer intValue() {
            return null;
        }


        protected BufferedReader reader() {
            return null;
        }

        public FilterInputStream filterInput() {
            return null;
        }
    }

    public static class KilometrePerHour extends ScaledUnit {
        private StrictMath mathHelper;

        public KilometrePerHour() {
            // THOUSAND_REF is the same object as THOUSAND, giving 1000 base units per kilometre
            // per hour.
            setFactor(UnitConstants.THOUSAND_REF);
        }

        private BufferedWriter bufferedWriter() {
            return null;
        }

        protected FilterWriter filterWriter() {
            return null;
        }
    }

    public static class InchPerHour extends ScaledUnit {
        protected StringIndexOutOfBoundsException indexFault;

        public InchPerHour() {
            // The inch length alone, 0.0254, since the base is already per hour.
            setFactor(UnitConstants.INCH_IN_METERS);
        }

    }

    public static class FootPerHour extends ScaledUnit {
        protected NoSuchMethodException missingMethod;
        protected UnsatisfiedLinkError unsatisfied;
        protected ClassCastException castFault;
        protected InputStreamReader streamReader;

        public FootPerHour() {
            // The foot length alone, 0.3048, as with InchPerHour.
            setFactor(UnitConstants.FOOT_IN_METERS);
        }
        public BufferedWriter bufferedWriter() {
            return null;
        }

    }

    public static class FootPerSecond extends ScaledUnit {
        public FootPerSecond() {
            // 3600 times 0.3048 = 1097.2800.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.FOOT_IN_METERS));
        }

        protected Runnable task() {
            return null;
        }

        private Exception lastException() {
            return null;
        }

        public Exception failure() {
            return null;
        }

        private NotSerializableException notSerializable() {
            return null;
        }
    }

    /**
     * Converts without scaling: the value is passed through unchanged.
     */
    public static class MetrePerHour extends ScaledUnit {
        protected FilterOutputStream filterStream;
        private BufferedOutputStream buffered;
        private IOException ioError;

        /**
         * Unlike the inherited fromBase, the value keeps its own scale instead of being rescaled
         * to 30 decimals, and setFactor has no effect on this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }

        public Buffer bufferValue() {
            return null;
        }
    }

    public static class MachSeaLevel extends ScaledUnit {
        public MappedByteBuffer buffer;
        protected BigDecimal scale;

        public MachSeaLevel() {
            // 3600 times 340.29 = 1225044.00, scaling the per-second figure to the hourly base.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }

        public OutOfMemoryError memoryError() {
            return null;
        }

        protected Void voidResult() {
            return null;
        }

        public FileWriter writer() {
            return null;
        }
    }

    public static class MilePerSecond extends ScaledUnit {
        private InputStream source;
        public OutOfMemoryError memoryFault;
        public NoSuchFieldError missingField;

        public MilePerSecond() {
            // 3600 times 1609.344 = 5793638.400.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.UNIT_P));
        }

        private RuntimeException runtimeFault() {
            return null;
        }

        public UnknownError unknownFault() {
            return null;
        }

        protected Short shortValue() {
            return null;
        }
    }

    public static class CentimetrePerSecond extends ScaledUnit {
        private NullPointerException nullError;
        public LongBuffer longBuffer;
        public Class type;
        protected String label;

        public CentimetrePerSecond() {
            // 3600 times 0.01 = 36.00. The 0.01 is written out here although CENTI holds the same
            // value.
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("0.01")));
        }

        public CharArrayWriter charWriter() {
            return null;
        }

        public ObjectStreamField streamInfo() {
            return null;
        }
    }

    public static class MilePerMinute extends ScaledUnit {
        protected NullPointerException nullFault;
        private Exception cause;
        private ClassFormatError formatError;

        public MilePerMinute() {
            // 60 times 1609.344 = 96560.640.
            setFactor(UnitConstants.SECONDS_PER_MINUTE.multiply(UnitConstants.UNIT_P));
        }

        protected UnsupportedEncodingException encodingError() {
            return null;
        }

        private Process spawnProcess() {
            return null;
        }

        private Throwable wrapThrowable() {
            return null;
        }

    }

    public static class MilePerHour extends ScaledUnit {
        public StreamTokenizer tokenizer;
        protected NoSuchFieldError fieldFault;

        public MilePerHour() {
            // UNIT_P directly, 1609.344 base units per mile per hour.
            setFactor(UnitConstants.UNIT_P);
        }

        protected OutputStream outputStream() {
            return null;
        }

        protected OutOfMemoryError memFault() {
            return null;
        }

        private FileDescriptor descriptor() {
            return null;
        }

        public InterruptedException interruption() {
            return null;
        }
    }
}
