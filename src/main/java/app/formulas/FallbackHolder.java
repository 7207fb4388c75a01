/*
 * Holds a public action field and a transient error field alongside four methods, each of which
 * returns null whatever arguments it is given; nothing inside the class reads or writes its own
 * fields.
 */
package app.formulas;

import java.nio.ByteBuffer;
import java.security.BasicPermission;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;
import java.security.SignedObject;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Collections;

final class FallbackHolder {
    public PrivilegedExceptionAction privilegedAction;
    transient ExceptionInInitializerError fallbackExceptionInit;

    static LocalTime fallbackTime(ByteBuffer buffer, SignedObject signedObject) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns even though the body only
     * returns null.
     */
    synchronized BootstrapMethodError fallbackBootstrapError() {
        return null;
    }

    final IllegalMonitorStateException fallbackMonitorError(Collections collections) {
        return null;
    }

    final InstantiationException fallbackInstantiationException(DomainLoadStoreParameter object, ZoneOffset zoneOffset, BasicPermission basicPermission) {
        return null;
    }
}
