/*
 * Defines units named after bit and byte sizes as subclasses of one abstract type, and converts
 * between them through a single factor per unit, counted in multiples of Bit's factor of one. Each
 * subclass sets its factor once during construction through setFactor. convertTo hands the amount
 * and both units to RateConverter.convert, which calls multiplyByScale on the source unit and then
 * divideByScale on the target. That factor is the only state a conversion reads, and input checks
 * are left to NumberFormatter.isNumeric.
 */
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

public abstract class Money extends UnitDefinition {
    protected LinkageError linkageError;
    public IOException ioError;
    public Short shortCode;
    private BigInteger bigInteger;

    /**
     * Casting other to Money throws ClassCastException when it is any other kind of
     * UnitDefinition, and the Context is never read. A null amount ends in NullPointerException on
     * both paths of convert, because the amount is either multiplied or compared.
     */
    @Override
    public BigDecimal convertTo(Context c, BigDecimal a, UnitDefinition other) {
        return RateConverter.convert(a, Money.this, (Money) other);
    }

    /**
     * The decision rests entirely on NumberFormatter.isNumeric, with no unit-specific range check,
     * so every subclass shares one input rule.
     */
    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    /**
     * Starts at one, so a unit that never calls setFactor converts like Bit. Money's field
     * initializer runs before any subclass constructor or instance initializer, so the subclass's
     * setFactor value replaces this default.
     */
    private BigDecimal scale = BigDecimal.ONE;

    /**
     * Stores the argument with no check. A zero factor makes every conversion into this unit throw
     * ArithmeticException in divideByScale, a null factor fails on the first multiply or divide,
     * and a negative factor flips the sign of results.
     */
    @Override
    public void setFactor(BigDecimal f) {
        scale = f;
    }

    /**
     * Fixes the result at 30 decimal places, rounded half up. Every factor here is a power of two,
     * and a quotient 1 / 2^k needs k decimals. For example, 1 Bit into Exbibyte is 2^-63, which
     * needs 63 decimals and is cut to 30 places, about 1.084E-19.
     */
    public BigDecimal divideByScale(BigDecimal v) {
        return v.divide(scale, 30, RoundingMode.HALF_UP);
    }

    /**
     * BigDecimal multiplication keeps every digit, so convert multiplies by the source factor
     * first and rounds only once, in the division.
     */
    public BigDecimal multiplyByScale(BigDecimal v) { return v.multiply(scale); }

    public static class Kibibit extends Money {
        public Kibibit() {
            // With ByteUnit at 8, one Kibibit converts to 1 * 1024 / 8 = 128 ByteUnit.
            setFactor(new BigDecimal("1024"));
        }
    }

    /**
     * Eight times Bit's factor, so 3 ByteUnit converts to 3 * 8 / 1 = 24 Bit.
     */
    public static class ByteUnit extends Money {
        public ByteUnit() {
            setFactor(new BigDecimal("8"));
        }
    }

    /**
     * 8796093022208 is 1024^4 * 8, so one Tebibyte converts to 8796093022208 / 8589934592 = 1024
     * Gibibyte.
     */
    public static class Tebibyte extends Money {
        public Tebibyte() {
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

    /**
     * 1048576 / 1024 = 1024, so one Mebibit converts to 1024 Kibibit.
     */
    public static class Mebibit extends Money {
        public Mebibit() {
            setFactor(new BigDecimal("1048576"));
        }
        protected InvalidObjectException getInvalidObjectError() {
            return null;
        }
        public InterruptedIOException getIOError() {
            return null;
        }
    }

    /**
     * 8192 = 1024 * 8, so 2 Kibibyte converts to 2 * 8192 / 1024 = 16 Kibibit.
     */
    public static class Kibibyte extends Money {
        public Kibibyte() {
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

    /**
     * 1125899906842624 / 1099511627776 = 1024, so one Pebibit converts to 1024 Tebibit.
     */
    public static class Pebibit extends Money {
        public Pebibit() {
            setFactor(new BigDecimal("1125899906842624"));
        }
        protected ThreadLocal getThreadLocal() {
            return null;
        }
        public NegativeArraySizeException sizeError;
    }

    /**
     * The factor is set in an instance initializer, which runs after Money's field initializer, so
     * the 16 stays. One Word16Bit converts to 2 ByteUnit or 4 Nibble.
     */
    public static class Word16Bit extends Money {
        {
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

    public static class Octet extends Money {
        public Octet() {
            // Same factor as ByteUnit, so converting between the two keeps the magnitude and only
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

    /**
     * 1073741824 / 1048576 = 1024, so one Gibibit converts to 1024 Mebibit.
     */
    public static class Gibibit extends Money {
        public Gibibit() {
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

    /**
     * 8589934592 / 8388608 = 1024, so one Gibibyte converts to 1024 Mebibyte.
     */
    public static class Gibibyte extends Money {
        public Gibibyte() {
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

    /**
     * 4096 = 512 * 8, so one Block512Bytes converts to 512 ByteUnit, and two of them convert to 2
     * * 4096 / 8192 = 1 Kibibyte.
     */
    public static class Block512Bytes extends Money {
        public Block512Bytes() {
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

    public static class Pebibyte extends Money {
        public Pebibyte() {
            // Converting one Pebibyte to ByteUnit gives 9007199254740992 / 8 = 1125899906842624, which
            // is exactly Pebibit's factor.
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

    /**
     * Half of ByteUnit's factor: 3 Nibble converts to 3 * 4 / 8 = 1.5 ByteUnit, carried to 30
     * decimal places.
     */
    public static class Nibble extends Money {
        public Nibble() {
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

    /**
     * 1099511627776 / 1073741824 = 1024, so one Tebibit converts to 1024 Gibibit.
     */
    public static class Tebibit extends Money {
        public Tebibit() {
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

    public static class Exbibit extends Money {
        public Exbibit() {
            // Dividing by Pebibit's factor, 1152921504606846976 / 1125899906842624 = 1024, so one
            // Exbibit converts to 1024 Pebibit.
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

    public static class Bit extends Money {
        public BigInteger bigValue;

        public Bit() {
            // An explicit factor of one: between two Bit instances a value keeps its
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

    /**
     * 9223372036854775808 is one more than Long.MAX_VALUE, so it could not come from a long
     * literal; the string constructor keeps it exact. One Exbibyte converts to 9223372036854775808
     * / 9007199254740992 = 1024 Pebibyte.
     */
    public static class Exbibyte extends Money {
        public Exbibyte() {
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

    /**
     * 8388608 / 8192 = 1024, so one Mebibyte converts to 1024 Kibibyte.
     */
    public static class Mebibyte extends Money {
        public Mebibyte() {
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
     * Returns the shared BigDecimal.ZERO with scale 0, the same constant RateConverter.convert
     * returns for any zero result.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
}
