/*
 * Defines units that convert amounts through one multiplicative rate each: a conversion multiplies
 * by the source unit's rate and divides by the target's, through RateConverter.convertRate. The
 * rate starts at one, and each nested subclass replaces it in its constructor through setFactor,
 * with 10, 1, 17.85, UnitConstants.THOUSAND and 1 respectively. acceptsInput applies the same rate
 * to reject numeric input whose scaled value exceeds one million.
 */
package finance.exchange.fees;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitConstants;
import app.core3.UnitDefinition;

import java.io.CharArrayReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.InvalidClassException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;

public abstract class BaseRate extends UnitDefinition {
    /**
     * Field initializers run before any subclass constructor body, so a subclass that never calls
     * setFactor keeps this rate of one.
     */
    private BigDecimal rateValue = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context context, BigDecimal amount, UnitDefinition target) {
        // The target must also be a BaseRate; any other UnitDefinition fails the cast with
        // ClassCastException before any arithmetic runs.
        return RateConverter.convertRate(amount, this, (BaseRate) target);
    }

    // numeric input is accepted only while its scaled value stays within one million
    @Override
    public boolean acceptsInput(String query) {
        // The && keeps non-numeric text from reaching the BigDecimal constructor. With
        // FrenchDegree's rate 10, 100000 scales to exactly 1,000,000 and passes, while 100000.01
        // fails. Negative numbers pass while the rate is positive.
        return NumberFormatter.isNumeric(query)
                && multiplyByRate(new BigDecimal(query)).compareTo(BigDecimal.valueOf(1_000_000)) <= 0;
    }

    @Override
    public void setFactor(BigDecimal rate) {
        // Replaces the rate that multiplyByRate and divideByRate both use, so a later call changes
        // this instance's conversions and its input bound.
        this.rateValue = rate;
    }

    public BigDecimal divideByRate(BigDecimal base) {
        // Rounds half up to exactly 30 decimals: 1 into GermanDegree is 1 / 17.85 = 0.0560224... A
        // zero rate throws ArithmeticException.
        return base.divide(rateValue, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRate(BigDecimal base) {
        // Exact, with no rounding, and the result's scale is the sum of both scales: 2.5 times
        // 17.85 gives 44.625.
        return base.multiply(rateValue);
    }

    public static BigDecimal createReader() { return BigDecimal.ZERO; }

    private AssertionError assertionError() { return null; }

    public StringBuilder builderValue() { return null; }

    public PrintWriter printWriterValue() { return null; }

    public static class FrenchDegree extends BaseRate {
        public StringBuilder builderField;

        private CharArrayReader readerField;

        private Exception exceptionField;

        public FrenchDegree() {
            // Built from a String, so the rate is exactly 10. Converting 3 of this unit to
            // PartPerMillionCaCO3 gives 3 × 10 = 30, then 30 ÷ 1 padded to 30 decimals.
            setFactor(new BigDecimal("10"));
        }

        public InvalidClassException assertionError() { return null; }

        private FileWriter fileWriterValue() { return null; }
    }

    public static class PartPerMillionCaCO3 extends BaseRate {
        public IllegalAccessError accessError;

        private ClassCircularityError circularityField;

        private IllegalStateException stateField;

        public PartPerMillionCaCO3() {
            // Sets the same value as the default, so amounts pass through multiplyByRate
            // unchanged.
            setFactor(BigDecimal.ONE);
        }

        protected IllegalMonitorStateException assertionError() { return null; }

        private Boolean booleanFlag() { return null; }
    }

    public static class GermanDegree extends BaseRate {
        protected BufferOverflowException bufferError;

        protected Cloneable cloneableValue;

        private UnsupportedOperationException operationError;

        private StackTraceElement traceElement;

        public GermanDegree() {
            // The String form keeps 17.85 exact, where a double would carry binary error. 1 of
            // this unit into FrenchDegree is 17.85 ÷ 10 = 1.785.
            setFactor(new BigDecimal("17.85"));
        }
    }

    public static class GramCaCO3PerLitre extends BaseRate {
        protected UnsupportedClassVersionError unsupportedVersion;

        protected NoSuchFieldError noFieldError;

        private BufferOverflowException overflowField;

        private InterruptedException interruptedField;

        public GramCaCO3PerLitre() {
            // Both conversions and the one-million input bound scale by the value of
            // UnitConstants.THOUSAND.
            setFactor(UnitConstants.THOUSAND);
        }

        public IntBuffer assertionError() { return null; }

        private CharSequence charSequenceValue() { return null; }
    }

    public static class MilligramCaCO3PerLitre extends BaseRate {
        protected CharBuffer charBuffer;

        private VerifyError verifyField;

        public Runtime runtimeHandle;

        private LongBuffer longField;

        public MilligramCaCO3PerLitre() {
            // This unit has the same rate as PartPerMillionCaCO3, so converting between the two
            // keeps the value equal, though the division still pads it to 30 decimals.
            setFactor(BigDecimal.ONE);
        }

        private IllegalAccessException illegalAccessValue() { return null; }

        public OutputStreamWriter assertionError() { return null; }

        public FilterInputStream filterStream() { return null; }

        public Boolean booleanResult() { return null; }
    }
}
