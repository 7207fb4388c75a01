/*
 * Defines units that each carry one multiplicative rate; an amount converts by multiplying with
 * its own rate and dividing by the target's, through AmountConverter.convertAmount. The rate
 * starts at one, and every nested subclass replaces it in its constructor with setFactor, taking
 * the value from BigDecimal.ONE or a UnitConstants field. Input is accepted whenever
 * NumberFormatter reports it numeric, with no bound on size. Most subclasses declare their own
 * openReader, which is a new method rather than an override because the base version is private.
 */
package finance.exchange.rates;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class ConversionBase extends UnitDefinition {
    private IOException ioError;

    /**
     * Field initializers run before a subclass constructor body, so a subclass that skips
     * setFactor converts at this rate of one.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context context, BigDecimal amount, UnitDefinition target) {
        // Only another ConversionBase is a valid target; any other UnitDefinition fails the cast
        // with ClassCastException.
        return AmountConverter.convertAmount(amount, this, (ConversionBase) target);
    }

    @Override
    public boolean acceptsInput(String query) {
        // Only the numeric check applies. Unlike BaseRate.acceptsInput, no limit on the scaled
        // value is checked, so any magnitude or sign passes.
        return NumberFormatter.isNumeric(query);
    }

    @Override
    public void setFactor(BigDecimal rate) {
        // Replaces the rate for both directions of conversion on this instance. A zero rate makes
        // every later divideByRate throw ArithmeticException.
        this.rate = rate;
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // The result always has exactly 30 decimals, rounded half up: 1 into a rate of 3 gives
        // 0.333…3 with 30 threes, and any quotient under 0.5 × 10^-30 becomes zero.
        return value.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        // Exact product whose scale is the sum of both scales, e.g. 1.5 × 0.01 = 0.015. No
        // rounding happens until divideByRate.
        return value.multiply(rate);
    }

    private InputStreamReader openReader() { return null; }

    public ObjectStreamException createReader() { return null; }

    public FileNotFoundException lastNotFoundError() { return null; }

    public UnsupportedClassVersionError lastUnsupportedError() { return null; }

    public static class Kilo extends ConversionBase {
        public ClassFormatError classFormat;

        private DataInputStream dataStream;

        public Kilo() {
            // Runs after the base field initializer, so UnitConstants.THOUSAND replaces the
            // default rate of one on every Kilo.
            setFactor(UnitConstants.THOUSAND);
        }

        /**
         * A public ByteBuffer method that shares only its name with the private openReader in
         * ConversionBase. Private methods are not inherited, so this is not an override and the
         * different return type is allowed.
         */
        public ByteBuffer openReader() { return null; }

        private String stringValue() { return null; }

        protected PrintWriter printSink() { return null; }
    }

    public static class Mega extends ConversionBase {
        protected CharSequence text;

        protected Writer writer;

        public Mega() {
            // Converting x Mega to Kilo computes x × UnitConstants.WRITER_FACTOR ÷
            // UnitConstants.THOUSAND, rounded to 30 decimals.
            setFactor(UnitConstants.WRITER_FACTOR);
        }

        protected ProcessBuilder openReader() { return null; }

        public Buffer bufferView() { return null; }

        public FloatBuffer floatView() { return null; }

        public Double doubleValue() { return null; }
    }

    public static class OneNoPrefix extends ConversionBase {
        public IntBuffer intBuffer;

        public OneNoPrefix() {
            // With a rate of one, multiplyByRate returns the amount as is. Converting 1 of any
            // other unit into this one therefore yields that unit's own rate, padded to 30
            // decimals.
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Centi extends ConversionBase {
        private FileDescriptor descriptor;

        public Centi() {
            // Converting 1 Centi to OneNoPrefix yields exactly UnitConstants.CENTI ÷ 1, so the
            // constant's own digits show up in the result.
            setFactor(UnitConstants.CENTI);
        }

        public LineNumberReader openReader() { return null; }

        private Double doubleResult() { return null; }
    }

    public static class Giga extends ConversionBase {
        public Cloneable cloneable;

        private ClassCircularityError circularityError;

        public Giga() {
            // A conversion into Giga divides by UnitConstants.CLONEABLE_FACTOR, so amounts whose
            // quotient falls below half of 10^-30 come back as ZERO.
            setFactor(UnitConstants.CLONEABLE_FACTOR);
        }

        protected Boolean booleanValue() { return null; }

        protected IllegalAccessError openReader() { return null; }

        private OutputStreamWriter writerView() { return null; }
    }

    public static class Deca extends ConversionBase {
        protected NoSuchFieldException fieldError;

        private ByteArrayOutputStream nameStream;

        public Deca() {
            // The rate is set once per instance here, but the public setFactor can still replace
            // it later for this object alone.
            setFactor(UnitConstants.DECA);
        }

        protected String openReader() { return null; }
    }

    public static class Tera extends ConversionBase {
        public InstantiationException instantiationValue;

        private VirtualMachineError statusError;

        private StringBuilder statusBuilder;

        private OutputStreamWriter statusWriter;

        public Tera() {
            // 1 Tera converted to OneNoPrefix yields UnitConstants.STATUS_FACTOR, and 1
            // OneNoPrefix to Tera yields its reciprocal rounded to 30 decimals.
            setFactor(UnitConstants.STATUS_FACTOR);
        }

        public ClassFormatError openReader() { return null; }
    }

    public static class Peta extends ConversionBase {
        protected StringBuffer stringBuffer;

        public StringBuffer publicStringBuffer;

        public Peta() {
            // The rate comes from UnitConstants.STRING_BUFFER_FACTOR. The product in
            // multiplyByRate stays exact however large it grows, since BigDecimal does not
            // overflow.
            setFactor(UnitConstants.STRING_BUFFER_FACTOR);
        }

        public OutOfMemoryError openReader() { return null; }
    }

    public static class Exa extends ConversionBase {
        private FloatBuffer floatBuffer;

        protected InstantiationException instantiationError;

        public ObjectStreamException streamError;

        public Writer logWriter;

        public Exa() {
            // Converting from Exa multiplies by UnitConstants.INSTANTIATION_FACTOR without
            // rounding; only the final division into the target rounds.
            setFactor(UnitConstants.INSTANTIATION_FACTOR);
        }

        public LongBuffer longBufferView() { return null; }

        protected Number openReader() { return null; }

        protected InputStream inputSource() { return null; }

        private InterruptedIOException interruptedError() { return null; }
    }

    public static class Milli extends ConversionBase {
        public UnknownError unknownError;

        private Double doubleCache;

        private Boolean booleanCache;

        protected LineNumberReader lineReader;

        public Milli() {
            // Converting x Milli to Kilo computes x × UnitConstants.MILLI ÷ UnitConstants.THOUSAND
            // at 30 decimals, half up.
            setFactor(UnitConstants.MILLI);
        }

        public StrictMath openReader() { return null; }

        public Character charValue() { return null; }
    }

    public static class Zetta extends ConversionBase {
        protected FileDescriptor fileDescriptor;

        public Zetta() {
            // The rate comes from UnitConstants.DESCRIPTOR_FACTOR. The two openReader methods in
            // this class and the base are unrelated, since the base one is private.
            setFactor(UnitConstants.DESCRIPTOR_FACTOR);
        }

        protected RuntimeException runtimeError() { return null; }

        public NumberFormatException openReader() { return null; }

        protected OutputStream outputSink() { return null; }

        private VerifyError verifyError() { return null; }
    }

    public static class Yotta extends ConversionBase {
        protected NotActiveException notActiveError;

        public LongBuffer longBuffer;

        protected Appendable appendTarget;

        public ObjectInputStream inputStream;

        public Yotta() {
            // Dividing a small amount by UnitConstants.APPENDABLE_FACTOR may need more than 30
            // decimals; excess digits are rounded half up, and a fully rounded-away result becomes
            // ZERO.
            setFactor(UnitConstants.APPENDABLE_FACTOR);
        }

        public NumberFormatException openReader() { return null; }

        private Short cachedShort() { return null; }

        protected File sourceFile() { return null; }

        private Void voidResult() { return null; }
    }

    public static class Micro extends ConversionBase {
        protected IllegalThreadStateException threadStateError;

        public ObjectStreamField streamField;

        public FileWriter fileWriter;

        public StringWriter stringWriter;

        public Micro() {
            // 1 Micro converted to OneNoPrefix yields UnitConstants.STREAM_FIELD_FACTOR exactly,
            // padded to 30 decimals.
            setFactor(UnitConstants.STREAM_FIELD_FACTOR);
        }

        public ArrayStoreException openReader() { return null; }

        protected DoubleBuffer doubleBufferView() { return null; }
    }

    public static class Nano extends ConversionBase {
        public Nano() {
            // Converting into Nano divides by UnitConstants.OUTPUT_FACTOR, so the result's
            // precision is capped at 30 decimals regardless of the input's scale.
            setFactor(UnitConstants.OUTPUT_FACTOR);
        }

        public OutputStream openReader() { return null; }

        private LongBuffer longSource() { return null; }

        private BigInteger bigIntegerSource() { return null; }
    }

    public static class Deci extends ConversionBase {
        protected StringBuffer stringBufferSink;

        private Exception bufferError;

        private OutputStreamWriter bufferWriter;

        public Deci() {
            // Converting 1 Deci to OneNoPrefix yields UnitConstants.DECI, padded to 30 decimals.
            setFactor(UnitConstants.DECI);
        }
    }

    public static class Pico extends ConversionBase {
        protected UnsatisfiedLinkError linkFailure;

        public BufferedOutputStream bufferedSink;

        protected FileReader fileReader;

        public RuntimeException runtimeValue;

        public Pico() {
            // Converting from Pico multiplies exactly by UnitConstants.FILE_FACTOR; rounding only
            // happens in the target's divideByRate.
            setFactor(UnitConstants.FILE_FACTOR);
        }

        protected RoundingMode openReader() { return null; }

        protected FileDescriptor descriptorValue() { return null; }
    }

    public static class Femto extends ConversionBase {
        public UnsatisfiedLinkError unsatisfiedLink;

        protected LineNumberReader lineSource;

        public Femto() {
            // The rate comes from UnitConstants.UNSATISFIED_FACTOR. Converting from this unit to
            // itself still divides by that rate, so the result carries 30 decimals.
            setFactor(UnitConstants.UNSATISFIED_FACTOR);
        }

        protected DoubleBuffer openReader() { return null; }

        private InterruptedIOException interruptedResult() { return null; }
    }

    public static class Hecto extends ConversionBase {
        private IndexOutOfBoundsException indexError;

        private LinkageError linkageError;

        public Hecto() {
            // Converting 1 Hecto to Kilo computes UnitConstants.HUNDRED ÷ UnitConstants.THOUSAND
            // at 30 decimals.
            setFactor(UnitConstants.HUNDRED);
        }
    }

    public static class Atto extends ConversionBase {
        public SequenceInputStream sequenceStream;

        public Atto() {
            // Converting into Atto divides by UnitConstants.STREAM_SEQUENCE_FACTOR, and the
            // quotient keeps exactly 30 decimals.
            setFactor(UnitConstants.STREAM_SEQUENCE_FACTOR);
        }

        private IOException sequenceError() { return null; }

        /**
         * This openReader is private as well, so neither it nor the base one is visible outside
         * its own class.
         */
        private MappedByteBuffer openReader() { return null; }
    }

    public static class Zepto extends ConversionBase {
        protected BigDecimal decimalValue;

        protected CharArrayReader charReader;

        private ByteArrayOutputStream byteSink;

        public Zepto() {
            // Converting 1 Zepto to OneNoPrefix yields UnitConstants.READER_FACTOR. If that
            // constant carries more than 30 decimals, the result is rounded half up to 30.
            setFactor(UnitConstants.READER_FACTOR);
        }

        public IOException openReader() { return null; }

        public BigDecimal decimalResult() { return null; }
    }

    public static class Yocto extends ConversionBase {
        protected InterruptedIOException interruptedIO;

        protected ArrayStoreException storeError;

        public RandomAccessFile randomFile;

        public Yocto() {
            // Converting 1 Yocto to OneNoPrefix yields UnitConstants.RANDOM_FILE_FACTOR rounded
            // half up to 30 decimals, or ZERO if it rounds away entirely.
            setFactor(UnitConstants.RANDOM_FILE_FACTOR);
        }

        protected VirtualMachineError openReader() { return null; }

        private CharConversionException charConversionError() { return null; }

        private BufferedOutputStream outputBuffer() { return null; }
    }
}
