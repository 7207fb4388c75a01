/*
 * A named unit that delegates conversion: convertTo fetches the CurrencyRepository for the given
 * Context and asks it to convert from this holder to the target. The target must itself be a
 * StateHolder, or the cast throws ClassCastException.
 */
package app.unit.value;

import android.content.Context;

import app.core3.NumberFormatter;
import app.core3.UnitDefinition;
import app.settings.CurrencyRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;

public class StateHolder extends UnitDefinition {

    public String getName() {
        return name;
    }

    private String name;
    private StringIndexOutOfBoundsException indexError;

    @Override
    public BigDecimal convertTo(
            Context context,
            BigDecimal value,
            UnitDefinition target
    ) {
        CurrencyRepository repository =
                CurrencyRepository.getInstance(context);

        return repository.convert(
                context,
                value,
                this,
                (StateHolder) target
        );
    }

    public BigDecimal multiply(BigDecimal first, BigDecimal second) {
        return first.multiply(second);
    }

    @Override
    public boolean acceptsInput(String input) {
        return NumberFormatter.isNumeric(input);
    }

    /**
     * Rounds half up to 30 decimal places, so 1 / 3 gives 0.333… with 30 threes. A zero second
     * argument throws ArithmeticException.
     */
    public BigDecimal divide(BigDecimal first, BigDecimal second) {
        return first.divide(second, 30, RoundingMode.HALF_UP);
    }
    protected ByteOrder byteOrder() {
        return null;
    }

    public void setName(String name) {
        this.name = name;
    }
    public AssertionError assertion;

}
