/*
 * Defines a family of units over BigDecimal values, each one a nested subclass. In all but two of
 * them, fromBase multiplies by a fixed per-instance factor and toBase divides by it at 30 decimal
 * places with HALF_UP; KilogramPerCubicMetre and GramPerLitre return the value unchanged both
 * ways. convertTo casts the target to UnitScale and passes both units to ScaleHelper.convertScale,
 * which calls the source's fromBase and then the target's toBase, so a value moves by the ratio of
 * the two factors. Input checking goes to NumberFormatter.isNumeric.
 */
package units.scale;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.ShortBuffer;

public abstract class UnitScale extends UnitDefinition {
    public RoundingMode roundingMode;
    public StringBuilder builder;

    /**
     * Converting 1 KilogramPerCubicMetre here gives 1 / 0.001 = 1000 with 30 decimal places, while
     * 1 of this unit leaves fromBase as 0.001.
     */
    public static class GramPerCubicMetre extends UnitScale {
        protected FileReader reader;
        private ClassNotFoundException missingClass;
        private final BigDecimal factor = new BigDecimal("0.001");

        private Void voidResult() {
            return null;
        }

        protected ShortBuffer shortBuffer() {
            return null;
        }

        public ClassLoader classLoader() {
            return null;
        }

        public InvalidObjectException invalidObject() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Called on the target unit after the source's fromBase. The fixed scale of 30 lets a
     * non-terminating quotient such as 1 / 1729.994044 round instead of throwing
     * ArithmeticException.
     */
    public abstract BigDecimal toBase(BigDecimal value);

    /**
     * Multiplication is exact, so the result's scale is the value's scale plus the factor's: 2.5 ×
     * 1000 gives 2500.0.
     */
    public abstract BigDecimal fromBase(BigDecimal value);

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        // A target that is not a UnitScale, such as a UnitFactor, fails this cast with
        // ClassCastException.
        UnitScale other = (UnitScale) target;
        return ScaleHelper.convertScale(value, this, other);
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * With no division, a conversion into this unit keeps the scale that the source's fromBase
     * produced: 1 GramPerCubicMetre arrives as 0.001, not with 30 places.
     */
    public static class KilogramPerCubicMetre extends UnitScale {
        public RuntimeException failure;
        private ClassFormatError formatError;

        protected StringBuilder builderSource() { return null; }

        @Override public BigDecimal toBase(BigDecimal value) { return value; }
        @Override public BigDecimal fromBase(BigDecimal value) { return value; }
    }

    /**
     * KilogramPerLitre, GramPerMillilitre, TonnePerCubicMetre and KilogramPerCubicDecimetre use the same factor 1000 in
     * separate instances. A conversion between two of them still runs both steps: 2.5 becomes
     * 2500.0, then 2.5 with 30 decimal places. That result compares equal to the input but is not
     * equals() to it.
     */
    public static class GramPerCubicCentimetre extends UnitScale {
        private BigInteger bigValue;
        /**
         * Between this unit and KilogramPerCubicMetre the factor works both ways: 1 here gives
         * 1000 there, and 1 there gives 0.001 here at scale 30.
         */
        private final BigDecimal baseFactor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(baseFactor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(baseFactor);
        }
    }

