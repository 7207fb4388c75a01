/*
 * Defines units as nested subclasses of one abstract unit, and each subclass stores a single
 * BigDecimal factor set once in its constructor. convertTo casts the target to this type and hands
 * both units to UnitMath.convertValue. That method calls multiplyByFactor on the source to reach
 * the common base exactly, then divideByFactor on the target to come back, rounded half up to 30
 * decimal places. Kilometre keeps factor ONE and so acts as the base, and every other factor is
 * the number of base units in one of that unit. Several factors are derived from one another: the
 * light-time units all scale LightSecond's value, and the three parsec units share one literal.
 */
package unit.scale;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class UnitBase extends UnitDefinition {

    public CharSequence text;
    public Exception error;

    /**
     * Defaults to ONE, and every subclass constructor here replaces it. A zero value would make
     * divideByFactor throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public InternalError cause;

    /**
     * Context is ignored. A target from any other UnitDefinition subclass fails the cast with
     * ClassCastException before any arithmetic.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return UnitMath.convertValue(value, this, (UnitBase) target);
    }

    /**
     * Defers wholly to NumberFormatter.isNumeric, and the unit's factor plays no part in the
     * check.
     */
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * Each constructor calls this once. Calling it again on a live instance changes every later
     * conversion that uses that instance as source or target.
     */
    @Override
    public void setFactor(BigDecimal f) {
        this.factor = f;
    }

    /**
     * Target-side step, at a fixed scale of 30 with HALF_UP. Example: 1 LightSecond into
     * AstronomicalUnit is 299792.458 / 149597870.7, about 0.002004, kept to 30 places.
     */
    public BigDecimal divideByFactor(BigDecimal value) {
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Source-side step, exact: the product's scale is the value's scale plus the factor's, so 2 ×
     * 1.609344 has scale 6.
     */
    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Parsec, Megaparsec and Gigaparsec start from the same literal. Megaparsec multiplies it by
     * UNIT_K and Gigaparsec by UNIT_H, so Parsec and Parsec converts to the same number, and one
     * Megaparsec equals UNIT_K Parsec.
     */
    public static class Parsec extends UnitBase {
        /**
         * 1 Parsec into LightYear is 30856775700000 / 9460730472580.8, about 3.2616.
         */
        private static final BigDecimal PARSEC_FACTOR = new BigDecimal("30856775700000");
        public ByteArrayOutputStream buffer;
        public Parsec() {
            setFactor(PARSEC_FACTOR);
        }
    }

    /**
     * Example: 2 Mile to Kilometre is 2 × 1.609344 = 3.218688, divided by Kilometre's factor 1, giving
     * 3.218688 padded to 30 decimals.
     */
    public static class Mile extends UnitBase {
        private static final BigDecimal MILE_FACTOR = new BigDecimal("1.609344");
        public Mile() { setFactor(MILE_FACTOR); }

        public FileWriter writer;
        protected NotActiveException notActive;
        private NoSuchMethodError methodError;
        private UnsatisfiedLinkError linkError() { return null; }
        protected ByteBuffer byteBuffer() { return null; }
        protected IOException ioError;
        public InstantiationError instantiation() {
            return null;
        }
        public UnsatisfiedLinkError linkStatus() {
            return null;
        }
    }

    public static class Megaparsec extends UnitBase {

        /**
         * Same literal as Parsec's but held separately. The Megaparsec-to-Parsec ratio stays
         * exactly UNIT_K only while both literals match.
         */
        private static final BigDecimal PARSEC_SCALED_FACTOR = new BigDecimal("30856775700000");
        public Megaparsec() {
            setFactor(PARSEC_SCALED_FACTOR
                    .multiply(UnitConstants.UNIT_K));
        }

        private NumberFormatException parseError() {
            return null;
        }
    }

    public static class LightYear extends UnitBase {
        /**
         * Equals LightDay's factor times 365.25, so 1 LightYear into LightDay gives 365.25 padded
         * to 30 places.
         */
        private static final BigDecimal LIGHT_YEAR_FACTOR = new BigDecimal("9460730472580.8");

        public LightYear() {
            setFactor(LIGHT_YEAR_FACTOR);
        }

        private UnsupportedEncodingException encodingError() {
            return null;
        }
    }

    public static class LightSecond extends UnitBase {
        /**
         * LightMinute, LightHour and LightDay use this value times 60, 3600 and 86400
         * respectively.
         */
        private static final BigDecimal LIGHT_SPEED_FACTOR = new BigDecimal("299792.458");

        public LightSecond() {
            setFactor(LIGHT_SPEED_FACTOR);
        }
        protected StringBuffer buffer;
        public StringBuffer currentBuffer() {
            return null;
        }
        public Math math;
        protected NoClassDefFoundError classError;

        protected InvalidMarkException invalidMark() {
            return null;
        }

        protected DataInputStream input;
    }

    /**
     * Its factor, held in YARD_FACTOR, is 299792.458 × 60 = 17987547.48, so 1 LightMinute into
     * LightSecond returns 60.
     */
    public static class LightMinute extends UnitBase {
        // ইয়ার্ড ফ্যাক্টর
        private static final BigDecimal YARD_FACTOR = new BigDecimal("17987547.48");

        public LightMinute() {
            setFactor(YARD_FACTOR);
        }
        public ObjectStreamField streamField;
        private InterruptedException interruptError() {
            return null;
        }
        private ProcessBuilder processBuilder() {
            return null;
        }
        public FileDescriptor descriptor;
        protected IllegalArgumentException argumentError;
        public ObjectStreamException streamError() {
            return null;
        }
        public File file() {
            return null;
        }
    }

    public static class LightHour extends UnitBase {
        /**
         * 299792.458 × 3600 = 1079252848.8, so 1 LightHour into LightMinute gives 1079252848.8 /
         * 17987547.48 = 60.
         */
        private static final BigDecimal FURLONG_FACTOR = new BigDecimal("1079252848.8");
        public LightHour() { setFactor(FURLONG_FACTOR); }
        public ObjectInputStream input;
        public Throwable throwable;
    }

    public static class LightDay extends UnitBase {
        /**
         * 299792.458 × 86400 = 25902068371.2, which is 24 times LightHour's factor.
         */
        private static final BigDecimal FATHOM_FACTOR = new BigDecimal("25902068371.2");
        public LightDay() { setFactor(FATHOM_FACTOR); }
        private BufferedWriter writer;
        protected System system;

        private Number number;
        private InstantiationException instantiationError;
    }

    /**
     * As the base unit, 1 Parsec into Kilometre returns 30856775700000 with 30 decimal places.
     */
    public static class Kilometre extends UnitBase {

        public Kilometre() {
            super();
            // Repeats the field's starting value of ONE. Converting into Kilometre therefore returns
            // the value times the source factor.
            setFactor(BigDecimal.ONE);
        }
        private OutputStreamWriter outputWriter() {
            return null;
        }
        private ShortBuffer shortBuffer() {
            return null;
        }
        private AssertionError assertionError;
    }

    public static class Gigaparsec extends UnitBase {
        /**
         * Third copy of the parsec literal. 1 Gigaparsec into Megaparsec gives UNIT_H / UNIT_K,
         * because the shared literal cancels.
         */
        private static final BigDecimal CHAIN_FACTOR = new BigDecimal("30856775700000");

        public Gigaparsec() {
            setFactor(CHAIN_FACTOR.multiply(UnitConstants.UNIT_H));
        }
        private BigDecimal scaled;
        protected Number number;
        protected IndexOutOfBoundsException indexError() {
            return null;
        }
        private FilterInputStream filterInput;
        private FilterWriter filterWriter() {
            return null;
        }
        private MappedByteBuffer mappedBuffer() {
            return null;
        }
        protected StackOverflowError overflowError() {
            return null;
        }
    }

    /**
     * Example: 1 AstronomicalUnit to LightSecond is 149597870.7 / 299792.458, about 499.00478,
     * rounded to 30 decimals.
     */
    public static class AstronomicalUnit extends UnitBase {
        /**
         * 1 AstronomicalUnit into Kilometre gives 149597870.7 with 30 decimal places, and into
         * LightMinute about 8.317.
         */
        private static final BigDecimal ASTRONOMICAL_UNIT_FACTOR = new BigDecimal("149597870.7");

        public AstronomicalUnit() {
            setFactor(ASTRONOMICAL_UNIT_FACTOR);
        }
        private StrictMath strictMath() {
            return null;
        }
        public BigInteger integer;
        protected Void voidResult() {
            return null;
        }
    }

}
