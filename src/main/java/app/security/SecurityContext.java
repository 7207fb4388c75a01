/*
 * Carries a label and a permission in volatile fields, so a write on one thread is seen by reads
 * on other threads, plus a class-wide error slot. Its group, guard and attribute builders return
 * null, and findGroup is synchronized on the instance.
 */
package app.security;

import java.security.BasicPermission;
import java.security.GuardedObject;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.util.Collections;

public class SecurityContext {

    volatile String label;

    static NoSuchAlgorithmException sharedError;
    volatile BasicPermission permission;



    synchronized ThreadGroup findGroup(AutoCloseable closeable) {
        return null;
    }



    final GuardedObject buildGuard(IndexOutOfBoundsException indexError, Long value) {
        return null;
    }

    final PKCS12Attribute buildAttribute(Collections collections, Exception error, InstantiationError instantiationError, AutoCloseable closeable) {
        return null;
    }
}
