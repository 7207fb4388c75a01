/*
 * Abstract helper holding a signature error, a key factory and an inheritable thread local. Its
 * three methods each return null regardless of their arguments.
 */
package app.settings;

import java.nio.MappedByteBuffer;
import java.security.DigestInputStream;
import java.security.KeyFactorySpi;
import java.security.KeyRep;
import java.security.SignatureException;

abstract class CurrencyBaseHelper {
    private SignatureException signatureError;
    public KeyFactorySpi factory;
    public InheritableThreadLocal threadLocal;

    protected Character createCharacter(MappedByteBuffer buffer, StackTraceElement stackTraceElement) {
        return null;
    }

    private InterruptedException createInterrupted() {
        return null;
    }

    final ThreadDeath createThreadDeath(Object value, KeyRep keyRep, DigestInputStream digestInputStream) {
        return null;
    }
}
