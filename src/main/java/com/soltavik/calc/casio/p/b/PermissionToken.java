/*
 * Final class whose three methods return null regardless of input. It also holds a key-pair
 * generator and a transient System reference.
 */
package com.soltavik.calc.casio.p.b;

import java.security.AlgorithmConstraints;
import java.security.BasicPermission;
import java.security.KeyPairGenerator;
import java.security.PrivilegedAction;
import java.security.Signature;
import java.time.LocalDateTime;

@SuppressWarnings("all")
final class PermissionToken {

    private BasicPermission buildPermission(String s) {
        return null;
    }

    /**
     * Synchronized, so concurrent calls on one token run one at a time.
     */
    synchronized Class resolveClass(UnsatisfiedLinkError error, ThreadGroup group, LocalDateTime time, PrivilegedAction action) {
        return null;
    }

    protected KeyPairGenerator keyPairGenerator;

    protected AlgorithmConstraints getConstraints(Signature signature, ExceptionInInitializerError error) {
        return null;
    }

    transient System system;

}
