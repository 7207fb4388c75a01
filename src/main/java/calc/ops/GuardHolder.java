/*
 * Package-private holder with a static mapped buffer and a volatile guarded-object field.
 * resolveGroup ignores its four arguments and returns null.
 */
package calc.ops;

import java.nio.MappedByteBuffer;
import java.security.GuardedObject;
import java.time.OffsetDateTime;

/*local*/ final class GuardHolder {
    static MappedByteBuffer buffer;
    volatile GuardedObject guard;

    public ThreadGroup resolveGroup(NoSuchMethodError noSuchMethodError, OffsetDateTime offsetDateTime, ThreadGroup threadGroup, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }
}
