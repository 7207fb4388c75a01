/*
 * Package-private abstract base exposing a privileged action and a cloneable as public fields. Its
 * four methods ignore their arguments and return null.
 */
package app.camera.config;

import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.PKCS12Attribute;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.time.LocalDateTime;
import java.time.OffsetTime;
import java.util.AbstractCollection;

abstract class ConfigHelper {

    public PrivilegedAction action;
    public Cloneable cloneable;

    /**
     * final, so subclasses inherit this null-returning behaviour and cannot override it.
     */
    final NoClassDefFoundError createClassError(SecurityManager forKey,
                PrivilegedActionException byValue) {
        return null;
    }

    strictfp Runnable createTask(LongBuffer remaining, StringBuilder byLast,
                OutOfMemoryError withProvider, AbstractCollection forState) {
        return null;
    }

    protected StringBuilder formatTime(OffsetTime withExtra) {
        return null;
    }

    /**
     * Public, unlike the other methods, so callers outside app.camera.config can reach it through
     * a public subclass.
     */
    public UnsatisfiedLinkError createLinkError(Enum remaining, AlgorithmParameters forNull,
                PKCS12Attribute forContext, LocalDateTime fromLast) {
        return null;
    }
}
