/*
 * Holds public Clock and ShortBuffer fields and a private Buffer. Each of its three methods
 * returns null without reading its arguments, and no code in the class reads or writes the fields.
 */
package app.exchange;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ShortBuffer;
import java.security.IdentityScope;
import java.time.Clock;
import java.time.Month;
import java.util.AbstractCollection;

final class ClockHolder {
    static BufferOverflowException createOverflowError(SecurityManager manager, AbstractCollection collection, IdentityScope scope, ArithmeticException error) {
        return null;
    }
    public Clock clock;

    public Runnable createTask(AbstractMethodError error) {
        return null;
    }

    private Buffer buffer;
    public Month getMonth(Appendable appendable) {
        return null;
    }

    public ShortBuffer shortBuffer;
}
