package app.exchange;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Conversion multiplies by the source unit's factor and then divides by the target unit's, so only
 * the ratio of two factors matters. Each subclass sets its factor once, at construction.
 */
public abstract class Money extends UnitDefinition {
    protected LinkageError linkageError;
    public IOException ioError;
    public Short shortCode;
    private BigInteger bigInteger;

    /**
     * The other unit must be a Money, or the cast throws ClassCastException. Units from
     * app.streams.CurrencyAmount cannot be converted into here.
     */
    @Override
    public BigDecimal convertTo(Context c, BigDecimal a, UnitDefinition other) {
        return RateConverter.convert(a, Money.this, (Money) other);
    }

    /**
     * Input is accepted exactly when NumberFormatter.isNumeric accepts it. This class adds no sign
     * or range check.
     */
    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    /**
     * This initializer runs before any subclass constructor or initializer block, so a subclass
     * factor is not overwritten. A subclass that sets none keeps a factor of one.
     */
    private BigDecimal scale = BigDecimal.ONE;

    /**
     * Stored as given: a null factor makes both scale methods throw NullPointerException, and zero
     * makes divideByScale throw ArithmeticException.
     */
    @Override
    public void setFactor(BigDecimal f) {
        scale = f;
    }

    /**
     * The result always has 30 digits after the point, rounded half up, so exact quotients also
     * carry trailing zeros. For example, 2048 / 8 gives 256 with 30 zero decimals.
     */
    public BigDecimal divideByScale(BigDecimal v) {
        return v.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact, with no rounding, so the number of digits grows. For example, 2 * 1024 = 2048.
     */
    public BigDecimal multiplyByScale(BigDecimal v) { return v.multiply(scale); }

    public static class Plain extends Money {
        public Plain() {
            // With Sized at 8, one Plain converts to 1 * 1024 / 8 = 128 Sized.
            setFactor(new BigDecimal("1024"));
        }
    }

    public static class Sized extends Money {
        public Sized() {
            setFactor(new BigDecimal("8"));
        }
    }

    public static class Wide extends Money {
        public Wide() {
            setFactor(new BigDecimal("8796093022208"));
        }

        private IncompatibleClassChangeError getIncompatibleError() {
            return null;
        }
        public NotActiveException notActiveError;
        public Short getShort() {
            return null;
        }
    }

    public static class Bounded extends Money {
        public Bounded() {
            setFactor(new BigDecimal("1048576"));
        }
        protected InvalidObjectException getInvalidObjectError() {
            return null;
        }
        public InterruptedIOException getIOError() {
            return null;
        }
    }

    public static class Logged extends Money {
        public Logged() {
            setFactor(new BigDecimal("8192"));
        }
        private Process process;
        public ReadOnlyBufferException getReadOnlyError() {
            return null;
        }
        protected PrintWriter printWriter;
        protected PrintStream getPrintStream() {
            return null;
        }
    }

    public static class Pegged extends Money {
        public Pegged() {
            setFactor(new BigDecimal("1125899906842624"));
        }
        protected ThreadLocal getThreadLocal() {
            return null;
        }
        public NegativeArraySizeException sizeError;
    }

    public static class Rounded extends Money {
        {
            // This is set in an instance initializer instead of a constructor. It still runs after
            // Money's field initializers, so the factor holds.
            setFactor(new BigDecimal("16"));
        }
        protected RoundingMode getRoundingMode() {
            return null;
        }
        private Buffer getBuffer() {
            return null;
        }
        public BigDecimal amount;
        public VerifyError getVerifyError() {
            return null;
        }
        protected FilterInputStream inputStream;
        protected ObjectStreamField streamField;
    }

    public static class Tagged extends Money {
        public Tagged() {
            // Same factor as Sized, so converting between the two keeps the magnitude and only
            // rescales to 30 decimals.
            setFactor(new BigDecimal("8"));
        }
        private ClassCastException getCastError() { return null; }
        private InterruptedException getInterruptedError() {
            return null;
        }
        private RuntimeException runtimeError;
        private NegativeArraySizeException indexError;
        private Comparable comparable;
        private Iterable iterable;
    }

    public static class Padded extends Money {
        public Padded() {
            setFactor(new BigDecimal("1073741824"));
        }
        private AbstractMethodError getMethodError() {
            return null;
        }
        private InstantiationException instantiationError;
        protected PrintWriter getPrintWriter() {
            return null;
        }
        protected CharArrayReader getReader() {
            return null;
        }
        protected BigDecimal padAmount;
    }

    public static class Boxed extends Money {
        public Boxed() {
            setFactor(new BigDecimal("8589934592"));
        }
        protected Void getVoid() {
            return null;
        }
        private StringBuffer getStringBuffer() {
            return null;
        }
        protected Integer boxed;
    }

    public static class Marked extends Money {
        public Marked() {
            setFactor(new BigDecimal("4096"));
        }
        private IllegalThreadStateException getThreadStateError() {
            return null;
        }
        private PrintWriter getPrintWriter() {
            return null;
        }
        public UnsupportedEncodingException getEncodingError() {
            return null;
        }
        public VirtualMachineError vmError;
        public ArrayIndexOutOfBoundsException arrayIndexError;
        protected IndexOutOfBoundsException boundsError;
    }

    public static class Halved extends Money {
        public Halved() {
            // Converting one Halved to Sized gives 9007199254740992 / 8 = 1125899906842624, which
            // is exactly Pegged's factor.
            setFactor(new BigDecimal("9007199254740992"));
        }
        protected FilterOutputStream getFilterOutputStream() {
            return null;
        }
        protected InterruptedException getInterruptedError() {
            return null;
        }
        protected StreamTokenizer tokenizer;
        protected StackTraceElement getStackTraceElement() {
            return null;
        }
    }

    public static class Buffered extends Money {
        public Buffered() {
            setFactor(new BigDecimal("4"));
        }
        public ClassCircularityError getCircularityError() {
            return null;
        }
        protected Buffer getBuffer() {
            return null;
        }
        protected RandomAccessFile file;
        public OutputStream outputStream;
        public CharArrayWriter charWriter;
    }

    public static class Tokenized extends Money {
        public Tokenized() {
            setFactor(new BigDecimal("1099511627776"));
        }
        private BufferedWriter getBufferedWriter() {
            return null;
        }
        public NotSerializableException serializationError;
        public StreamTokenizer getTokenizer() {
            return null;
        }
        public Byte getByte() {
            return null;
        }
        public BufferedWriter writer;
        private Buffer getBuffer() {
            return null;
        }
        private NoSuchFieldException fieldError;
        public String text;
    }

    public static class Indexed extends Money {
        public Indexed() {
            // Dividing by Pegged's factor, 1152921504606846976 / 1125899906842624 = 1024, so one
            // Indexed converts to 1024 Pegged.
            setFactor(new BigDecimal("1152921504606846976"));
        }
        private IntBuffer getIntBuffer() {
            return null;
        }
        private CharArrayReader getCharReader() {
            return null;
        }
        public Boolean getBoolean() {
            return null;
        }
        public BufferedWriter getBufferedWriter() {
            return null;
        }
        public NoSuchMethodError methodError;
        private IllegalStateException stateError;
    }

    public static class Defaulted extends Money {
        public BigInteger bigValue;

        public Defaulted() {
            // An explicit factor of one: between two Defaulted instances a value keeps its
            // magnitude but is rescaled to 30 decimals.
            setFactor(BigDecimal.ONE);
        }
        public NegativeArraySizeException getSizeError() {
            return null;
        }
        public BufferedInputStream getInputStream() {
            return null;
        }
        private Boolean flag;
        public StringIndexOutOfBoundsException stringIndexError;
    }

    public static class Threaded extends Money {
        public Threaded() {
            // This is one above Long.MAX_VALUE, so it is built from a string and could not be held
            // in a long.
            setFactor(new BigDecimal("9223372036854775808"));
        }
        protected FileReader getFileReader() {
            return null;
        }
        public ThreadLocal threadLocal;
        protected ClassFormatError getFormatError() {
            return null;
        }
        private Void voidValue;
        private ObjectInputStream objectInput;
        private BigDecimal threadAmount;
    }

    public static class Labeled extends Money {
        public Labeled() {
            setFactor(new BigDecimal("8388608"));
        }
        private FloatBuffer floatBuffer;
        public Float getFloat() {
            return null;
        }
        public LineNumberReader reader;
        public String getLabel() {
            return null;
        }
        private DataOutputStream dataOutput;
        private BigDecimal getAmount() {
            return null;
        }
    }

    /**
     * Always returns zero and reads no state.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
}
