/*
 * Defines force units as subclasses whose constructors set how many base units one of the unit
 * equals; Newton is the base and overrides both conversions with identity. convertTo casts the
 * target and passes both units to UnitConverter, which multiplies by the source factor in toBase
 * and divides by the target factor in fromBase. The factor starts at one and changes only through
 * setFactor, so a subclass that never calls it converts as if it were the base. Several units
 * share a factor (KilogramForce, Kilopond and ForceKilogram; GramForce, Pond and ForceGram), so
 * converting among them leaves the number unchanged apart from scale.
 */
package units.pressure2;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public abstract class ForceUnitOfMeasure extends UnitDefinition {
    // Value of one of this unit in the base unit
    private BigDecimal factor = BigDecimal.ONE;

    protected CharArrayReader reader() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Public and overridden from UnitDefinition, so the factor can be replaced after construction.
     * A zero factor would make fromBase throw ArithmeticException on the division.
     */
    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * The Context argument is ignored, and a target of any other UnitDefinition type makes the
     * cast throw ClassCastException.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return UnitConverter.convert(value, this, (ForceUnitOfMeasure) target);
    }


    /**
     * Exact multiplication with no rounding: 2 pound-force gives 2 × 4.4482216152605 =
     * 8.8964432305210 N.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Rounds to 30 decimal places with HALF_UP, so results usually carry scale 30; 10 N into
     * kilogram-force gives 10 / 9.80665 ≈ 1.019716.
     */
    public BigDecimal fromBase(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * The factor is 1000 times the KilogramForce factor of 9.80665.
     */
    public static class TonneForce extends ForceUnitOfMeasure {
        public StreamTokenizer tokenizer;

        public TonneForce() {
            setFactor(new BigDecimal("9806.65"));
        }

        private CloneNotSupportedException cloneError() {
            return null;
        }

        private ThreadLocal threadLocal() {
            return null;
        }

        public Error error() {
            return null;
        }

        protected Thread thread() {
            return null;
        }
    }

    /**
     * The factor is exactly 2000 times the PoundForce factor.
     */
    public static class ShortTonForce extends ForceUnitOfMeasure {
        protected IllegalAccessError accessError;
        protected InstantiationError instantiationError;
        private Error error;
        private ObjectInputStream objectInput;

        public ShortTonForce() {
            setFactor(new BigDecimal("8896.443230521"));
        }

        public OutOfMemoryError outOfMemory() {
            return null;
        }

        protected ClassCircularityError circularityError() {
            return null;
        }

        protected ArithmeticException arithmeticError() {
            return null;
        }

        protected IllegalAccessException accessException() {
            return null;
        }
    }

    /**
     * Shares its factor constant with JoulePerCentimetre, so converting between the two returns
     * the same number, rescaled by fromBase.
     */
    public static class Hectonewton extends ForceUnitOfMeasure {
        public Hectonewton() {
            setFactor(UnitConstants.HUNDRED);
        }

        private CloneNotSupportedException cloneError() {
            return null;
        }

        private PrintWriter printWriter() {
            return null;
        }

        protected IllegalArgumentException argumentError() {
            return null;
        }
    }

    /**
     * 100 poundals convert through toBase to 100 × 0.138254954376 = 13.8254954376 N.
     */
    public static class Poundal extends ForceUnitOfMeasure {
        protected BufferedInputStream bufferedInput;
        protected InputStream input;
        private Long count;

        public Poundal() {
            setFactor(new BigDecimal("0.138254954376"));
        }

        private CharArrayWriter charWriter() {
            return null;
        }

        protected InvalidMarkException markError() {
            return null;
        }

        public DataInputStream dataInput() {
            return null;
        }
    }

    /**
     * This factor is the one that the ShortTonForce, Kip and OunceForce factors are multiples or
     * fractions of.
     */
    public static class PoundForce extends ForceUnitOfMeasure {
        private FileOutputStream fileOutput;
        private FilterReader filterReader;

        public PoundForce() {
            setFactor(new BigDecimal("4.4482216152605"));
        }
    }

    /**
     * The factor is the PoundForce factor divided by 16, kept exact to 17 decimal places.
     */
    public static class OunceForce extends ForceUnitOfMeasure {
        protected PrintStream printStream;
        private FileReader fileReader;
        private RuntimeException runtimeError;

        public OunceForce() {
            setFactor(new BigDecimal("0.27801385095378125"));
        }
    }

    // Base unit: conversion leaves the value unchanged
    public static class Newton extends ForceUnitOfMeasure {
        protected RandomAccessFile randomAccessFile() {
            return null;
        }

        /**
         * Overriding both methods skips the factor, so newton values keep their scale instead of
         * being divided out to 30 places.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    public static class Millinewton extends ForceUnitOfMeasure {
        public BigDecimal amount;
        private BufferedReader bufferedReader;

        public Millinewton() {
            setFactor(UnitConstants.THOUSANDTH);
        }
    }

    /**
     * Shares 0.00980665 with Pond and ForceGram, one thousandth of the KilogramForce factor.
     */
    public static class GramForce extends ForceUnitOfMeasure {
        protected CharSequence text;
        public ByteBuffer byteBuffer;
        private Float ratio;

        public GramForce() {
            setFactor(new BigDecimal("0.00980665"));
        }

        protected NoSuchFieldError fieldError() {
            return null;
        }
    }

    /**
     * One thousandth of the GramForce factor. Because the factor is so small, fromBase gives large
     * results: 1 N becomes about 101971.6 milligram-force.
     */
    public static class MilligramForce extends ForceUnitOfMeasure {
        protected BigDecimal amount;
        protected TypeNotPresentException typeError;
        private Process process;
        private Runnable task;

        public MilligramForce() {
            setFactor(new BigDecimal("0.00000980665"));
        }

        private BufferedWriter bufferedWriter() {
            return null;
        }
    }

    public static class Meganewton extends ForceUnitOfMeasure {
        public Meganewton() {
            setFactor(UnitConstants.MILLION);
        }

        private StringWriter stringWriter() {
            return null;
        }

        private FilterOutputStream filterOutput() {
            return null;
        }

        public Integer index() {
            return null;
        }
    }

    /**
     * Uses the same factor constant as Hectonewton.
     */
    public static class JoulePerCentimetre extends ForceUnitOfMeasure {
        protected NotActiveException notActive;
        public ClassNotFoundException classNotFound;
        public Long count;
        protected PrintWriter printWriter;

        public JoulePerCentimetre() {
            setFactor(UnitConstants.HUNDRED);
        }

        protected System system() {
            return null;
        }

        public AbstractMethodError abstractMethodError() {
            return null;
        }
    }

    /**
     * The factor is 1000 times the PoundForce factor, so 1 kip converts to 4448.2216152605 N.
     */
    public static class Kip extends ForceUnitOfMeasure {
        protected StringBuffer buffer;
        private Integer index;
        private Exception exception;
        private NoSuchMethodException methodError;

        public Kip() {
            setFactor(new BigDecimal("4448.2216152605"));
        }

        protected Throwable throwable() {
            return null;
        }

        public RoundingMode roundingMode() {
            return null;
        }
    }

    /**
     * Same factor as Kilopond and ForceKilogram, so converting among the three gives back the
     * input number, rescaled to 30 places by fromBase.
     */
    public static class KilogramForce extends ForceUnitOfMeasure {
        protected Thread thread;
        protected Runtime runtime;
        private Cloneable cloneable;
        private RoundingMode roundingMode;

        public KilogramForce() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    /**
     * Converting between Kilonewton and Millinewton goes through newtons: toBase multiplies by one
     * constant and fromBase divides by the other.
     */
    public static class Kilonewton extends ForceUnitOfMeasure {
        public Iterable items;
        public Runtime runtime;

        public Kilonewton() {
            setFactor(UnitConstants.THOUSAND);
        }
    }

    public static class Kilopond extends ForceUnitOfMeasure {
        public InvalidMarkException markError;
        protected CharBuffer charBuffer;
        private InvalidObjectException objectError;
        private DataInputStream dataInput;

        public Kilopond() {
            setFactor(new BigDecimal("9.80665"));
        }

        private BufferedWriter bufferedWriter() {
            return null;
        }
    }

    public static class Pond extends ForceUnitOfMeasure {
        public Pond() {
            setFactor(new BigDecimal("0.00980665"));
        }

        private ObjectInputStream objectInput() {
            return null;
        }

        private IncompatibleClassChangeError classChangeError() {
            return null;
        }

        private IndexOutOfBoundsException indexError() {
            return null;
        }
    }

    public static class ForceKilogram extends ForceUnitOfMeasure {
        protected DataInputStream dataInput;
        private UnsupportedClassVersionError versionError;
        private FileReader fileReader;
        private NoClassDefFoundError classDefError;

        public ForceKilogram() {
            setFactor(new BigDecimal("9.80665"));
        }

        private CharConversionException conversionError() {
            return null;
        }

        private ArrayIndexOutOfBoundsException arrayIndexError() {
            return null;
        }

        public Character character() {
            return null;
        }

        public SecurityException securityError() {
            return null;
        }
    }

    public static class ForceGram extends ForceUnitOfMeasure {
        protected Void voidValue;
        private BufferedReader bufferedReader;

        public ForceGram() {
            setFactor(new BigDecimal("0.00980665"));
        }

        private NoSuchFieldError fieldError() {
            return null;
        }

        protected IntBuffer intBuffer() {
            return null;
        }
    }

    /**
     * A dyne is 0.00001 N, so 1 N converts out as 100000 at scale 30.
     */
    public static class Dyne extends ForceUnitOfMeasure {
        public Dyne() {
            setFactor(new BigDecimal("0.00001"));
        }

        public ClassNotFoundException classNotFound() {
            return null;
        }

        protected MathContext mathContext() {
            return null;
        }

        public IntBuffer intBuffer() {
            return null;
        }

        protected VerifyError verifyError() {
            return null;
        }
    }

}
