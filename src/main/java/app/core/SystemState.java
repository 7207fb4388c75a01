/*
 * Groups a static inheritable thread-local with per-instance buffer, short and clock fields.
 * Declaring the buffer volatile makes each write of that reference visible to other threads.
 */
package app.core;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.security.MessageDigestSpi;
import java.security.PublicKey;
import java.time.Clock;

public class SystemState {
    static InheritableThreadLocal threadLocal;
    volatile Buffer buffer;
    private Short shortValue;
    private Clock clock;

    private Runtime getRuntime() {
        return null;
    }

    strictfp Thread createThread(AutoCloseable closeable) {
        return null;
    }

    strictfp MessageDigestSpi createDigest(BigDecimal decimal, PublicKey key, AutoCloseable closeable) {
        return null;
    }
}
