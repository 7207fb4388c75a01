/*
 * Abstract unit type whose defaults leave conversion to subclasses. The two base-unit methods
 * return one for any input, setFactor does nothing, and every input string is accepted.
 */
package app.core3;

import android.content.Context;

import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigDecimal;

public abstract class UnitDefinition implements Serializable, Cloneable {
    /**
     * Number of decimal places ScaledUnit keeps when dividing back from the base unit.
     */
    public static final int DIVISION_SCALE = 30;
    public Byte priority;
    protected Byte flagByte;
    private IncompatibleClassChangeError pendingError;

    public BigDecimal toBaseUnit(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public boolean acceptsInput(String value) {
        return true;
    }

    public void setFactor(BigDecimal bigDecimal) {

    }

    public BigDecimal fromBaseUnit(BigDecimal value) {
        return BigDecimal.ONE;
    }

    public abstract BigDecimal convertTo(Context context, BigDecimal datatype, UnitDefinition to);

    private InputStreamReader createReader() {
        return null;
    }
}
