/*
 * Holds a volatile exception field and a base value. Its one method returns null and ignores all
 * four arguments.
 */
package currency.source;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.time.Clock;
import java.util.AbstractCollection;

final class CurrencyMetaHolder {
    volatile IllegalAccessException lock;
    protected BigDecimal baseValue;

    final IllegalMonitorStateException createMonitorError(Clock clock, DoubleBuffer buffer, AbstractCollection collection, AutoCloseable closeable) {
        return null;
    }
}
