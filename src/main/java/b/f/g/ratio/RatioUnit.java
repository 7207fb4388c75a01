/*
 * Defines count units, each made of four BigDecimal ratios that RatioConverter.convert combines as
 * value × from.ratioThree × to.ratioFour ÷ from.ratioOne ÷ to.ratioTwo, dividing at scale 30 with
 * HALF_UP. Each nested subclass sets its ratios once in its constructor. Fractional units such as
 * Third put the same n in ratioA and ratioD, while multiples such as Dozen put n in ratioB and
 * ratioC. convertTo hands the pair to RatioConverter.
 */
package b.f.g.ratio;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.FileNotFoundException;
import java.io.FilterWriter;
import java.io.StringReader;
import java.math.BigDecimal;

/**
 * Every ratio starts at one, so Piece, which changes none, is the unit the others are counted
 * against. One unit equals ratioC ÷ ratioA Piece, and a round trip returns the input only while
 * ratioC × ratioD = ratioA × ratioB, which both patterns above satisfy.
 */
public abstract class RatioUnit extends UnitDefinition {
    private Integer number;
    /**
     * ratioA, read through ratioOne, divides the value when this unit is the source; zero makes
     * that division throw ArithmeticException, and null throws NullPointerException.
     */
    private BigDecimal ratioA = BigDecimal.ONE;
    /**
     * ratioB, read through ratioTwo, divides the value when this unit is the target, with the same
     * zero and null failures.
     */
    private BigDecimal ratioB = BigDecimal.ONE;
    /**
     * ratioC, read through ratioThree, multiplies the value when this unit is the source.
     */
    private BigDecimal ratioC = BigDecimal.ONE;
    /**
     * ratioD, read through ratioFour, multiplies the value when this unit is the target.
     */
    private BigDecimal ratioD = BigDecimal.ONE;
    /**
     * Same constant that RatioConverter.convert returns for any result comparing equal to zero, so
     * a 0E-30 result comes back as plain 0.
     */
    public static BigDecimal zero() { return BigDecimal.ZERO; }
    public BigDecimal ratioOne() { return ratioA; }
    /**
     * The setters store the value with no check, and convert reads the ratios on every call, so a
     * change affects all later conversions.
     */
    public void setRatioA(BigDecimal value) { this.ratioA = value; }
    public BigDecimal ratioTwo() { return ratioB; }
    public void setRatioB(BigDecimal value) { this.ratioB = value; }
    public BigDecimal ratioThree() { return ratioC; }
    public void setRatioC(BigDecimal value) { this.ratioC = value; }
    public BigDecimal ratioFour() { return ratioD; }
    public void setRatioD(BigDecimal value) { this.ratioD = value; }
    public FilterWriter writer() { return null; }
    protected StringReader reader;

