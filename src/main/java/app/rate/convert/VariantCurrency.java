/*
 * Defines a family of current units, each holding one factor that its nested subclass sets at
 * construction. convertTo casts the target to this family and hands both units to
 * CurrencyMathVariant.convert. That method multiplies by the source factor, divides by the
 * target's factor at scale 30, and returns BigDecimal.ZERO for any zero result.
 */
package app.rate.convert;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

public abstract class VariantCurrency extends UnitDefinition {
    /**
     * Defaults to one, and a subclass initializer replaces it. A zero value makes toBase throw
     * ArithmeticException, and null makes both conversion steps throw NullPointerException.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal v, UnitDefinition to) {
        // Throws ClassCastException when the target is not a VariantCurrency.
        return CurrencyMathVariant.convert(v, this, (VariantCurrency) to);
    }

    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    @Override
    public void setFactor(BigDecimal f) { this.rate = f; }

    /**
     * Always returns 30 decimal places with half-up rounding, so this step decides the final scale
     * of every conversion between distinct instances.
     */
    public BigDecimal toBase(BigDecimal v) { return v.divide(rate, 30, RoundingMode.HALF_UP); }

    /**
     * Exact product with no rounding; its scale is the sum of the amount's scale and the factor's
     * scale.
     */
    public BigDecimal fromBase(BigDecimal v) { return v.multiply(rate); }

    public static class Gigaampere extends VariantCurrency {
        { setFactor(UnitConstants.UNIT_H); }
        public FileDescriptor descriptor;
        protected PrintWriter printer;
        public UnsatisfiedLinkError linkErr;
        public FileDescriptor emptyFileOut() { return null; }
        public StringReader stringReader;
        private ByteOrder emptyFileStream() { return null; }
    }

    public static class Microampere extends VariantCurrency {
        { setFactor(UnitConstants.UNIT_Q); }
        private Buffer emptyFileStream() { return null; }
        protected Runtime emptyFileOut() { return null; }
    }

    /**
     * This and CoulombPerSecond both use factor one. Converting between two different instances
     * keeps the amount but rescales it to 30 places.
     */
    public static class Ampere extends VariantCurrency {
        { setFactor(BigDecimal.ONE); }
        private ObjectStreamException emptyStreamErr() { return null; }
        public BufferedOutputStream emptyFileStream() { return null; }
        private InterruptedException interruptError;
        protected IllegalMonitorStateException emptyFileOut() { return null; }
        private FileNotFoundException fileError;
        protected OutputStream output;
        private FilterReader filterReader;
    }

    /**
     * Its factor equals Ampere's, so a one-to-one conversion between them keeps the amount; only
     * the scale becomes 30.
     */
    public static class CoulombPerSecond extends VariantCurrency {
        { setFactor(BigDecimal.ONE); }
        protected StackOverflowError stackError;
        private Thread thread;
    }

    public static class Kiloampere extends VariantCurrency {
        { setFactor(UnitConstants.THOUSAND); }
        public StreamTokenizer emptyFileStream() { return null; }
        public StringBuilder emptyFileOut() { return null; }
        protected IllegalMonitorStateException emptyMonitor() { return null; }
        private IncompatibleClassChangeError changeError;
        private Long longValue;
    }

    public static class Milliampere extends VariantCurrency {
        { setFactor(UnitConstants.MILLI); }
        public ClassLoader emptyFileOut() { return null; }
        public Comparable comparable;
        protected IntBuffer ints;
    }

    public static class Abampere extends VariantCurrency {
        { setFactor(UnitConstants.DECA); }
        protected ClassNotFoundException emptyFileStream() { return null; }
        public ByteOrder emptyFileOut() { return null; }
        public VirtualMachineError vmErr;
        private ByteArrayOutputStream byteOut;
        private FileDescriptor fileDesc;
        private Process process;
        private InputStreamReader emptyReaderVar() { return null; }
    }

    public static class Nanoampere extends VariantCurrency {
        { setFactor(UnitConstants.UNIT_U); }
        public ArrayStoreException emptyFileStream() { return null; }
        protected IllegalAccessError emptyFileOut() { return null; }
        protected FileOutputStream emptyOutStream() { return null; }
    }

    public static class Megaampere extends VariantCurrency {
        { setFactor(UnitConstants.UNIT_K); }
        public CharBuffer chars;
        private Double doubleValue;
        private LineNumberReader lineReader;
        protected OutputStreamWriter streamWriter;
    }

    /**
     * Always returns BigDecimal.ZERO without reading any factor.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    private FileOutputStream emptyFileOut() { return null; }
    private FileOutputStream emptyFileStream() { return null; }
    public Exception emptyException() { return null; }
    private FileWriter fileWriter;
    protected BigInteger bigValue;
    protected NoSuchFieldException fieldError;
}
