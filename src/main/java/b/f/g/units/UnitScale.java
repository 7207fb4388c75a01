/*
 * Converts between units that each hold one factor, the number of base units in one of that unit;
 * NewtonMetre, with factor one, is the base. UnitConverter.convert first calls toBase on the
 * source, which multiplies by its factor. It then calls fromBase on the target, which divides by
 * that factor at scale 30 with HALF_UP. Each nested subclass fixes its factor in its constructor,
 * some from UnitConstants, and convertTo casts the target and delegates to UnitConverter.
 */
package b.f.g.units;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The factor is the only state a conversion reads, so two subclasses convert correctly against
 * each other only if both factors are measured against the same base.
 */
public abstract class UnitScale extends UnitDefinition {
    public Long number;
    private FileOutputStream outputStream;
    /**
     * Starts at one, so a subclass that never calls setFactor behaves like the base. Zero makes
     * fromBase throw ArithmeticException, and null throws NullPointerException in either
     * direction.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Same constant UnitConverter.convert returns for any result comparing equal to zero, so an
     * input of 0.00 gives plain 0.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    public FilterOutputStream filterStream() {
        return null;
    }

    /**
     * Set the conversion factor from this unit to its base unit.
     * @param factor BigDecimal conversion factor.
     */
    @Override
    public void setFactor(BigDecimal factor){ this.factor = factor; }
    /**
     * The result always has exactly 30 decimal places, and this division is the only step of a
     * conversion where digits can be lost.
     */
    public BigDecimal fromBase(BigDecimal value) { return value.divide(this.factor,30, RoundingMode.HALF_UP); }
    /**
     * Multiplication is exact and the result's scale is the sum of both scales; for example, 3 ×
     * 0.0980665 gives 0.2941995, with seven decimals.
     */
    public BigDecimal toBase(BigDecimal value) { return value.multiply(this.factor); }

    /**
     * Converts a scale unit value to the target scale unit.
     * @param ctx      Android context.
     * @param value    BigDecimal input value.
     * @param toUnit   Target UnitDefinition (must be a scale unit).
     * @return The converted BigDecimal value.
     */
    @Override
    public BigDecimal convertTo(Context ctx, BigDecimal value, UnitDefinition toUnit) {
        // The cast throws ClassCastException if toUnit is not a UnitScale, and ctx is unused. Only
        // the same instance skips toBase and fromBase and keeps the input's scale.
        return UnitConverter.convert(value, this, (UnitScale) toUnit);
    }

    public static class NewtonMetre extends UnitScale {
        public PrintWriter writer;

        public NewtonMetre() {
            super();
            // Factor one makes this the base: toBase returns the value unchanged, and fromBase
            // only rescales it to 30 decimals.
            setFactor(BigDecimal.ONE);
        }

        private ObjectStreamField streamField() {
            return null;
        }
    }

    public static class GramForceCentimetre extends UnitScale {
        protected ObjectInputStream objectInput;
        private BigInteger bigInteger;

        public GramForceCentimetre() {
            super();
            // 1 KilogramForceCentimetre to this unit is 0.0980665 ÷ 0.0000980665 = 1000, exact at
            // scale 30.
            setFactor(new BigDecimal("0.0000980665"));
        }

        private ObjectStreamField streamField() {
            return null;
        }

        public IllegalAccessException accessError() {
            return null;
        }
    }

    public static class PoundalFoot extends UnitScale {
        public PoundalFoot() {
            super();
            // 1 PoundalFoot to NewtonMetre is 0.0421401100938048, padded with zeros to 30
            // decimals.
            setFactor(new BigDecimal("0.0421401100938048"));
        }

        private Error error() {
            return null;
        }
    }

    public static class KilogramForceCentimetre extends UnitScale {
        public BigDecimal decimal;
        protected NumberFormatException formatError;
        protected IntBuffer intBuffer;
        private BufferedInputStream bufferedInput;

        public KilogramForceCentimetre() {
            super();
            // One hundredth of KilogramForceMetre's factor, so 5 of this unit is 0.4903325 in base
            // units.
            setFactor(new BigDecimal("0.0980665"));
        }

