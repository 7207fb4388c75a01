/*
 * Defines data rates per second as subclasses whose single factor, in multiples of BitPerSecond's
 * factor of one, drives every conversion. A subclass sets its factor during construction, either
 * in a constructor or in an instance initializer. convertTo passes the amount and both units to
 * RateConverter2.convert, which multiplies by the source factor and divides by the target factor.
 * Units named kilo through exa take their factor from UnitConstants, their byte forms multiply
 * that factor by eight, and the remaining units use literal powers of two.
 */
package app.streams;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

public abstract class CurrencyAmount extends UnitDefinition {
    /**
     * The cast requires other to be a CurrencyAmount, so a Money unit or any other UnitDefinition
     * raises ClassCastException instead of converting. The Context is never read, and a null
     * amount or null target ends in NullPointerException inside convert.
     */
    @Override
    public BigDecimal convertTo(Context c, BigDecimal a, UnitDefinition other) {
        return RateConverter2.convert(a, CurrencyAmount.this, (CurrencyAmount) other);
    }
    /**
     * Returns BigDecimal.ZERO, the same constant convert returns for any zero result.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    /**
     * Because this method is private it is not inherited, so each subclass getWriter below,
     * whatever its return type, is a separate method and not an override.
     */
    private OutputStreamWriter getWriter() {
        return null;
    }
    /**
     * Validation is delegated whole to NumberFormatter.isNumeric, so every rate subclass accepts
     * exactly the same strings.
     */
    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }
    /**
     * This field initializer runs before any subclass constructor or initializer body, so a later
     * setFactor call replaces the default of one.
     */
    private BigDecimal scale = BigDecimal.ONE;
    /**
     * The argument is stored with no check. A null factor fails on the first multiply or divide,
     * and a zero factor makes divideByScale throw ArithmeticException.
     */
    @Override
    public void setFactor(BigDecimal f) {
        scale = f;
    }
    /**
     * The result has fixed 30 decimal places, rounded half up. For example, 3 KibibitPerSecond to BytePerSecond
     * is 3 * 1024 / 8 = 384, returned with 30 zero decimals.
     */
    public BigDecimal divideByScale(BigDecimal v) {
        return v.divide(scale, 30, RoundingMode.HALF_UP);
    }
    /**
     * Multiplication is exact, and a conversion does it first, so the only rounding is the single
     * 30-place division.
     */
    public BigDecimal multiplyByScale(BigDecimal v) { return v.multiply(scale); }

    /**
     * The factor is whatever UnitConstants.PETA holds, and PetabytePerSecond uses eight times it.
     */
    public static class PetabitPerSecond extends CurrencyAmount {
        public PetabitPerSecond() {
            setFactor(UnitConstants.PETA);
        }
    }

    /**
     * This is the base unit: n BitPerSecond converts to n divided by the target's factor, so 16
     * BitPerSecond is 16 / 8 = 2 BytePerSecond.
     */
    public static class BitPerSecond extends CurrencyAmount {
        public BitPerSecond() {
            setFactor(BigDecimal.ONE);
        }
        private InstantiationError getWriter() {
            return null;
        }
    }

    public static class KilobitPerSecond extends CurrencyAmount {
        public KilobitPerSecond() {
            setFactor(UnitConstants.THOUSAND);
        }
        public NotActiveException notActiveError;
        protected TypeNotPresentException getTypeError() {
            return null;
        }
        protected Integer getWriter() {
            return null;
        }
        public ByteOrder getByteOrder() {
            return null;
        }
        private FileDescriptor descriptor;
    }

    public static class MegabitPerSecond extends CurrencyAmount {
        public MegabitPerSecond() {
            setFactor(UnitConstants.MEGA);
        }
        protected StringBuilder getWriter() {
            return null;
        }
        protected ShortBuffer getShortBuffer() {
            return null;
        }
    }

    /**
     * 8796093022208 / 1099511627776 = 8, so one TebibytePerSecond converts to 8 TebibitPerSecond,
     * and 8796093022208 / 8589934592 = 1024 gives 1024 GibibytePerSecond.
     */
    public static class TebibytePerSecond extends CurrencyAmount {
        public TebibytePerSecond() {
            setFactor(new BigDecimal("8796093022208"));
        }
        private FilterWriter getFilterWriter() {
            return null;
        }
        private Cloneable getWriter() {
            return null;
        }
        private NumberFormatException getNumberError() {
            return null;
        }
        private Runtime runtime;
    }

    public static class KilobytePerSecond extends CurrencyAmount {
        public KilobytePerSecond() {
            // The factor is eight times THOUSAND, so one KilobytePerSecond converts to exactly 8 KilobitPerSecond,
            // whatever THOUSAND holds.
            setFactor(new BigDecimal("8").multiply(UnitConstants.THOUSAND));
        }
    }

    /**
     * The factor is set in an instance initializer, which runs once per construction after the
     * inherited field initializer, with the same effect as a constructor.
     */
    public static class TerabitPerSecond extends CurrencyAmount {
        {
            setFactor(UnitConstants.TERA);
        }
        public TypeNotPresentException typeError;
        private DataInputStream getWriter() {
            return null;
        }
        protected String quote;
        protected Number number;
        private IllegalThreadStateException threadError;
    }

    public static class ExabytePerSecond extends CurrencyAmount {
        public ExabytePerSecond() {
            // Eight times ExabitPerSecond's factor, so one ExabytePerSecond converts to 8 ExabitPerSecond.
            setFactor(new BigDecimal("8").multiply(UnitConstants.EXA));
        }
        protected InstantiationException getInstantiationError() {
            return null;
        }
        public FileNotFoundException getWriter() {
            return null;
        }
        public FilterWriter getFilterWriter() {
            return null;
        }
        protected BigDecimal amount;
        protected StringWriter getStringWriter() {
            return null;
        }
        private InputStream stream;
        protected ClassFormatError formatError;
    }

    public static class ExabitPerSecond extends CurrencyAmount {
        {
            setFactor(UnitConstants.EXA);
        }
        private InstantiationException getInstanceError() {
            return null;
        }
        public IOException ioError;
        public InternalError getWriter() {
            return null;
        }
        protected FileWriter getFileWriter() {
            return null;
        }
        public InstantiationException getInstantiation() {
            return null;
        }
    }

    public static class MegabytePerSecond extends CurrencyAmount {
        public MegabytePerSecond() {
            // Eight times MegabitPerSecond's MEGA, so one MegabytePerSecond converts to 8 MegabitPerSecond.
            setFactor(new BigDecimal("8").multiply(UnitConstants.MEGA));
        }
        protected InvalidClassException getWriter() {
            return null;
        }
        public StackOverflowError overflowError;
        protected ObjectOutputStream getObjectOutput() {
            return null;
        }
        protected OutputStream getOutputStream() {
            return null;
        }
        private StrictMath getStrictMath() {
            return null;
        }
    }

    public static class PetabytePerSecond extends CurrencyAmount {
        public PetabytePerSecond() {
            // Eight times PetabitPerSecond's PETA, so one PetabytePerSecond converts to 8 PetabitPerSecond.
            setFactor(new BigDecimal("8").multiply(UnitConstants.PETA));
        }
        protected Float getWriter() {
            return null;
        }
        public IllegalAccessException getAccessError() {
            return null;
        }
        public StringBuilder getBuilder() {
            return null;
        }
        protected Writer getWriter2() {
            return null;
        }
        private Runtime weightRuntime;
    }

    public static class PebibytePerSecond extends CurrencyAmount {
        public PebibytePerSecond() {
            // Divided by PebibitPerSecond's factor, 9007199254740992 / 1125899906842624 = 8, so one
            // PebibytePerSecond converts to 8 PebibitPerSecond.
            setFactor(new BigDecimal("9007199254740992"));
        }
        public RoundingMode mode;
        private DoubleBuffer getWriter() {
            return null;
        }
        private StringBuffer getStringBuffer() {
            return null;
        }
        private StackOverflowError stackError;
        private NoSuchMethodError methodError;
        private ThreadDeath threadDeath;
    }

    /**
     * One BytePerSecond into KilobytePerSecond is 8 / (8 * THOUSAND), which is 1 / THOUSAND
     * rounded to 30 places.
     */
    public static class BytePerSecond extends CurrencyAmount {
        {
            setFactor(new BigDecimal("8"));
        }
        public FilterInputStream inputStream;
        protected InputStreamReader getWriter() {
            return null;
        }
        public IllegalAccessException getAccessError() {
            return null;
        }
        protected ObjectStreamException getStreamError() {
            return null;
        }
        private LinkageError linkageError;
    }

    /**
     * 9223372036854775808 is one more than Long.MAX_VALUE and stays exact because it is built from
     * a string. One ExbibytePerSecond converts to 9223372036854775808 / 1152921504606846976 = 8
     * ExbibitPerSecond.
     */
    public static class ExbibytePerSecond extends CurrencyAmount {
        {
            setFactor(new BigDecimal("9223372036854775808"));
        }
        public OutOfMemoryError getWriter() {
            return null;
        }
        public DataOutputStream dataOutput;
    }

    /**
     * 8589934592 / 8388608 = 1024, so one GibibytePerSecond converts to 1024 MebibytePerSecond.
     */
    public static class GibibytePerSecond extends CurrencyAmount {
        public GibibytePerSecond() {
            setFactor(new BigDecimal("8589934592"));
        }
        public NoSuchMethodError getWriter() {
            return null;
        }
        public RoundingMode mode;
        private SecurityException securityError;
        private FileWriter writer;
        public Double doubleValue;
    }

    /**
     * 5 KibibitPerSecond into MebibitPerSecond gives 5 * 1024 / 1048576 = 0.0048828125, which fits
     * exactly within 30 places.
     */
    public static class KibibitPerSecond extends CurrencyAmount {
        public KibibitPerSecond() {
            setFactor(new BigDecimal("1024"));
        }
        private ExceptionInInitializerError getWriter() {
            return null;
        }
        protected ByteArrayOutputStream byteStream;
        protected InvalidClassException classError;
        private IntBuffer intBuffer;
    }

    /**
     * 8388608 / 1048576 = 8, so one MebibytePerSecond converts to 8 MebibitPerSecond, and 8388608
     * / 8192 = 1024 gives 1024 Cached.
     */
    public static class MebibytePerSecond extends CurrencyAmount {
        public MebibytePerSecond() {
            setFactor(new BigDecimal("8388608"));
        }
        protected FilterOutputStream getWriter() {
            return null;
        }
        private DoubleBuffer doubleBuffer;
        protected ArrayStoreException getStoreError() {
            return null;
        }
        protected BufferedReader reader;
        private RandomAccessFile file;
    }

    /**
     * 1125899906842624 / 1099511627776 = 1024, so one PebibitPerSecond converts to 1024
     * TebibitPerSecond.
     */
    public static class PebibitPerSecond extends CurrencyAmount {
        {
            setFactor(new BigDecimal("1125899906842624"));
        }
        protected Float getWriter() {
            return null;
        }
    }

    /**
     * 1048576 / 1024 = 1024, so one MebibitPerSecond converts to 1024 KibibitPerSecond.
     */
    public static class MebibitPerSecond extends CurrencyAmount {
        public MebibitPerSecond() {
            setFactor(new BigDecimal("1048576"));
        }
        private InvalidMarkException markError;
        protected StringBuilder builder;
        protected ObjectStreamField getStreamField() {
            return null;
        }
        public OutputStream getWriter() {
            return null;
        }
        private InputStream getInput() {
            return null;
        }
        private ExceptionInInitializerError getInitError() {
            return null;
        }
    }

    public static class GigabytePerSecond extends CurrencyAmount {
        public GigabytePerSecond() {
            // Eight times GigabitPerSecond's GIGA, so one GigabytePerSecond converts to 8 GigabitPerSecond.
            setFactor(new BigDecimal("8").multiply(UnitConstants.GIGA));
        }
        protected OutputStreamWriter getWriter() {
            return null;
        }
        private Math mathValue;
        protected IllegalMonitorStateException getMonitorError() {
            return null;
        }
        private IndexOutOfBoundsException getBoundsError() {
            return null;
        }
        private Long longValue;
        protected DataOutputStream dataOutput;
        public Integer key;
        private UnsatisfiedLinkError getLinkError() {
            return null;
        }
    }

    /**
     * The factor comes from UnitConstants.GIGA, and GigabytePerSecond uses eight times it.
     */
    public static class GigabitPerSecond extends CurrencyAmount {
        {
            setFactor(UnitConstants.GIGA);
        }
        protected ArrayStoreException getWriter() {
            return null;
        }
        public Thread getThread() {
            return null;
        }
        protected IOException getIOError() {
            return null;
        }
        private InvalidClassException getClassError() {
            return null;
        }
        public FloatBuffer floatBuffer;
    }

    /**
     * 1099511627776 / 1048576 = 1048576, so one TebibitPerSecond converts to 1048576
     * MebibitPerSecond.
     */
    public static class TebibitPerSecond extends CurrencyAmount {
        {
            setFactor(new BigDecimal("1099511627776"));
        }
        public CharBuffer charBuffer;
        protected InstantiationException getWriter() {
            return null;
        }
        public PrintStream printStream;
        protected ThreadDeath deathError;
    }

    public static class ExbibitPerSecond extends CurrencyAmount {
        public ExbibitPerSecond() {
            // Divided by PebibitPerSecond's factor, 1152921504606846976 / 1125899906842624 = 1024.
            setFactor(new BigDecimal("1152921504606846976"));
        }
        public Number getWriter() {
            return null;
        }
        public BufferedOutputStream getBufferedOutput() {
            return null;
        }
    }

    public static class TerabytePerSecond extends CurrencyAmount {
        public TerabytePerSecond() {
            // Eight times TerabitPerSecond's TERA, so one TerabytePerSecond converts to 8 TerabitPerSecond.
            setFactor(new BigDecimal("8").multiply(UnitConstants.TERA));
        }
        private NumberFormatException getWriter() {
            return null;
        }
        private IllegalMonitorStateException monitorError;
        private VirtualMachineError vmError;
        private CharSequence sequence;
        private Runnable task;
    }

    /**
     * 8192 = 1024 * 8, so one Cached converts to 8 KibibitPerSecond, and three of them convert to
     * 3 * 8192 / 8388608 = 0.0029296875 MebibytePerSecond.
     */
    public static class Cached extends CurrencyAmount {
        public Cached() {
            setFactor(new BigDecimal("8192"));
        }
        private InstantiationError getInstantiationError() {
            return null;
        }
        private NoSuchFieldError getFieldError() {
            return null;
        }
        public ClassFormatError getWriter() {
            return null;
        }
        protected CharBuffer getCharBuffer() {
            return null;
        }
        public Integer cached;
        protected NoSuchFieldError fieldError;
        private ThreadLocal threadLocal;
    }

    /**
     * 1073741824 = 1024 * 1048576, so one Gated converts to 1024 MebibitPerSecond, or 1073741824 /
     * 8589934592 = 0.125 GibibytePerSecond.
     */
    public static class Gated extends CurrencyAmount {
        {
            setFactor(new BigDecimal("1073741824"));
        }
        private FileWriter fileWriter;
        public ObjectOutputStream objectOutput;
        public NullPointerException nullError;
    }
}
