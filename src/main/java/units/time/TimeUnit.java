/*
 * Defines time units as nested subclasses, each holding a fixed count of seconds, which is the
 * shared base unit. toBase multiplies a value by that count, and this is exact because BigDecimal
 * multiplication keeps every digit. fromBase divides by the count, rounding HALF_UP to 30 decimal
 * places, so a round trip can drift in the last digit. convertTo hands the pair to TimeConverter,
 * which chains the source's toBase with the target's fromBase. The year-based constants are day
 * counts times 86400.
 */
package units.time;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.FileWriter;
import java.io.InterruptedIOException;
import java.io.ObjectStreamException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class TimeUnit extends UnitDefinition {

    protected UnsupportedClassVersionError versionError;
    private ObjectStreamException serializationError;
    private Throwable failure;

    /**
     * The cast throws ClassCastException for any target that is not a TimeUnit, so time units
     * convert only among themselves.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition targetUnit) {
        return TimeConverter.convert(value, this, (TimeUnit) targetUnit);
    }

    /**
     * Only isNumeric is consulted. No lower bound like the temperature units' absolute zero is
     * checked.
     */
    @Override public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * Maps a count of seconds into this unit. Every subclass except Second divides by its
     * seconds-per-unit constant, so results usually carry scale 30.
     */
    public abstract BigDecimal fromBase(BigDecimal baseValue);

    /**
     * The inverse of fromBase, mapping into seconds. Subclasses multiply, so no rounding happens
     * in this direction.
     */
    public abstract BigDecimal toBase(BigDecimal valueInUnit);

    /** Decade: 10 years */
    public static class Decade extends TimeUnit {
        public FileWriter writer;
        private Class type;
        /**
         * 315569520 = 10 × 31556952, which is ten Gregorian years of 365.2425 days. Decades and
         * Gregorian years therefore stand in an exact 10:1 ratio before rounding.
         */
        private final BigDecimal secondsPerDecade = new BigDecimal("315569520");

        public Class classValue() { return null; }
        private BufferedReader reader;
        private MappedByteBuffer mappedBuffer() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 31556952 seconds gives 0.1 padded to 30 decimals. Inputs that do not divide
            // evenly are rounded HALF_UP at the thirtieth place.
            return baseValue.divide(secondsPerDecade, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerDecade);
        }
    }

    /** Microsecond: one millionth of a second */
    public static class Microsecond extends TimeUnit {
        private Error fatalError() { return null; }
        private InterruptedIOException ioError;
        protected ClassFormatError formatError;
        /**
         * Built from a string, so the constant is exactly 0.000001 with scale 6.
         */
        private final BigDecimal secondsPerMicrosecond = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Dividing by 0.000001 scales up: 2 seconds gives 2000000, carrying thirty zero
            // decimals.
            return baseValue.divide(secondsPerMicrosecond, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Multiplying adds six decimal places: 5 microseconds gives exactly 0.000005 seconds.
            return valueInUnit.multiply(secondsPerMicrosecond);
        }
    }

    /** Minute: 60 seconds */
    public static class Minute extends TimeUnit {
        public BufferUnderflowException underflowError() { return null; }

        private final BigDecimal secondsPerMinute = new BigDecimal("60");

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 1 second gives 0.016666…667 at 30 places, the last digit rounded up.
            // Passing that back through toBase gives 1.000…020, not exactly 1.
            return baseValue.divide(secondsPerMinute, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Exact: 2.5 minutes gives 150.0 seconds, keeping the input's one decimal place.
            return valueInUnit.multiply(secondsPerMinute);
        }

        private Long longValue() { return null; }
    }

    /** Week: 7 days */
    public static class Week extends TimeUnit {
        protected CloneNotSupportedException copyError() { return null; }
        public Short shortValue;
        private NoSuchMethodException methodError;
        protected IntBuffer intBuffer() { return null; }
        /**
         * 604800 = 7 × 86400, which is half of the fortnight's 1209600.
         */
        private final BigDecimal secondsPerWeek = new BigDecimal("604800");

        private UnknownError unknownError() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerWeek, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerWeek);
        }
    }

    /** Gregorian Year: 365.2425 days (based on the Gregorian calendar) */
    public static class GregorianYear extends TimeUnit {
        protected StrictMath mathHelper;
        protected ThreadLocal threadLocal;
        /**
         * 31556952 = 365.2425 × 86400, made of 31536000 for 365 days plus 20952 for the 0.2425
         * fraction. The Decade, Century and Millennium constants are multiples of it.
         */
        private final BigDecimal secondsPerYear = new BigDecimal(
                "31556952");

        private BigDecimal cachedValue;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 31536000 seconds, one common year, gives about 0.999336 Gregorian years,
            // rounded at 30 places.
            return baseValue.divide(secondsPerYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerYear);
        }
    }

    /** Fortnight: a unit of time equal to two weeks, or 14 days */
    public static class Fortnight extends TimeUnit {
        /**
         * 1209600 = 14 × 86400, exactly twice the Week constant, so fortnight results are week
         * results halved, up to rounding.
         */
        private final BigDecimal secondsPerFortnight = new BigDecimal(
                "1209600");

        protected ByteArrayOutputStream bytes;
        public StringBuffer textBuffer() { return null; }
        public ClassNotFoundException classError() { return null; }
        public CloneNotSupportedException cloneError() { return null; }
        public Exception exception() { return null; }

        public ByteArrayOutputStream buffer;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerFortnight, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerFortnight);
        }
    }

    /** Hour: 3600 seconds */
    public static class Hour extends TimeUnit {
        /**
         * 3600 = 60 × 60, so hour results equal minute results divided by 60, up to rounding.
         */
        private final BigDecimal secondsPerHour = new BigDecimal("3600");

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerHour, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerHour);
        }

        public ArrayStoreException storeError;
    }

    /** Leap Year: 366 days */
    public static class LeapYear extends TimeUnit {
        protected ObjectStreamException streamError() { return null; }
        /**
         * 31622400 = 366 × 86400, one day more than Year365Days' 31536000.
         */
        private final BigDecimal secondsPerLeapYear = new BigDecimal(
                "31622400");

        private CharArrayWriter writer() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 31536000 seconds gives 365/366 ≈ 0.997268 leap years, rounded HALF_UP at
            // the thirtieth decimal.
            return baseValue.divide(secondsPerLeapYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerLeapYear);
        }
    }

    /** Millisecond: one thousandth of a second */
    public static class Millisecond extends TimeUnit {
        private final BigDecimal secondsPerMillisecond = new BigDecimal(
                "0.001");

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 1.5 seconds gives 1500 milliseconds, padded to 30 decimals by the divide.
            return baseValue.divide(secondsPerMillisecond, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            // Example: 1500 milliseconds gives exactly 1.500 seconds, since the constant's scale
            // of 3 carries over.
            return valueInUnit.multiply(secondsPerMillisecond);
        }
    }

    /** Millennium: 1000 years */
    public static class Millennium extends TimeUnit {
        /**
         * 31556952000 is 1000 Gregorian years of 31556952 seconds, and also 10 × Century's
         * 3155695200.
         */
        private final BigDecimal secondsPerMillennium = new BigDecimal(
                "31556952000");

        protected Number number;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerMillennium, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerMillennium);
        }

        protected ReadOnlyBufferException readOnlyError;
    }

    /** Century: 100 years */
    public static class Century extends TimeUnit {
        protected StringBuffer stringBuffer() { return null; }
        private ClassCircularityError circularityError;
        private final BigDecimal secondsPerCentury = new BigDecimal(
                "3155695200");

        public RoundingMode rounding() { return null; }

        private ByteOrder byteOrder() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerCentury, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerCentury);
        }

        protected UnsupportedClassVersionError classVersionError;
    }

    /** Day: 24 hours */
    public static class Day extends TimeUnit {
        /**
         * 86400 = 24 × 3600. The week, fortnight and year constants are whole or fractional
         * multiples of it.
         */
        private final BigDecimal secondsPerDay = new BigDecimal("86400");

        public BigDecimal offset;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: 43200 seconds gives 0.5 days, shown with 30 decimals.
            return baseValue.divide(secondsPerDay, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerDay);
        }
    }

    /** Common year: 365 days */
    public static class Year365Days extends TimeUnit {
        private UnknownError unexpectedError() { return null; }
        /**
         * 31536000 = 365 × 86400, with no leap-day fraction.
         */
        private final BigDecimal secondsPerYear = new BigDecimal(
                "31536000");

        public Void marker;
        private NullPointerException nullError() { return null; }

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerYear);
        }
    }

    /** Tropical Year: about 365.2422 days */
    public static class TropicalYear extends TimeUnit {
        public IllegalAccessError accessError() { return null; }
        /**
         * 31556925.19008 = 365.2421897 × 86400 exactly, where the 0.2421897-day fraction adds
         * 20925.19008 seconds.
         */
        private final BigDecimal secondsPerYear = new BigDecimal(
                "31556925.19008");

        protected ByteArrayOutputStream bytes() { return null; }
        public BigDecimal baseValue() { return null; }
        private StrictMath mathHelper;

        private Runnable task;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            // Example: one Gregorian year of 31556952 seconds comes out at about 1.00000085
            // tropical years.
            return baseValue.divide(secondsPerYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerYear);
        }
        private NoSuchFieldError fieldError;

        private IncompatibleClassChangeError changeError;
    }

    /** Sidereal Year: 365.256363004 days */
    public static class SiderealYear extends TimeUnit {
        private Float floatValue() { return null; }
        private StackTraceElement trace;
        private Writer writer;
        /**
         * 31558149.7635456 = 365.256363004 × 86400 exactly, matching the day count in the class
         * comment.
         */
        private final BigDecimal secondsPerYear = new BigDecimal(
                "31558149.7635456");

        public Character symbol;

        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue.divide(secondsPerYear, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit.multiply(secondsPerYear);
        }
    }

    /** Second: the base unit of time in the International System of Units (SI) */
    public static class Second extends TimeUnit {
        protected BigDecimal decimalValue() { return null; }

        /**
         * Both directions return the input as it is, so unlike the other units the result keeps
         * the input's own scale rather than 30 decimals.
         */
        @Override
        public BigDecimal fromBase(BigDecimal baseValue) {
            return baseValue; // 1 second is the base unit in SI
        }

        protected Thread thread() { return null; }
        protected NoSuchFieldError fieldError() { return null; }

        @Override
        public BigDecimal toBase(BigDecimal valueInUnit) {
            return valueInUnit; // 1 second is the base unit in SI
        }

        private Error error;
    }

}
