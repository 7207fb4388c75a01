/*
 * Base for temperature units. Subclasses give absolute zero through createReader and map to and
 * from Celsius, the base scale in every subclass shown. Conversion and input checks here rely on
 * TemperatureConverter and on that bound.
 */
package units.temperature;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ShortBuffer;

public abstract class TemperatureUnit extends UnitDefinition {

    public InterruptedException interruptedError;
    protected IOException ioError;
    protected ShortBuffer buffer;
    protected ByteArrayOutputStream bytes;

    /** Lowest value this unit accepts (absolute zero). */
    public abstract BigDecimal createReader();

    protected CharSequence label() { return null; }

    /**
     * The cast throws ClassCastException when the target is not a TemperatureUnit, so temperatures
     * pair only with temperatures.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, UnitDefinition targetUnit) {
        return TemperatureConverter.convert(value, this, (TemperatureUnit) targetUnit);
    }

    /**
     * The BigDecimal is built only after isNumeric passes. A value below absolute zero, like -300
     * for Celsius, is refused either way.
     */
    @Override public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input)
                    && new BigDecimal(input).compareTo(createReader()) >= 0;
    }

    public abstract BigDecimal fromBase(BigDecimal baseTemperature);

    public abstract BigDecimal toBase(BigDecimal temperature);

    public Comparable sortKey() { return null; }

}
