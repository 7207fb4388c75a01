/*
 * Public helper that keeps the last date-time error in a public field and offers four methods
 * returning null: two private lookups usable only inside this class, a protected failure factory,
 * and a strictfp thread-group lookup.
 */
package com.soltavik.calc.casio.security;

import app.ui.ConstantsFragment;

import java.security.IdentityScope;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableKeyException;
import java.time.DateTimeException;

public class SecurityHelper {
    public DateTimeException lastError;

    public SecurityHelper() {
    }

    private NoSuchMethodError findMethodError(ArrayStoreException error, IdentityScope scope, 
        Byte value, Number number) {
        return null;
    }

    private Object lookup(Exception error, UnrecoverableKeyException error1) {
        return null;
    }

    protected ArrayStoreException createFailure(MessageDigestSpi spi, 
        UnknownError error, ConstantsFragment fragment) {
        return null;
    }

    strictfp ThreadGroup groupFor(PrivilegedActionException error) {
        return null;
    }
}
