/*
 * Defines fuel-consumption units as subclasses that each map a value into and out of kilometres
 * per litre, the base through which FuelConverter routes every conversion. convertTo casts the
 * target to a fuel unit and hands both units to FuelConverter, which calls the source's toBase and
 * then the target's fromBase. Units measured as volume per distance are reciprocals of the base,
 * so each pair of methods shares one formula and returns zero for zero to avoid dividing by it.
 * Distance-per-volume units scale linearly. Divisions keep 30 decimal places with HALF_UP
 * rounding.
 */
package app.core.units.fuel;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

/**
 * Base class for fuel consumption units.
 * The base unit is kilometers per liter.
 */
public abstract class FuelUnitOfMeasure extends UnitDefinition {

    public UnsatisfiedLinkError linkError;
    private ObjectOutputStream objectOutput;

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * The context argument is not used, and a target that is not a FuelUnitOfMeasure makes the
     * cast throw ClassCastException.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition target) {
        return FuelConverter.convert(value, this, (FuelUnitOfMeasure) target);
    }

    /** Convert from base unit to this unit. */
    public abstract BigDecimal fromBase(BigDecimal value);

    /** Convert to base unit. */
    public abstract BigDecimal toBase(BigDecimal value);

    public NoSuchFieldException missingField() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /** US gallons per 100 miles; the conversion is its own inverse */
    public static class USGallonPer100Miles extends FuelUnitOfMeasure {
        private ClassCastException castError;

        protected StackOverflowError overflowError() {
            return null;
        }

        /**
         * Km per litre times 3.785411784 litres per US gallon gives km per gallon, and 160.9344 km
         * (100 miles) divided by that gives gallons per 100 miles. For example, 10 km/L gives
         * 160.9344 / 37.85411784 ≈ 4.2514.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // Zero maps to zero instead of reaching BigDecimal.divide, which throws
            // ArithmeticException on a zero divisor.
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344")
                    .divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }

        /**
         * Uses the same formula as fromBase, because y = c / x solves back to x = c / y; 4.2514
         * gallons per 100 miles returns about 10 km/L.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344")
                    .divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }
    }

    /** Imperial gallons per 100 miles; the conversion is its own inverse */
    public static class ImperialGallonPer100Miles extends FuelUnitOfMeasure {
        private FilterInputStream filterInput;
        private FileWriter fileWriter;
        private StringIndexOutOfBoundsException indexError;

        protected Thread thread() {
            return null;
        }

        /**
         * Same reciprocal as the US unit but with 4.54609 litres per imperial gallon; 10 km/L
         * gives 160.9344 / 45.4609 ≈ 3.5401.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344")
                    .divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344")
                    .divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }
    }

    /** Miles per US gallon */
    public static class MilePerUSGallon extends FuelUnitOfMeasure {

        private Throwable throwable() {
            return null;
        }

        public StringReader stringReader() {
            return null;
        }

        public FilterInputStream filterInput() {
            return null;
        }

        /**
         * Km per litre times litres per US gallon, divided by km per mile: 10 km/L gives
         * 37.85411784 / 1.609344 ≈ 23.52 miles per gallon. Zero needs no guard because the divisor
         * is a constant.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(new BigDecimal("3.785411784"))
                    .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        /**
         * Reverses fromBase by swapping multiplier and divisor. Each step rounds to 30 places, so
         * a round trip can differ from the input in the last places.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
        }
    }

    /** Miles per imperial gallon */
    public static class MilePerImperialGallon extends FuelUnitOfMeasure {
        public RoundingMode roundingMode;
        public LinkageError linkageError;
        public Short code;
        private File file;

        protected Float ratio() {
            return null;
        }

        protected Exception exception() {
            return null;
        }

        /**
         * Uses 4.54609 litres per imperial gallon: 10 km/L gives 45.4609 / 1.609344 ≈ 28.25 miles
         * per imperial gallon.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(new BigDecimal("4.54609"))
                    .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
        }
    }

    /** Miles per liter */
    public static class MilePerLitre extends FuelUnitOfMeasure {
        public UnknownError unknownError;
        public BigDecimal amount;
        private FilterOutputStream filterOutput;
        private Exception exception;

        private ByteBuffer byteBuffer() {
            return null;
        }

        /**
         * 10 km/L gives 10 / 1.609344 ≈ 6.2137 miles per litre.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        /**
         * Multiplying by a constant needs no rounding, so the result is the exact product, with
         * scale equal to the input's scale plus six.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"));
        }
    }

    /** Liters per 100 miles; the conversion is its own inverse */
    public static class LitrePer100Miles extends FuelUnitOfMeasure {
        protected IncompatibleClassChangeError classChangeError;
        protected IllegalThreadStateException threadStateError;
        private String label;
        private ByteBuffer byteBuffer;

        private UnsatisfiedLinkError linkError() {
            return null;
        }

        public Character character() {
            return null;
        }

        /**
         * 160.9344 km is 100 miles, so 10 km/L gives 16.09344 litres per 100 miles, and toBase
         * applies the same division to go back.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    /** Liters per 100 km; the conversion is its own inverse */
    public static class LitrePer100Kilometres extends FuelUnitOfMeasure {
        protected Runtime runtime;
        protected AssertionError assertionError;
        private IllegalMonitorStateException monitorError;
        private MathContext mathContext;

        private Long count() {
            return null;
        }

        private IncompatibleClassChangeError classChangeError() {
            return null;
        }

        protected MathContext context() {
            return null;
        }

        /**
         * Divides 100 km by km per litre: 10 km/L gives 10 L/100 km and 5 km/L gives 20. The
         * formula is its own inverse, and zero maps to zero instead of dividing by it.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    /** Base unit: kilometers per liter */
    public static class KilometrePerLitre extends FuelUnitOfMeasure {
        public NoClassDefFoundError classDefError;
        private BufferedOutputStream bufferedOutput;
        private Long count;

        private FileOutputStream fileOutput() {
            return null;
        }

        protected BufferedOutputStream output() {
            return null;
        }

        /**
         * The base unit needs no scaling, so values pass through with their scale kept and no
         * 30-place rounding.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) { return value; }

        @Override
        public BigDecimal toBase(BigDecimal value) { return value; }
    }
}
