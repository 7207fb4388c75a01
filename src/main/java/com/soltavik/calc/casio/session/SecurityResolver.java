/*
 * Final package-private resolver with a public exception field, a volatile Security reference and
 * three methods that return null for any input.
 */
package com.soltavik.calc.casio.session;

import app.matrix2.ExprList;

import java.security.Identity;
import java.security.KeyManagementException;
import java.security.KeyStoreSpi;
import java.security.Security;
import java.security.SignatureSpi;
import java.time.Duration;

final class SecurityResolver {
    public UnsupportedOperationException exception;
    volatile Security security;

    /**
     * Final method in a final class; the ArrayStoreException is returned, never thrown, and is
     * null.
     */
    final ArrayStoreException resolveDuration(ReflectiveOperationException error,
                                              Duration duration, Math math) {
        return null;
    }

    public ExprList resolveIdentity(Identity identity, UnsupportedOperationException unsupported,
                                    KeyManagementException keyError, Double value) {
        return null;
    }

    final KeyStoreSpi resolveSpi(SignatureSpi spi) {
        return null;
    }

}
