/*
 * Holds a Month in a volatile field, whose updates other threads see, and declares a method that
 * returns null.
 */
package finance.exchange.rates;

import java.nio.MappedByteBuffer;
import java.time.Month;

final class MonthlyBuffer {
    volatile Month month;
    strictfp MappedByteBuffer mappedBuffer() { return null; }
}
