/*
 * Declares a holder with three methods that each return null whatever their arguments, a volatile
 * LongBuffer field and a static DigestException field. None of the methods reads or changes those
 * fields.
 */
package calc.ops2;

import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.DigestException;
import java.security.Permissions;

public class Placeholder {

    synchronized ProcessBuilder buildProcess(
            UnknownError error,
            AccessControlContext accessControlContext,
            InvalidMarkException exception,
            IllegalMonitorStateException monitorError
    ) {
        return null;
    }

    protected ClassFormatError lookupError() {
        return null;
    }

    strictfp Permissions permissionsFor(
            AbstractMethodError error) {
        return null;
    }

    volatile LongBuffer longBuffer;

    static DigestException pendingDigestError;
}
