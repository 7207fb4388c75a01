/*
 * Abstract holder of two fields; its synchronized method ignores its arguments and returns null.
 */
package app.core3;

import java.nio.CharBuffer;
import java.security.Security;
import java.time.OffsetTime;

abstract class OffsetHolder {
    public OffsetTime offsetTime;
    private Security securityProvider;

    synchronized ThreadDeath resolveDeath(Object value, CharBuffer buffer) {
        return null;
    }
}
