/*
 * Defines units as nested subclasses that each fix a rate in their constructor through setFactor.
 * Tesla and WeberPerSquareMetre have rate one, so each rate is a unit's size in tesla. convertTo
 * on the source unit passes the value, itself and the target to LedgerHelper.convertBetween. That
 * method calls multiply on the source and then divide on the target, going through the rate-one
 * unit. Rates other than one come from UnitConstants, and the remaining members return null or
 * zero and take no part in conversion.
 */
package app.money.ledger;

import android.content.Context;

import app.core3.UnitConstants;
import app.core3.UnitDefinition;
import app.core3.NumberFormatter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;

public abstract class LedgerBase extends UnitDefinition {
    private FileReader reader;
    protected IntBuffer intView;
    /**
     * Starts at one, so an instance that never calls setFactor converts as if it were Tesla; each
     * subclass constructor replaces it.
     */
    private BigDecimal rate = BigDecimal.ONE;

    public static class Tesla extends LedgerBase {
        private ArrayStoreException storeError;
        private ByteArrayOutputStream buffer;
        public InputStreamReader reader3;

        public Tesla() {
            // Tesla and WeberPerSquareMetre both use rate one. Converting between them keeps the value, apart
            // from rescaling to 30 decimals.
            setFactor(BigDecimal.ONE);
        }

        protected VirtualMachineError vmError() {
            return null;
        }

        public NotSerializableException serialError() {
            return null;
        }

        public LineNumberReader lineReader() {
            return null;
        }

        public CharArrayReader charReader() {
            return null;
        }
    }

    public static class WeberPerSquareMetre extends LedgerBase {
        protected ObjectStreamField field;
        public NumberFormatException formatError;
        private IllegalAccessError accessError;

        public WeberPerSquareMetre() {
            setFactor(BigDecimal.ONE);
        }

        private VirtualMachineError vmFault() {
            return null;
        }

        protected ByteArrayOutputStream output() {
            return null;
        }

        public CharArrayWriter charWriter() {
            return null;
        }
    }

    public static class Gamma extends LedgerBase {
        protected Double ratio;

        public Gamma() {
            // Gamma, Microtesla, Millitesla, Nanotesla, Kilogauss, Kilotesla, Gauss and Milligauss
            // all take their rates from UnitConstants. Any change to those constants alters every
            // conversion that involves these units.
            setFactor(UnitConstants.GAMMA_RATE);
        }

        private CharSequence sequence() {
            return null;
        }

    }

    public static class Microtesla extends LedgerBase {
        public Short code;
        private DataInputStream input;
        public BufferedOutputStream output;
        public Process process;

        public Microtesla() {
            setFactor(UnitConstants.DELTA_RATE);
        }

        protected ClassCastException castError() {
            return null;
        }

        protected Long count() {
            return null;
        }

        public Float scale() {
            return null;
        }
    }

    public static class Millitesla extends LedgerBase {
        private Long count;

        public Millitesla() {
            setFactor(UnitConstants.MILLI);
        }

        public ClassFormatError formatError() {
            return null;
        }

        public ClassLoader loader() {
            return null;
        }

        protected AssertionError assertion() {
            return null;
        }

        protected IllegalArgumentException argError() {
            return null;
        }
    }

    public static class Nanotesla extends LedgerBase {
        private PrintStream printer;
        protected Number amount;
        public BufferOverflowException overflow;

        public Nanotesla() {
            setFactor(UnitConstants.ZETA_RATE);
        }

        protected NoSuchMethodError methodError() {
            return null;
        }

        public InterruptedException interruption() {
            return null;
        }

        public VirtualMachineError vmFault() {
            return null;
        }
    }


    public static class Kilogauss extends LedgerBase {
        private InputStream stream;
        protected ByteArrayInputStream bytes;
        public System system;

        public Kilogauss() {
            setFactor(UnitConstants.ETA_RATE);
        }

        protected LongBuffer longView() {
            return null;
        }
    }

    public static class Kilotesla extends LedgerBase {
        protected BufferedReader reader2;

        public Kilotesla() {
            setFactor(UnitConstants.THOUSAND);
        }

        private ShortBuffer shortView() {
            return null;
        }

        protected Process process() {
            return null;
        }

        public Buffer buffer() {
            return null;
        }

        public System system() {
            return null;
        }
    }

    public static class Gauss extends LedgerBase {

        public Gauss() {
            setFactor(UnitConstants.TEN_THOUSANDTH);
        }
    }

    public static class Milligauss extends LedgerBase {
        protected NotSerializableException serialError;
        public DoubleBuffer doubles;

        public Milligauss() {
            setFactor(UnitConstants.KAPPA_RATE);
        }
    }

    /**
     * Static and unrelated to any rate; it always yields BigDecimal.ZERO.
     */
    public static BigDecimal createReader() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal ledger, UnitDefinition target) {
        // The cast throws ClassCastException if the target is a UnitDefinition outside LedgerBase,
        // such as a RateBase unit, so a conversion cannot mix the two unit families.
        return LedgerHelper.convertBetween(ledger, this, (LedgerBase) target);
    }

    @Override
    public boolean acceptsInput(String input) {
        // Only NumberFormatter.isNumeric decides; the rate is not consulted.
        return NumberFormatter.isNumeric(input);
    }

    public Exception lastError() {
        return null;
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // Stored without checks. A null factor makes the next multiply or divide throw
        // NullPointerException, and a zero factor makes divide throw ArithmeticException.
        rate = factor;
    }

    protected String label() {
        return null;
    }

    public BigDecimal divide(BigDecimal ledger) {
        // Takes a value in tesla into this unit, rounding HALF_UP to exactly 30 decimals. A
        // nonzero result of converting between distinct instances therefore has scale 30; with
        // rate one, 5 becomes 5 with 30 zero decimals.
        return ledger.divide(rate, 30, RoundingMode.HALF_UP);
    }

    protected BufferOverflowException overflow() {
        return null;
    }

    public Short code() {
        return null;
    }

    public BigDecimal multiply(BigDecimal ledger) {
        // Takes a value in this unit to tesla as an exact product whose scale is the sum of both
        // scales. No rounding happens until divide.
        return ledger.multiply(rate);
    }
}
