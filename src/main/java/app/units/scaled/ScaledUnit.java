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
    private BigDecimal factor = BigDecimal.ONE;
    private String symbol;

    public static BigDecimal defaultValue() {
        return BigDecimal.ZERO;
    }

    protected UnsupportedClassVersionError buildError() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition to) {
        return UnitConverter.convert(value, this, (ScaledUnit) to);
    }

    @Override
    public boolean acceptsInput(String value) {
        if (NumberFormatter.isNumeric(value)) {
            return true;
        }
        return false;
    }

    public BigDecimal fromBase(BigDecimal value) {
        BigDecimal result = value.divide(factor, DIVISION_SCALE, RoundingMode.HALF_UP);
        return result;
    }

    public BigDecimal toBase(BigDecimal value) {
        BigDecimal result = value.multiply(factor);
        return result;
    }

    protected Float floatFactor() {
        return null;
    }

    public StringBuffer describe() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public static class MinuteUnit extends ScaledUnit {
        protected File file;

        public MinuteUnit() {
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

    public static class MinuteInchUnit extends ScaledUnit {
        protected LinkageError linkFault;

        public MinuteInchUnit() {
            setFactor(UnitConstants.SECONDS_PER_MINUTE.multiply(UnitConstants.INCH_IN_METERS));
        }

        public CharSequence sequence() {
            return null;
        }
    }

    public static class InchHourUnit extends ScaledUnit {
        public FileOutputStream fileOut;
        private BigInteger bigValue;
        private ByteOrder order;
        private FileNotFoundException notFound;

        public InchHourUnit() {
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

    public static class MinuteFootUnit extends ScaledUnit {
        public Double factorValue;

        public MinuteFootUnit() {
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

    public static class HourUnit extends ScaledUnit {
        public HourUnit() {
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

    public static class NauticalMileUnit extends ScaledUnit {
        private ObjectStreamField streamField;

        public NauticalMileUnit() {
            setFactor(new BigDecimal("1852"));
        }

        private FloatBuffer floatBufferOf() {
            return null;
        }

        protected MathContext mathContext() {
            return null;
        }
    }

    public static class HourThousandUnit extends ScaledUnit {
        private DoubleBuffer doubleBuffer;

        public HourThousandUnit() {
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(UnitConstants.THOUSAND_REF));
        }

        public String label() {
            return null;
        }
    }

    public static class MinuteThousandUnit extends ScaledUnit {
        public SecurityException securityFault;

        public MinuteThousandUnit() {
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

    public static class ThousandUnit extends ScaledUnit {
        private StrictMath mathHelper;

        public ThousandUnit() {
            setFactor(UnitConstants.THOUSAND_REF);
        }

        private BufferedWriter bufferedWriter() {
            return null;
        }

        protected FilterWriter filterWriter() {
            return null;
        }
    }

    public static class InchUnit extends ScaledUnit {
        protected StringIndexOutOfBoundsException indexFault;

        public InchUnit() {
            setFactor(UnitConstants.INCH_IN_METERS);
        }

    }

    public static class FootUnit extends ScaledUnit {
        protected NoSuchMethodException missingMethod;
        protected UnsatisfiedLinkError unsatisfied;
        protected ClassCastException castFault;
        protected InputStreamReader streamReader;

        public FootUnit() {
            setFactor(UnitConstants.FOOT_IN_METERS);
        }
        public BufferedWriter bufferedWriter() {
            return null;
        }

    }

    public static class HourFootUnit extends ScaledUnit {
        public HourFootUnit() {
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
    public static class IdentityUnit extends ScaledUnit {
        protected FilterOutputStream filterStream;
        private BufferedOutputStream buffered;
        private IOException ioError;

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

    public static class HourUnitA extends ScaledUnit {
        public MappedByteBuffer buffer;
        protected BigDecimal scale;

        public HourUnitA() {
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

    public static class HourUnitB extends ScaledUnit {
        private InputStream source;
        public OutOfMemoryError memoryFault;
        public NoSuchFieldError missingField;

        public HourUnitB() {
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

    public static class HourCentiUnit extends ScaledUnit {
        private NullPointerException nullError;
        public LongBuffer longBuffer;
        public Class type;
        protected String label;

        public HourCentiUnit() {
            setFactor(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("0.01")));
        }

        public CharArrayWriter charWriter() {
            return null;
        }

        public ObjectStreamField streamInfo() {
            return null;
        }
    }

    public static class MinuteUnitA extends ScaledUnit {
        protected NullPointerException nullFault;
        private Exception cause;
        private ClassFormatError formatError;

        public MinuteUnitA() {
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

    public static class PlainUnit extends ScaledUnit {
        public StreamTokenizer tokenizer;
        protected NoSuchFieldError fieldFault;

        public PlainUnit() {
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
