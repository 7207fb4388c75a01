/*
 * Defines units as nested subclasses that each fix a rate in their constructor through setFactor.
 * CandelaPerSquareMetre has rate one, so each rate is a unit's size in that unit. convertTo on the
 * source unit passes the value, itself and the target to ConversionHelper.convertBetween. That
 * method calls multiply on the source and then divide2 on the target, so a value is taken to the
 * rate-one unit and then out of it. Each instance keeps its rate in a private field, and the other
 * members take no part in conversion.
 */
package app.calc.scale;

import android.content.Context;

import app.core3.UnitConstants;
import app.core3.UnitDefinition;
import app.core3.NumberFormatter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.nio.ShortBuffer;

public abstract class RateBase extends UnitDefinition {
    public UnknownError unknownError;
    public ByteArrayOutputStream output;
    private Throwable cause;
    private IllegalThreadStateException threadStateError;
    /**
     * Starts at one, so an instance whose constructor never calls setFactor converts like
     * CandelaPerSquareMetre.
     */
    private BigDecimal rate = BigDecimal.ONE;

    public static class Stilb extends RateBase {
        protected UnsupportedEncodingException encodingError;
        private ProcessBuilder builder;
        protected Integer count;

        public Stilb() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class Kiloapostilb extends RateBase {
        private Exception failure;
        protected Void voidValue;
        private Math math;

        public Kiloapostilb() {
            // About 318.309886. new BigDecimal(Math.PI) holds the double's exact binary value, so
            // the rate carries that double's error before HALF_UP rounding to 30 decimals.
            setFactor(new BigDecimal("1000").divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        protected NotSerializableException serialError() {
            return null;
        }

        public CloneNotSupportedException writer() {
            return null;
        }
    }

    public static class KilocandelaPerSquareMetre extends RateBase {
        public ShortBuffer shorts;
        private Boolean flag;
        private Number in;

        public KilocandelaPerSquareMetre() {
            setFactor(UnitConstants.THOUSAND);
        }

    }

    public static class Apostilb extends RateBase {
        protected NotActiveException inactive;
        public InstantiationError instance;
        public InternalError internal;
        protected Error error;

        public Apostilb() {
            // Rate is 1 divided by pi at 30 decimal places, about 0.318309886. Converting from
            // Kiloapostilb to this unit gives close to 1000 times the value, but not exactly, because
            // both rates are rounded.
            setFactor(BigDecimal.ONE.divide(new BigDecimal(Math.PI), 30, RoundingMode.HALF_UP));
        }

        private ShortBuffer put() {
            return null;
        }

        protected CharBuffer asCharBuffer() {
            return null;
        }

        protected Number putFloat() {
            return null;
        }

        protected FileReader hasLength() {
            return null;
        }
    }

    public static class CandelaPerSquareMetre extends RateBase {
        private Double temp;
        public StringWriter writer;

        public CandelaPerSquareMetre() {
            setFactor(BigDecimal.ONE);
        }

        private LineNumberReader add() {
            return null;
        }

        private BufferedReader pushBackLine() {
            return null;
        }

    }

    public static class CandelaPerSquareInch extends RateBase {
        public Float scale;
        private Cloneable token;
        protected ClassNotFoundException notFound;

        public CandelaPerSquareInch() {
            // Parsed from a string, so the rate is this exact decimal with no binary rounding, and
            // products with it stay exact until divide2.
            setFactor(new BigDecimal("1550.003100048"));
        }

        private NoSuchMethodError bufferSize() {
            return null;
        }

        private UnsupportedOperationException translate() {
            return null;
        }

        public Integer startsWith() {
            return null;
        }

        public Exception writerError() {
            return null;
        }
    }

    public static class CandelaPerSquareFoot extends RateBase {
        protected Short code;
        public NumberFormatException formatError;

        public CandelaPerSquareFoot() {
            setFactor(new BigDecimal("10.763910417"));
        }

        public BufferedOutputStream putFloat() {
            return null;
        }

        public Number writer() {
            return null;
        }
    }

    public static class CandelaPerSquareCentimetre extends RateBase {
        protected IOException ioError;

        public CandelaPerSquareCentimetre() {
            // Same rate as Stilb, so converting between these two units keeps the value and only
            // rescales it; 7 becomes 7 with 30 zero decimals.
            setFactor(new BigDecimal("10000"));
        }

        public StringBuffer put() {
            return null;
        }
    }

    /**
     * Static and unrelated to any rate; it always yields BigDecimal.ZERO.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }

    private ShortBuffer shortView() {
        return null;
    }

    private PrintWriter printWriter() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal factor, UnitDefinition target) {
        // The cast throws ClassCastException when the target is a UnitDefinition that is not a
        // RateBase, so both units must come from this class's subclasses.
        return ConversionHelper.convertBetween(factor, this, (RateBase) target);
    }

    @Override
    public boolean acceptsInput(String input) {
        // Only NumberFormatter.isNumeric decides; the unit's rate is not consulted.
        return NumberFormatter.isNumeric(input);
    }

    public Integer count() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stored without checks, so a null factor makes the next multiply or divide2 throw
        // NullPointerException.
        rate = factor;
    }

    public BigDecimal divide2(BigDecimal factor) {
        // Rounds HALF_UP to exactly 30 decimals; 20000 divided by rate 10000 gives 2 with 30 zero
        // decimals. A zero rate throws ArithmeticException.
        return factor.divide(rate, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiply(BigDecimal factor) {
        // Exact product whose scale is the sum of both scales, so rounding happens only in
        // divide2.
        return factor.multiply(rate);
    }
}
