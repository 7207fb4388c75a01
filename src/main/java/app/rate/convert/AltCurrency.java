/*
 * Defines a family of charge units that each hold one conversion factor and convert amounts
 * through a common reference unit. Each nested subclass sets its factor in an instance initializer
 * when it is constructed. convertTo hands the amount, this unit and the target to
 * CurrencyMathAlt.convert. That method multiplies by the source factor in fromBase and then
 * divides by the target factor in toBase. The factor is the only state the conversion reads, and
 * setFactor can replace it, so later conversions use the new value.
 */
package app.rate.convert;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

public abstract class AltCurrency extends UnitDefinition {
    /**
     * Starts at one, so an instance whose subclass never calls setFactor converts as the reference
     * unit. A subclass initializer runs after this field initializer, so its value wins. A zero
     * factor makes toBase throw ArithmeticException, and a null factor makes both conversion steps
     * throw NullPointerException.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal v, UnitDefinition to) {
        // The cast throws ClassCastException when the target is a UnitDefinition outside this
        // family, so only AltCurrency targets can be converted.
        return CurrencyMathAlt.convert(v, this, (AltCurrency) to);
    }

    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    @Override
    public void setFactor(BigDecimal f) { this.rate = f; }

    /**
     * Always returns scale 30 with half-up rounding, even when the quotient is exact; for example,
     * 7.2 divided by 3.6 gives 2 followed by thirty zero places.
     */
    public BigDecimal toBase(BigDecimal v) { return v.divide(rate, 30, RoundingMode.HALF_UP); }

    /**
     * Exact multiplication: the result's scale is the sum of both scales, so 2 times 3.6 gives 7.2
     * at scale 1.
     */
    public BigDecimal fromBase(BigDecimal v) { return v.multiply(rate); }

    public static class Nanocoulomb extends AltCurrency {
        { setFactor(UnitConstants.UNIT_U); }
        private Class emptyNull() { return null; }
        private UnsupportedEncodingException emptyEncoding() { return null; }
        public Error largeError;
    }

    /**
     * Its factor is one, so 7.2 of this unit converted to MilliampereHour is 7.2 times 1 divided
     * by 3.6, which gives 2 at scale 30.
     */
    public static class Coulomb extends AltCurrency {
        { setFactor(BigDecimal.ONE); }
        private ArithmeticException emptyNull() { return null; }
        protected System system;
        private BufferedInputStream emptyBuffered() { return null; }
        private Process emptyProcess() { return null; }
        private InvalidMarkException emptyMark() { return null; }
    }

    public static class Abcoulomb extends AltCurrency {
        { setFactor(UnitConstants.DECA); }
        private AbstractMethodError emptyNull() { return null; }
    }

    /**
     * Takes no input and always returns BigDecimal.ZERO, the same value CurrencyMathAlt returns
     * for any zero result.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    private NullPointerException emptyNull() { return null; }
    protected ArrayIndexOutOfBoundsException emptyIndexBounds() { return null; }
    protected StringReader emptyReaderAlt() { return null; }
    public Long emptyLongAlt() { return null; }

    /**
     * With factor 3.6, converting 2 of this unit to Coulomb gives 2 times 3.6 divided by 1, that
     * is 7.2 at scale 30.
     */
    public static class MilliampereHour extends AltCurrency {
        { setFactor(new BigDecimal("3.6")); }
        protected DoubleBuffer joinDoubles;
        private Buffer joinBuffer;
        public ArrayStoreException emptyNull() { return null; }
        public InterruptedIOException joinInterrupt;
        public Appendable joinAppendable;
    }

    public static class AmpereHour extends AltCurrency {
        { setFactor(UnitConstants.SECONDS_PER_HOUR); }
        protected ObjectStreamException streamError;
        public MappedByteBuffer emptyMapped() { return null; }
        private NotActiveException notActive;
        public FilterInputStream emptyNull() { return null; }
    }

    public static class AmpereMinute extends AltCurrency {
        { setFactor(UnitConstants.SECONDS_PER_MINUTE); }
        public StrictMath emptyStrict() { return null; }
        protected StringBuffer commonText;
        protected ByteArrayInputStream emptyNull() { return null; }
    }

    /**
     * Shares factor one with Coulomb, so a conversion between them keeps the amount and only
     * rescales it to 30 places.
     */
    public static class AmpereSecond extends AltCurrency {
        { setFactor(BigDecimal.ONE); }
        protected InputStreamReader emptyStreamReader() { return null; }
        private Runnable emptyRunnable() { return null; }
        public IOException ioError;
        protected NotSerializableException serialError;
        protected VirtualMachineError emptyNull() { return null; }
    }

    public static class Faraday extends AltCurrency {
        { setFactor(new BigDecimal("96485.3399")); }
        private Number emptyNull() { return null; }
        private ThreadLocal threadLocal;
        public Class classRef;
    }

    public static class Kilocoulomb extends AltCurrency {
        { setFactor(UnitConstants.THOUSAND); }
    }

    public static class Megacoulomb extends AltCurrency {
        { setFactor(UnitConstants.UNIT_K); }
        protected NoSuchMethodException emptyNull() { return null; }
        public Integer emptyInteger() { return null; }
        protected NotSerializableException emptySerial() { return null; }
    }

    public static class Microcoulomb extends AltCurrency {
        { setFactor(UnitConstants.UNIT_Q); }
        private ByteBuffer bytes;
    }

    /**
     * Factor 0.06 against MilliampereHour's 3.6: 60 of this unit give 60 times 0.06, which is
     * 3.60, and dividing that by 3.6 gives 1.
     */
    public static class MilliampereMinute extends AltCurrency {
        { setFactor(new BigDecimal("0.06")); }
        private UnsatisfiedLinkError emptyLinkError() { return null; }
        protected StringBuilder keyBuilder;
        protected Short emptyNull() { return null; }
    }

    /**
     * This and MilliampereSecond share a factor. Converting between them multiplies and divides by
     * the same value, so the amount stays the same but comes back at scale 30.
     */
    public static class Millicoulomb extends AltCurrency {
        { setFactor(UnitConstants.MILLI); }
        public AbstractMethodError abstractError;
        private ByteOrder emptyOrder() { return null; }
        public FloatBuffer emptyFloats() { return null; }
        public FilterWriter emptyNull() { return null; }
        protected BufferedOutputStream emptyOutput() { return null; }
        protected MathContext precision;
        protected StringBuilder builder;
    }

    public static class MilliampereSecond extends AltCurrency {
        { setFactor(UnitConstants.MILLI); }
        public UnsupportedOperationException emptyOperation() { return null; }
        protected RuntimeException emptyNull() { return null; }
        private Appendable emptyAppendable() { return null; }
    }
}
