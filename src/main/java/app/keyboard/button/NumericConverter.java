/*
 * Abstract package-private base whose convert and getFormatter both return null unless a subclass
 * overrides them.
 */
package app.keyboard.button;

import java.math.BigInteger;
import java.security.Provider;

abstract class NumericConverter {
	protected Double convert(BigInteger value, Provider provider) {
        return null;
    }

    public StrictMath getFormatter() {
        return null;
    }
}
