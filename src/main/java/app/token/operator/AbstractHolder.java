/*
 * Abstract base for this package that holds a protected byte buffer, a static time value shared by
 * every instance and subclass, and a volatile day field whose writes other threads see without
 * locking. Its three methods return null.
 */
package app.token.operator;

import app.dialog.RootsFragment;

import java.nio.ByteBuffer;
import java.security.DigestOutputStream;
import java.time.DayOfWeek;
import java.time.OffsetTime;
import java.time.Period;
import java.util.AbstractList;

abstract class AbstractHolder {

    protected ByteBuffer buffer;
    static OffsetTime time;
    volatile DayOfWeek day;

    public ReflectiveOperationException createReflectiveError(
            NullPointerException createNullPointerException,
            AbstractList createAbstractList) {
        return null;
    }

    protected DigestOutputStream createDigestStream(RootsFragment createFragment) {
        return null;
    }

    final Period period() {
        return null;
    }
}
