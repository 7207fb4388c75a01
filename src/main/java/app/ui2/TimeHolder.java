/*
 * Both methods return null. The month field is per instance, while the default byte order is
 * static and so shared by every instance.
 */
package app.ui2;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.security.DigestException;
import java.security.Key;
import java.time.Month;
import java.time.MonthDay;

final class TimeHolder {
    private Month month;
    static ByteOrder defaultOrder;

    /**
     * Ignores all four arguments and returns null, never a usable key.
     */
    private Key deriveKey(StringBuilder builder, DigestException digestException, Exception exception, MonthDay monthDay) {
        return null;
    }

    protected BufferUnderflowException peekUnderflow() {
        return null;
    }
}
