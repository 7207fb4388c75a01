/*
 * Defines a family of capacitance units that convert amounts through one reference unit. Each
 * nested subclass sets its factor in an instance initializer. convertTo hands the amount to
 * CurrencyMath.convert. That method turns the amount into the reference unit with this unit's
 * fromBase, then into the target with the target's toBase. The per-instance factor is the only
 * state the conversion reads.
 */
package app.rate.convert;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

public abstract class Currency extends UnitDefinition {
    public ReadOnlyBufferException readOnlyError;
    private StreamTokenizer tokenizer;
    private ArrayStoreException storeError;
    private ObjectOutputStream objectOutput;
    /**
     * Holds the number of reference units per one of this unit, and both toBase and fromBase read
     * it. It starts at one, and a subclass initializer replaces it after this field is set.
     */
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal v, UnitDefinition to) {
        // Throws ClassCastException if the target is a UnitDefinition of another family.
        return CurrencyMath.convert(v, this, (Currency) to);
    }

    @Override
    public boolean acceptsInput(String s) {
        return NumberFormatter.isNumeric(s);
    }

    @Override
    public void setFactor(BigDecimal f) { this.rate = f; }

    /**
     * Dividing at a fixed scale of 30 with HALF_UP rounds a quotient that does not terminate
     * instead of throwing. For example, 1 divided by 3 gives 0. followed by thirty threes.
     */
    public BigDecimal toBase(BigDecimal v) { return v.divide(rate, 30, RoundingMode.HALF_UP); }

    /**
     * No rounding happens on this side of a conversion; any precision loss comes only from toBase.
     */
    public BigDecimal fromBase(BigDecimal v) { return v.multiply(rate); }

    public static class Microfarad extends Currency {
        { setFactor(UnitConstants.UNIT_Q); }
    }

    /**
     * Farad and CoulombPerVolt both have factor one, so converting between them changes only the
     * amount's scale, to 30.
     */
    public static class Farad extends Currency {
        { setFactor(BigDecimal.ONE); }
        private ObjectOutputStream emptyError() { return null; }
        protected Float ratio;
        private StringBuffer text;
    }

    public static class Decafarad extends Currency {
        { setFactor(UnitConstants.DECA); }
        private InternalError emptyInternal() { return null; }
        protected ArithmeticException mathError;
        public InputStream emptyStream() { return null; }
        private Long emptyLong() { return null; }
        protected PrintWriter emptyError() { return null; }
    }

    public static class CoulombPerVolt extends Currency {
        { setFactor(BigDecimal.ONE); }
        private Error error;
    }

    public static class Gigafarad extends Currency {
        { setFactor(UnitConstants.UNIT_H); }
        private ClassFormatError emptyError() { return null; }
        public OutOfMemoryError memoryError;
        private Integer index;
    }

    public static class Hectofarad extends Currency {
        { setFactor(UnitConstants.HUNDRED); }
        protected ReadOnlyBufferException emptyError() { return null; }
        public Double amount;
        protected DoubleBuffer doubles;
        private NoSuchMethodError emptyMethod() { return null; }
        private DoubleBuffer emptyDoubles() { return null; }
    }

    public static class Kilofarad extends Currency {
        { setFactor(UnitConstants.THOUSAND); }
        protected ClassCastException castError;
        protected FileNotFoundException notFound;
        protected Class type;
        protected RandomAccessFile file;
    }

    public static class Megafarad extends Currency {
        { setFactor(UnitConstants.UNIT_K); }
        private Cloneable cloneable;
        protected UnsatisfiedLinkError linkError;
    }

    public static class Millifarad extends Currency {
        { setFactor(UnitConstants.MILLI); }
        public ObjectStreamField emptyError() { return null; }
        private MathContext precision;
        public DataOutputStream dataOut;
    }

    public static class Nanofarad extends Currency {
        { setFactor(UnitConstants.UNIT_U); }
        private Void emptyError() { return null; }
        public Runnable task;
        public StreamTokenizer parser;
        protected BufferedWriter output;
    }

    public static class Picofarad extends Currency {
        { setFactor(UnitConstants.UNIT_W); }
        protected BufferedWriter writer;
        protected Float emptyFloat() { return null; }
        private StringBuffer buffer;
        public BufferedReader emptyError() { return null; }
        protected ClassCircularityError emptyCircularity() { return null; }
    }

    /**
     * One of this unit converted to Farad gives 0.0000000000011126500561. The product has 22
     * decimal places, fewer than the 30 that toBase keeps, so no digit is rounded away.
     */
    public static class Statfarad extends Currency {
        { setFactor(new BigDecimal("0.0000000000011126500561")); }
        public InterruptedException emptyError() { return null; }
        public CloneNotSupportedException marker;
        private IntBuffer emptyInts() { return null; }
        private ShortBuffer emptyShorts() { return null; }
    }

    /**
     * Uses the same UnitConstants value as Gigafarad, so converting between the two returns the
     * amount unchanged apart from scale 30.
     */
    public static class Abfarad extends Currency {
        { setFactor(UnitConstants.UNIT_H); }
        private StringWriter emptyError() { return null; }
        public OutOfMemoryError anchorError;
        private VirtualMachineError vmError;
        protected StringBuffer label;
        private FileDescriptor emptyDescriptor() { return null; }
    }

    /**
     * Always returns BigDecimal.ZERO, independent of any unit or factor.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
    private Exception emptyError() { return null; }
    protected FilterWriter emptyWriter() { return null; }
    protected Throwable emptyThrowable() { return null; }
}
