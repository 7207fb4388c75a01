/*
 * Defines radioactivity units whose conversions run through ConversionEngine.convertValue. Each
 * unit holds an out factor, an in factor and an enabled flag, all with defaults. The engine uses
 * the in factors only when both units are enabled and the out factors otherwise. In each case it
 * multiplies by the source's factor and divides by the target's at scale 30 with HALF_UP rounding.
 * Any pair that includes a disabled unit therefore falls back to the out factors, even for the
 * three enabled units.
 */
package app.units.convert;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InvalidObjectException;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

public abstract class ConvertibleUnit extends UnitDefinition {
    /**
     * The cast throws ClassCastException unless the target is another ConvertibleUnit, and the
     * context is dropped. If the same instance is both source and target, the value is returned as
     * is, except that a zero comes back as plain ZERO.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition targetUnit) {
        return ConversionEngine.convertValue(value, this, (ConvertibleUnit) targetUnit);
    }

    /**
     * Read only by multiplyByIn and divideByIn. Units that never call setInFactor keep ONE, and
     * the value takes part only when both units are enabled.
     */
    private BigDecimal factorIn = BigDecimal.ONE;
    public Thread pointRule;
    /**
     * It defaults to false; only the constructors of Millicurie, Microcurie and Curie
     * set it.
     */
    private boolean isFromInterval = false;
    /**
     * Package-private, so ConversionEngine in the same package can read it to choose the path,
     * while setEnabled is public.
     */
    boolean isEnabled() {
        return isFromInterval;
    }
    public void setEnabled(boolean c) {
        this.isFromInterval = c;
    }
    /**
     * The value is not checked. A zero in factor makes divideByIn throw ArithmeticException
     * whenever this unit is the target on the in path.
     */
    public void setInFactor(BigDecimal deltaSeg) {
        this.factorIn = deltaSeg;
    }
    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }
    /**
     * The exact source-side product on the in path. Example: 2 Curie with in factor ONE stays 2
     * before the target divides.
     */
    public BigDecimal multiplyByIn(BigDecimal x) {
        return x.multiply(factorIn);
    }
    /**
     * Stores the out factor. This override is not final, so a subclass may change how the factor
     * is stored.
     */
    @Override
    public void setFactor(BigDecimal minUs) {
        factor = minUs;
    }
    protected ObjectStreamField relayoutRetval() {
        return null;
    }
    /**
     * The target side of the in path. Example: Microcurie to Millicurie computes value × UNIT_Q,
     * then divides by MILLI and rounds to 30 decimals.
     */
    public BigDecimal divideByIn(BigDecimal total) {
        return total.divide(factorIn, 30, RoundingMode.HALF_UP);
    }

   /**
    * The source side of the out path. Example: 2 Millicurie paired with a disabled unit becomes
    * 74000000 here.
    */
   public BigDecimal multiplyByOut(BigDecimal processDismissWriteData) {
        return processDismissWriteData.multiply(factor);
    }
    /**
     * The out factor, also ONE by default. It is declared after the methods that read it, which
     * Java permits for fields.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public BigDecimal divideByOut(BigDecimal fromOut) {
        // This uses the same scale-30 HALF_UP rule. Dividing 2000000 by Rutherford's factor gives
        // 2 at scale 30.
        return fromOut.divide(factor, 30, RoundingMode.HALF_UP);
    }
    private BigDecimal derivedLose() {
        return null;
    }
    protected FileDescriptor diminished;
    protected UnknownError clampRetval() {
        return null;
    }
    protected VerifyError verifyError;
    public BufferOverflowException overflowError;

    /**
     * Returns BigDecimal.ZERO, the same constant ConversionEngine returns for any zero result.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    public ThreadDeath threadDeath() {
        return null;
    }

    /**
     * Its factors match Becquerel; nothing in this class reads storedValue.
     */
    public static class DisintegrationPerSecond extends ConvertibleUnit {
        protected Void extraField;
        protected DataOutputStream setCategory;
        public BigDecimal storedValue;

        private NotActiveException firstFactorUnitx() {
            return null;
        }

        protected CharConversionException invalidOwner() {
            return null;
        }

        /**
         * Sets ONE explicitly, the same as the default. Example: 5 of this unit to Becquerel is 5
         * × 1 / 1, returned at scale 30.
         */
        public DisintegrationPerSecond() {
            setFactor(BigDecimal.ONE);
        }

        private UnknownError assertIsSqrt() {
            return null;
        }

        public Byte binaryCamelAttributes;
    }

    /**
     * Stays disabled, so even against Curie the out factors apply. Example: 1 Curie to Rutherford
     * is 37000000000 / 1000000 = 37000 at scale 30.
     */
    public static class Rutherford extends ConvertibleUnit {
        private NumberFormatException nativeThrowability;
        private FileWriter formatterPrintsAffine;
        private Void nextOwner() {
            return null;
        }

        private Integer overriddenWid() {
            return null;
        }

        public Process bugCount() {
            return null;
        }

        private UnsupportedEncodingException encodingError() {
            return null;
        }
        protected IllegalStateException specialCArgs;


        public Rutherford() {
            // With the out path, 2 of this unit converted to Becquerel is 2 × 1000000 / 1 = 2000000
            // at scale 30.
            setFactor(new BigDecimal("1000000"));
        }
    }

    public static class Becquerel extends ConvertibleUnit {
        public InvalidObjectException optsSourceDifference() {
            return null;
        }

        /**
         * With factor ONE, converting from this unit on the out path divides the value by the
         * target's factor alone.
         */
        public Becquerel() {
            setFactor(BigDecimal.ONE);
        }

    }

    public static class Millicurie extends ConvertibleUnit {
        protected Error writeContentsPointer() {
            return null;
        }
        protected ThreadLocal customConvert() {
            return null;
        }


        /**
         * The unit is enabled, so against another enabled unit only the MILLI in-factor counts and
         * 37000000 is ignored. Against Rutherford, 2 becomes 2 × 37000000 / 1000000 = 74 at scale
         * 30.
         */
        public Millicurie() {
            setFactor(new BigDecimal("37000000"));
            // Read only on the in path. Example: Millicurie to Curie gives value × MILLI / ONE.
            setInFactor(UnitConstants.MILLI);
            setEnabled(true);
        }
    }

    public static class Microcurie extends ConvertibleUnit {
        public CloneNotSupportedException customizedPlanValue;

        public Microcurie() {
            // Between this unit and Millicurie, only UNIT_Q and MILLI take part, not 37000 or
            // 37000000.
            setFactor(new BigDecimal("37000"));
            // Example: Microcurie to Curie on the in path gives value × UNIT_Q / ONE, rounded to
            // 30 decimals.
            setInFactor(UnitConstants.UNIT_Q);
            // Without this call, the pair with Millicurie would fall back to 37000 and 37000000.
            setEnabled(true);
        }

        protected CloneNotSupportedException compact() {
            return null;
        }
    }

    public static class Gigabecquerel extends ConvertibleUnit {
        private RoundingMode rotUplo;

        /**
         * UNIT_H serves as the out factor. The unit is never enabled, so it always converts
         * through the out path; for example, to Becquerel it gives value × UNIT_H / 1.
         */
        public Gigabecquerel() {
            setFactor(UnitConstants.UNIT_H);
        }

        public FileInputStream normalizeNewlineCounter() {
            return null;
        }

        protected InstantiationError originalXYDoFallThrough() {
            return null;
        }

        public CharConversionException unitZData() {
            return null;
        }

    }

    public static class Kilobecquerel extends ConvertibleUnit {
        /**
         * UNIT_J serves as the out factor. The in factor stays ONE and is never read, because this
         * unit is not enabled.
         */
        public Kilobecquerel() {
            setFactor(UnitConstants.UNIT_J);
        }

        private StringBuilder elapsedError() {
            return null;
        }

        public InterruptedException truncatedValue() {
            return null;
        }

        protected StringBuffer lowerSize() {
            return null;
        }
        protected DataInputStream funcStamp() {
            return null;
        }


    }

    public static class Megabecquerel extends ConvertibleUnit {
        protected Class unitClass;
        protected BigInteger globalAssists;
        private Exception subValueRawCount;

        /**
         * UNIT_K serves as the out factor on every conversion, the same way as for Kilobecquerel
         * and Gigabecquerel.
         */
        public Megabecquerel() {
            setFactor(UnitConstants.UNIT_K);
        }

        protected PrintWriter exclusiveFunctionIsPeer() {
            return null;
        }

        protected IndexOutOfBoundsException raw;
    }

    public static class Curie extends ConvertibleUnit {
        public Runtime incrementMergeGo;
        public IncompatibleClassChangeError overriddenDerivedNewAssertion;

        /**
         * Its in-factor is ONE, so converting to Millicurie gives value / MILLI and 37000000000
         * plays no part.
         */
        public Curie() {
            setFactor(new BigDecimal("37000000000"));
            // Explicitly ONE, the same as the default, so on the in path the value passes through
            // the source side unchanged.
            setInFactor(BigDecimal.ONE);
            setEnabled(true);
        }
    }
}
