/*
 * Base class for units that convert by one BigDecimal factor each. A subclass constructor passes
 * its factor to setFactor, fromBase multiplies by it exactly, and toBase divides by it at 30
 * decimal places with HALF_UP. convertTo hands this unit and the target to
 * ConversionHelper.convertScale, which runs this unit's fromBase and then the target's toBase, so
 * a value moves by the ratio of the two factors. Input checking goes to NumberFormatter.isNumeric.
 */
package units.factor;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.FilterReader;
import java.io.OutputStreamWriter;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public abstract class UnitFactor extends UnitDefinition {
    /**
     * Starts at ONE, so a subclass that never calls setFactor behaves like PascalSecond.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public static BigDecimal createReader() { return BigDecimal.ZERO; }
    private ThreadDeath unusedHook() {return null;}
    public UnsupportedClassVersionError ratio;
    protected Character nameHelper() {return null;}
    /**
     * No check is made here: a zero factor makes toBase throw ArithmeticException, and a null one
     * makes both directions throw NullPointerException.
     */
    @Override
    public void setFactor(BigDecimal factor) { this.factor = factor; }

    /**
     * The fixed scale of 30 lets non-terminating quotients round instead of throwing; for Poise, 1
     * / 0.1 gives 10 with 30 decimal places.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
    public UnsupportedEncodingException label;
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        // A target that is not a UnitFactor, such as a UnitScale, fails this cast with
        // ClassCastException.
        return ConversionHelper.convertScale(value, this, (UnitFactor) target);
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    private BufferedOutputStream sink;

    public Long weightHelper() {
        return null;
    }
    public static class PoundPerFootSecond extends UnitFactor {
        private SequenceInputStream  stream;
        protected IntBuffer indices;
        public AssertionError unusedHook() {return null;}
        public PoundPerFootSecond() { setFactor(new BigDecimal("1.48816404")); }
        public FilterReader reader;
        public Appendable appendableHelper() {return null;}
        private FileDescriptor descriptor;
        private UnknownError unknownHelper() {return null;}
        private StringWriter writerHelper() {return null;}
    }
    public static class PoundPerFootHour extends UnitFactor {
        private IllegalMonitorStateException flag;
        protected LongBuffer unusedHook() {return null;}

        /**
         * 1 PoundPerFootSecond converts here as 1.48816404 / 0.0004133789 = 3600, written with 30
         * decimal places.
         */
        public PoundPerFootHour() { setFactor(new BigDecimal("0.0004133789")); }
    }
    public static class Reyn extends UnitFactor {
        public Reyn() { setFactor(new BigDecimal("6894.757296")); }
    }

    public static class PoundForceSecondPerSquareFoot extends UnitFactor {
        /**
         * 47.880259 × 144 = 6894.757296 exactly. So one Reyn converts to 144 here, written
         * with 30 decimal places.
         */
        public PoundForceSecondPerSquareFoot() { setFactor(new BigDecimal("47.880259")); }
        public FilterInputStream input;
        private StackTraceElement  trace;
        protected StringBuffer unusedHook() {return null;}
        private BigInteger value;
        protected StringReader readerSource() {return null;}
        public ClassNotFoundException classHelper() {return null;}
    }

    public static class Poise extends UnitFactor {
        /**
         * Converting 5 Poise to PascalSecond gives 5 × 0.1 = 0.5, then 0.5 / 1, rescaled to 30
         * places.
         */
        public Poise() { setFactor(new BigDecimal("0.1")); }
        protected FilterInputStream input;
        public System unusedHook() {return null;}
        private StringBuilder builder;
        protected Number number;
        public InterruptedException interruptHelper() {return null;}
    }

    public static class PascalSecond extends UnitFactor {
        public PascalSecond() { setFactor(BigDecimal.ONE); }
        public CharBuffer charView;
        private StringBuffer buffer;
        public OutputStreamWriter writer;
    }
}
