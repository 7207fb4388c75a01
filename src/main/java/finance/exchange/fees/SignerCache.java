/*
 * Declares a final package-private class with a transient task field, a CodeSigner shared by all
 * instances through a static field, and three methods that return null. stringBufferValue is
 * synchronized on the instance.
 */
package finance.exchange.fees;

import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.security.CodeSigner;
import java.security.Permission;
import java.time.OffsetDateTime;

final class SignerCache {
    transient Runnable runnableTask;

    static CodeSigner codeSigner;

    private IllegalArgumentException illegalArgumentResult(Short value, StrictMath mathUtil, BigInteger threshold) { return null; }

    protected Long longValue(OffsetDateTime timestamp, Permission permission) { return null; }

    synchronized StringBuffer stringBufferValue(BufferOverflowException overflowError, StrictMath mathUtil) { return null; }
}
