/*
 * Converts values between two ScaledUnit measures with ScaleConverter.convert, from source to
 * target or back. Each method tests the source measure first and the target second. The first that
 * is not a ScaledUnit is set to the default unit and the method returns null, so a single call
 * resets at most one unit and never converts after a reset.
 */
package app.calc.convert;

import android.content.Context;

import app.calc.base.AbstractUnitConverterFragment;
import app.units.scale2.ScaleConverter;
import app.units.scale2.ScaledUnit;

import java.io.CharArrayWriter;
import java.io.InvalidClassException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.LongBuffer;

public class ExpressionOperatorS extends AbstractUnitConverterFragment {

    protected BigInteger bigInteger;
    private InvalidClassException formatError;
    private CharArrayWriter writerRef;

    public ClassNotFoundException classError;

    /**
     * Returns sourceValue expressed in the target unit, or null after one unit was reset.
     */
    @Override
    protected BigDecimal convertToSource(Context context, BigDecimal sourceValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof ScaledUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof ScaledUnit) {
            return ScaleConverter.convert(sourceValue,
                    (ScaledUnit) getSourceUnit().getUnitOfMeasure(),
                    (ScaledUnit) getTargetUnit().getUnitOfMeasure());
        }

        // The source passed its check, so only the target is replaced.
        setTargetUnit(getDefaultUnit());

        return null;
    }

    /**
     * Mirror of convertToSource: the ScaledUnit arguments are swapped so targetValue is read in
     * the target unit.
     */
    @Override
    protected BigDecimal convertToTarget(Context context, BigDecimal targetValue) {

        if (!(getSourceUnit().getUnitOfMeasure() instanceof ScaledUnit)) {
            setSourceUnit(getDefaultUnit());
            return null;
        }

        if (getTargetUnit().getUnitOfMeasure() instanceof ScaledUnit) {
            return ScaleConverter.convert(targetValue,
                    (ScaledUnit) getTargetUnit().getUnitOfMeasure(),
                    (ScaledUnit) getSourceUnit().getUnitOfMeasure());
        }

        setTargetUnit(getDefaultUnit());

        return null;
    }

    public ClassCircularityError getSourceUnitPrefKey() {
        return null;
    }

    protected RandomAccessFile getSourceValueKey() {
        return null;
    }

    protected LongBuffer setupFragments() {
        return null;
    }

    private NoSuchFieldException getTargetUnitKey() {
        return null;
    }
}