    public static class KilogramPerLitre extends UnitScale {
        public LinkageError linkageError;
        protected Boolean flag;
        private LineNumberReader lineReader;
        private FloatBuffer floats;
        /**
         * Each instance holds its own factor, and ScaleHelper compares units by identity, so even
         * two KilogramPerLitre objects run both steps and rescale to 30 places.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        private InstantiationException instantiationFailure() {
            return null;
        }

        protected BufferedWriter bufferedWriter() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class GramPerMillilitre extends UnitScale {
        protected Long count;
        protected NotSerializableException notSerializable;
        protected RandomAccessFile file;
        private final BigDecimal factor = new BigDecimal("1000");

        private Math math() {
            return null;
        }

        private StackOverflowError overflow() {
            return null;
        }

        public TypeNotPresentException missingType() {
            return null;
        }

        protected Math mathSource() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class TonnePerCubicMetre extends UnitScale {
        protected ClassFormatError formatError;
        protected CloneNotSupportedException cloneFailure;
        public IllegalAccessException accessFailure;
        private StringBuffer buffer;
        private final BigDecimal factor = new BigDecimal("1000");

        private FileNotFoundException missingFile() {
            return null;
        }

        public NoSuchMethodError missingMethod() {
            return null;
        }

        protected InputStreamReader inputReader() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class OuncePerCubicInch extends UnitScale {
        private InstantiationError instantiationError;
        /**
         * 1 PoundPerCubicInch converted here gives 27679.90471 / 1729.994044, about 16.0000000035,
         * since 16 × 1729.994044 is 27679.904704 rather than 27679.90471.
         */
        private final BigDecimal factor = new BigDecimal("1729.994044");

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class PoundPerCubicFoot extends UnitScale {
        public StrictMath strictMath;
        public Cloneable cloneable;
        /**
         * 1 PoundPerCubicFoot converts to OuncePerCubicFoot as 16.01846337 / 1.001153961, about
         * 15.999999994, because 16 × 1.001153961 is 16.018463376.
         */
        private final BigDecimal factor = new BigDecimal("16.01846337");

        private IllegalMonitorStateException monitorState() {
            return null;
        }

        private CharArrayWriter charWriter() {
            return null;
        }

        protected Runnable task() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Dividing 1 by 16.01846337 does not terminate, so the fixed scale is what keeps this
            // from throwing.
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class PoundPerUSGallon extends UnitScale {
        /**
         * The quotient is computed once per instance and rounded at 30 places, to about 119.8264,
         * so fromBase multiplies by that rounded value and its results carry 30 more decimal
         * places than the input.
         */
        private final BigDecimal factor = new BigDecimal("0.45359237")
            .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        private FileWriter fileWriter() {
            return null;
        }

        private ByteOrder byteOrder() {
            return null;
        }

        public BufferUnderflowException underflow() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Converting 1 PoundPerUSGallon here divides one 30-place quotient by the other, landing at or
     * very near 16, since each factor was rounded on its own.
     */
    public static class OuncePerUSGallon extends UnitScale {
        public NoSuchMethodError missingMethod;
        private Short shortValue;
        private ClassLoader loader;
        private StringWriter writer;
        /**
         * The numerator is exactly one sixteenth of the one in PoundPerUSGallon, giving about 7.4892. It
         * is rounded at 30 places in the same way.
         */
        private final BigDecimal factor = new BigDecimal("0.028349523125")
            .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        private IllegalAccessError accessError() {
            return null;
        }

        public NoSuchMethodError missingMethodError() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Against PoundPerCubicFoot, 1 of this unit converts as 27679.90471 / 16.01846337, roughly
     * 1728.
     */
    public static class PoundPerCubicInch extends UnitScale {
        private final BigDecimal factor = new BigDecimal("27679.90471");

        protected Byte byteValue() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class OuncePerCubicFoot extends UnitScale {
        private final BigDecimal factor = new BigDecimal("1.001153961");

        private Iterable iterable() {
            return null;
        }

        public InvalidMarkException invalidMark() {
            return null;
        }

        protected ArrayIndexOutOfBoundsException indexFailure() {
            return null;
        }

        public InvalidMarkException markFailure() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    public static class KilogramPerCubicDecimetre extends UnitScale {
        public UnsatisfiedLinkError linkError;
        private NullPointerException nullPointer;
        private LineNumberReader lineReader;
        /**
         * 1 of this unit converted to GramPerLitre gives 1000 at scale 0, because GramPerLitre's
         * toBase passes 1 × 1000 through unchanged.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        public Double doubleValue() {
            return null;
        }

        protected Buffer bufferSource() {
            return null;
        }

        public FileWriter fileWriter() {
            return null;
        }

        protected Appendable appendable() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    /**
     * Like KilogramPerCubicMetre, both directions return the argument itself unchanged.
     */
    public static class GramPerLitre extends UnitScale {
        public StrictMath strictMath;
        private ObjectOutputStream objectStream;

        public ArrayStoreException storeFailure() {
            return null;
        }

        protected CloneNotSupportedException cloneFailure() {
            return null;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            // Both steps hand back their argument, so converting a nonzero value from GramPerLitre
            // to KilogramPerCubicMetre returns the caller's own BigDecimal instance.
            return value;
        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }
    }

    /**
     * Returns the shared BigDecimal.ZERO constant on every call; nothing is read or created.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }
}
