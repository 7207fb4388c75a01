/*
 * Defines a family of voltage units. Each nested subclass fixes its factor at construction.
 * convertTo passes the amount to CurrencyMathBase2.convert, which multiplies by the source factor
 * and then divides by the target factor at scale 30.
 */
package app.rate.convert;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

public abstract class BaseCurrency2 extends UnitDefinition {
    /**
     * Defaults to one. The subclass initializer runs after this field initializer, so the factor
     * it sets replaces the default.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal v, UnitDefinition to) {
        // The cast throws ClassCastException for a target that is not a BaseCurrency2.
        return CurrencyMathBase2.convert(v, this, (BaseCurrency2) to);
    }

    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    @Override
    public void setFactor(BigDecimal f) { this.rate = f; }

    /**
     * The result always has scale 30 with half-up rounding. This throws ArithmeticException if the
     * factor is zero.
     */
    public BigDecimal toBase(BigDecimal v) { return v.divide(rate, 30, RoundingMode.HALF_UP); }

    public BigDecimal fromBase(BigDecimal v) { return v.multiply(rate); }

    public static class Kilovolt extends BaseCurrency2 {
        { setFactor(UnitConstants.THOUSAND); }
        public IllegalThreadStateException threadStateErr;
        private Runnable taskBase;
        private Number emptyVerify() { return null; }
        public InvalidClassException classInvalid;
        protected NoClassDefFoundError classDefErr;
        protected FileInputStream emptyChar() { return null; }
        private Cloneable emptyCloneable() { return null; }
    }

    public static class Microvolt extends BaseCurrency2 {
        { setFactor(UnitConstants.UNIT_Q); }
        protected ClassNotFoundException emptyChar() { return null; }
        private FileInputStream emptyVerify() { return null; }
    }

    /**
     * Volt and WattPerAmpere both use factor one, so converting one to the other returns the same
     * amount rescaled to 30 places.
     */
    public static class Volt extends BaseCurrency2 {
        { setFactor(BigDecimal.ONE); }
        protected StringIndexOutOfBoundsException indexError;
        protected IllegalArgumentException emptyArgIndex() { return null; }
        protected InstantiationException instError;
        protected Long emptyVerify() { return null; }
        protected Float emptyFloatIndex() { return null; }
        protected Math mathRef;
        protected InputStream emptyChar() { return null; }
    }

    public static class WattPerAmpere extends BaseCurrency2 {
        { setFactor(BigDecimal.ONE); }
        private NoSuchFieldError fieldErr;
        private Character emptyVerify() { return null; }
        protected NoSuchFieldException emptyChar() { return null; }
    }

    /**
     * One of this unit converted to Volt is 299.792458 times 1 divided by 1, giving 299.792458
     * padded to 30 places. Converting 299.792458 Volt back gives exactly 1 at scale 30.
     */
    public static class Statvolt extends BaseCurrency2 {
        { setFactor(new BigDecimal("299.792458")); }
        public StringBuilder emptyChar() { return null; }
        private RoundingMode emptyVerify() { return null; }
        public ClassCastException castErr;
        public PrintStream printer;
    }

    public static class Gigavolt extends BaseCurrency2 {
        { setFactor(UnitConstants.UNIT_H); }
        public BufferedInputStream emptyChar() { return null; }
    }

    /**
     * Factor 0.00000001: 100000000 of this unit times the factor is 1.00000000, and dividing by
     * Volt's factor of one gives 1 at scale 30.
     */
    public static class Abvolt extends BaseCurrency2 {
        { setFactor(new BigDecimal("0.00000001")); }
        private InvalidClassException invalidClassic;
        protected StringIndexOutOfBoundsException indexClassic;
        protected Short emptyChar() { return null; }
    }

    public static class Millivolt extends BaseCurrency2 {
        { setFactor(UnitConstants.MILLI); }
    }

    public static class Megavolt extends BaseCurrency2 {
        { setFactor(UnitConstants.UNIT_K); }
        protected NegativeArraySizeException emptyChar() { return null; }
        private NegativeArraySizeException negError;
        protected ThreadLocal threadLocal;
        protected ProcessBuilder processBuilder;
    }

    public static class Nanovolt extends BaseCurrency2 {
        { setFactor(UnitConstants.UNIT_U); }
        public InvalidMarkException emptyChar() { return null; }
        protected Thread emptyVerify() { return null; }
        protected RandomAccessFile emptyFileGlobal() { return null; }
        private CharArrayReader emptyCharReader() { return null; }
    }

    /**
     * Always returns BigDecimal.ZERO; it takes no input and reads no unit's factor.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    private Character emptyCharacter() { return null; }
    private VerifyError emptyVerify() { return null; }
    public SecurityException securityError;
    public Short emptyShortBase() { return null; }
    private ThreadDeath threadDeath;
}