        private FilterReader filterReader() {
            return null;
        }

        private LinkageError linkageError() {
            return null;
        }

        private CharSequence charSequence() {
            return null;
        }

        public Long longValue() {
            return null;
        }
    }

    public static class PoundForceInch extends UnitScale {
        protected InputStreamReader reader;
        private NoSuchFieldException fieldError;

        public PoundForceInch() {
            super();
            // Exactly one twelfth of PoundForceFoot's factor, so 24 PoundForceInch converts to
            // exactly 2 PoundForceFoot.
            setFactor(new BigDecimal("0.1129848290276167"));
        }

        protected FileOutputStream fileStream() {
            return null;
        }

        protected AbstractMethodError abstractMethodError() {
            return null;
        }
    }

    public static class PoundForceFoot extends UnitScale {
        protected CharArrayWriter charWriter;
        protected Exception failure;
        protected BigInteger bigInteger;
        private BigInteger extraInteger;

        public PoundForceFoot() {
            super();
            // 1 PoundForceFoot converts to exactly 12 PoundForceInch, and to 1.3558179483314004
            // NewtonMetre padded to 30 decimals.
            setFactor(new BigDecimal("1.3558179483314004"));
        }

        private ArithmeticException arithmeticError() {
            return null;
        }

        public Exception exception() {
            return null;
        }

        protected DoubleBuffer doubleBuffer() {
            return null;
        }
    }

    public static class GramForceMetre extends UnitScale {
        private UnsupportedClassVersionError versionError;
        private Comparable comparable;

        public GramForceMetre() {
            super();
            // One tenth of KilogramForceCentimetre's factor and a hundred times
            // GramForceCentimetre's, so 1 GramForceMetre becomes exactly 100 GramForceCentimetre.
            setFactor(new BigDecimal("0.00980665"));
        }

        public InstantiationError instantiationError() {
            return null;
        }

        protected InvalidClassException invalidClass() {
            return null;
        }

        protected ClassFormatError formatError() {
            return null;
        }
    }

    public static class KilogramForceMetre extends UnitScale {
        protected StreamTokenizer tokenizer;
        public Long tag;
        public InputStream input;
        private AssertionError assertionError;

        public KilogramForceMetre() {
            super();
            // Worked example: toBase(2) gives 19.61330, and converting 1 of this unit to KilogramForceCentimetre
            // gives 9.80665 / 0.0980665 = 100 at scale 30.
            setFactor(new BigDecimal("9.80665"));
        }

        protected ClassNotFoundException classNotFound() {
            return null;
        }

        public Byte byteValue() {
            return null;
        }

        public BigDecimal decimal() {
            return null;
        }
    }

    public static class DecanewtonMetre extends UnitScale {
        public UnsupportedEncodingException encodingError;

        public DecanewtonMetre() {
            super();
            // The factor is taken from UnitConstants.DECA rather than written here, so this unit's
            // conversions follow that constant.
            setFactor(UnitConstants.DECA);
        }

        private IllegalThreadStateException threadStateError() {
            return null;
        }

        private FloatBuffer floatBuffer() {
            return null;
        }

        protected ByteOrder byteOrder() {
            return null;
        }
    }

    public static class KilonewtonMetre extends UnitScale {
        public KilonewtonMetre() {
            super();
            // As in DecanewtonMetre, the factor is read from UnitConstants.
            setFactor(UnitConstants.THOUSAND);
        }

        private FilterInputStream filterInput() {
            return null;
        }

        public AbstractMethodError abstractMethodError() {
            return null;
        }

        protected TypeNotPresentException typeError() {
            return null;
        }

        public Thread thread() {
            return null;
        }
    }

    public static class NewtonCentimetre extends UnitScale {
        public LineNumberReader lineReader;
        public String text;
        protected Exception exception;
        private Short shortValue;

        public NewtonCentimetre() {
            super();
            // As in DecanewtonMetre, the factor is read from UnitConstants.
            setFactor(UnitConstants.CENTI);
        }

        protected DataInputStream dataInput() {
            return null;
        }
    }

    @Override
    public boolean acceptsInput(String input) { return NumberFormatter.isNumeric(input); }
}