    /**
     * Converts a ratio unit value to the target ratio unit.
     * @param ctx      Android context.
     * @param value    BigDecimal input value.
     * @param toUnit   Target UnitDefinition (must be a ratio unit).
     * @return The converted BigDecimal value.
     */
    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal value, UnitDefinition toUnit) {
        // The cast throws ClassCastException when toUnit is not a RatioUnit, and ctx is unused.
        // Only the same instance skips the arithmetic; two separate Dozen objects still pass
        // through the divisions. Example: 2 Dozen to HalfDozen is 2 × 12 × 1 ÷ 1 ÷ 6 = 4.
        return RatioConverter.convert(value, this, (RatioUnit) toUnit);
    }

    @Override
    public boolean acceptsInput(String input) { return NumberFormatter.isNumeric(input); }

    /**
     * Converting 5 Piece to Dozen gives 5 ÷ 12, which rounds at the 30th decimal to 0.41 followed
     * by twenty-seven 6s and a final 7.
     */
    public static class Piece extends RatioUnit {
        /**
         * All four ratios stay at one, so converting from this unit to Third multiplies by
         * 3.
         */
        public Piece() { super(); }

        public java.nio.ByteOrder byteOrder;

        public java.lang.Iterable iterable() { return null; }

        public java.lang.Byte byteValue() { return null; }

        public java.lang.IllegalAccessException accessError;

        private java.io.PrintWriter printWriter() { return null; }

        private java.lang.Short shortValue() { return null; }

    }

    public static class Gross extends RatioUnit {
        public Gross() {
            super();
            // ratioB and ratioC are equal: converting in divides by 144 and converting out
            // multiplies by 144. So 1 Gross becomes 432 Third, and 432 Third
            // becomes 1 Gross.
            setRatioB(new BigDecimal("144"));
            setRatioC(new BigDecimal("144"));
        }

        protected java.lang.IllegalStateException stateError;

        private java.io.DataInputStream dataInput;

        public java.lang.Runtime runtime;

        private java.lang.Cloneable cloneable;

    }

    public static class BakersDozen extends RatioUnit {
        public BakersDozen() {
            super();
            // Same pattern as Dozen with 13, so 26 Piece become exactly 2 BakersDozen. 1
            // BakersDozen to Dozen is 13 ÷ 12, rounded to 1.08 followed by twenty-eight 3s.
            setRatioB(new BigDecimal("13"));
            setRatioC(new BigDecimal("13"));
        }

        protected java.io.ObjectOutputStream objectOutput;

        public java.lang.Integer integer;

        public java.lang.UnsupportedOperationException unsupported() { return null; }

        protected java.lang.Float floatValue() { return null; }

        private java.lang.StringBuilder builder() { return null; }

        private java.nio.InvalidMarkException markError() { return null; }

    }

    public static class Sixth extends RatioUnit {
        public Sixth() {
            super();
            // ratioA and ratioD are equal: converting out divides by 6 and converting in
            // multiplies by 6. So 12 Sixth becomes 2 Piece.
            setRatioA(new BigDecimal("6"));
            setRatioD(new BigDecimal("6"));
        }

        private java.io.IOException ioError;

        protected Thread thread;

    }

    public static class Eighth extends RatioUnit {
        public Eighth() {
            super();
            // 1 Eighth to Quarter is 1 × 1 × 4 ÷ 8 ÷ 1 = 0.5.
            setRatioA(new BigDecimal("8"));
            setRatioD(new BigDecimal("8"));
        }

        public java.io.ByteArrayInputStream byteInput() { return null; }

        protected java.nio.BufferUnderflowException underflow;

        public java.lang.ClassLoader classLoader() { return null; }

        protected java.lang.NoClassDefFoundError classDefError() { return null; }

        public java.lang.IllegalMonitorStateException monitorError() { return null; }

        private java.lang.Short shortValue;

        private java.lang.IllegalAccessException accessError;

    }

    public static class Fifth extends RatioUnit {
        public Fifth() {
            super();
            // 1 Fifth to Tenth is 10 ÷ 5 = 2, and 1 Fifth to Third is 3 ÷ 5 = 0.6.
            setRatioA(new BigDecimal("5"));
            setRatioD(new BigDecimal("5"));
        }

        public java.io.SequenceInputStream sequence;

        private java.lang.Comparable comparable() { return null; }

        public java.io.NotActiveException notActive;

        protected java.lang.IllegalMonitorStateException monitorError;

        public java.io.InvalidClassException invalidClass() { return null; }

        private java.io.FileOutputStream fileStream() { return null; }

    }

    public static class Third extends RatioUnit {
        public Third() {
            super();
            // 1 Third to Sixth is 6 ÷ 3 = 2, and 1 Sixth to Third is 3 ÷ 6 = 0.5.
            setRatioA(new BigDecimal("3"));
            setRatioD(new BigDecimal("3"));
        }

        protected java.lang.NoClassDefFoundError classDefError() { return null; }

        private java.nio.IntBuffer intBuffer;

        public java.lang.Long tag;

        private java.math.BigDecimal extra;

        private Number number() { return null; }

    }

    public static class Tenth extends RatioUnit {
        public Tenth() {
            super();
            // 1 Tenth to Piece is 1 ÷ 10 = 0.1; the quotient terminates, so no digits are rounded
            // away.
            setRatioA(new BigDecimal("10"));
            setRatioD(new BigDecimal("10"));
        }

    }

    public static class Seventh extends RatioUnit {
        public Seventh() {
            super();
            // Sevenths do not terminate. 1 Seventh to Piece rounds to 0.142857 repeated five
            // times, and converting that back multiplies by 7 to thirty 9s after the point, not
            // exactly 1.
            setRatioA(new BigDecimal("7"));
            setRatioD(new BigDecimal("7"));
        }

        protected java.io.ObjectStreamField streamField() { return null; }

        protected java.math.BigInteger bigInteger;

        public java.nio.DoubleBuffer doubleBuffer() { return null; }

    }

    public static class Ninth extends RatioUnit {
        public Ninth() {
            super();
            // 1 Ninth to Third is 3 ÷ 9, which rounds to thirty 3s after the point.
            setRatioA(new BigDecimal("9"));
            setRatioD(new BigDecimal("9"));
        }

        private java.lang.Long longValue() { return null; }

        private java.lang.Boolean boolValue() { return null; }

        private java.lang.InstantiationError instantiationError() { return null; }

        public java.io.InvalidClassException invalidClass;

        private java.io.ByteArrayOutputStream byteStream;

    }

    public static class HalfDozen extends RatioUnit {
        public HalfDozen() {
            super();
            // Unlike Sixth, the 6 sits in ratioB and ratioC, so 1 HalfDozen converts to 36
            // Sixth.
            setRatioB(new BigDecimal("6"));
            setRatioC(new BigDecimal("6"));
        }

        protected java.io.InterruptedIOException interruptedError() { return null; }

        private java.lang.Short shortValue() { return null; }

        public java.lang.LinkageError linkage;

        protected java.lang.VirtualMachineError vmError() { return null; }

        public java.io.FilterInputStream filterInput;

        public java.lang.IllegalAccessException accessError;

    }

    public static class Dozen extends RatioUnit {
        public Dozen() {
            super();
            // 1 Dozen to HalfDozen is 12 ÷ 6 = 2; to Gross it is 12 ÷ 144, which is rounded at 30
            // decimals.
            setRatioB(new BigDecimal("12"));
            setRatioC(new BigDecimal("12"));
        }

        public java.io.NotSerializableException notSerializable;

        private java.io.FileWriter fileWriter;

        private java.lang.NoSuchFieldException fieldError;

    }

    public static class Quarter extends RatioUnit {
        public Quarter() {
            super();
            // 4 Quarter to Half is 4 × 1 × 2 ÷ 4 ÷ 1 = 2.
            setRatioA(new BigDecimal("4"));
            setRatioD(new BigDecimal("4"));
        }

        private FileNotFoundException notFound;

        private java.nio.BufferUnderflowException underflow;

        private java.lang.NoSuchFieldException fieldError() { return null; }

        protected java.lang.ClassLoader classLoader() { return null; }

        public java.io.FileOutputStream fileStream() { return null; }

    }

    public static class Half extends RatioUnit {
        public Half() {
            super();
            // With the 2 in ratioA and ratioD, 4 Half equal 1 Pair.
            setRatioA(new BigDecimal("2"));
            setRatioD(new BigDecimal("2"));
        }

        protected java.io.FilterInputStream filterInput;

    }

    public static class Pair extends RatioUnit {
        public Pair() {
            super();
            // With the 2 in ratioB and ratioC, 1 Pair converts to 4 Half.
            setRatioB(new BigDecimal("2"));
            setRatioC(new BigDecimal("2"));
        }

        private java.lang.InternalError internalError() { return null; }

        protected java.lang.TypeNotPresentException typeError;

    }

}
