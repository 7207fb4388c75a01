/*
 * Abstract package-private type whose four methods each return null without reading their
 * arguments, so any caller must treat null as the normal result.
 */
package com.soltavik.calc.casio.buffer;

import java.nio.ByteBuffer;
import java.security.AllPermission;
import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

abstract class PermissionHandler {
    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    volatile ArrayIndexOutOfBoundsException lastError;
    private UnrecoverableKeyException failure;

    public SecureRandom getSecureRandom() {
        return null;
    }

    /**
     * Synchronized on the instance, so calls run one at a time per object even though the result
     * is always null.
     */
    synchronized Object loadFromBuffer(KeyStoreSpi spi, ByteBuffer buffer) {
        return null;
    }

    static SecurityManager securityManagerFor(AllPermission permission) {
        return null;
    }

    private Principal getPrincipal() {
        return null;
    }
}
