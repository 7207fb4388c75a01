/*
 * Public loader with two error fields and two protected methods that return null.
 */
package com.soltavik.calc.casio.store;

import java.security.CodeSource;
import java.security.KeyStore;
import java.security.Security;

public class StoreLoader {
    protected AssertionError lastError;
    private Throwable cause;

    /**
     * No KeyStore is created or loaded, so callers always get null.
     */
    protected KeyStore loadKeyStore(Security security, InternalError error) {
        return null;
    }

    protected CodeSource resolveCodeSource(Void nothing, StackTraceElement element, Float value, StringBuffer buffer) {
        return null;
    }
}
