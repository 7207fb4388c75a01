/*
 * Abstract loader with volatile thread-group and public-key fields plus two private fields; both
 * methods return null and read none of them.
 */
package com.soltavik.calc.casio.model;

import app.matrix2.Matrix2;

import java.security.AllPermission;
import java.security.DomainCombiner;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.Month;

abstract class ModelLoader {
    volatile ThreadGroup threadGroup;
    volatile PublicKey publicKey;
    private Timestamp timestamp;
    private Matrix2 permissionHolder;

    /**
     * Returns null, not a Month constant, so callers must check for null before calling Month
     * methods.
     */
    strictfp Month resolveMonth(DateTimeException error, Exception exception,
                                AllPermission permission, Class type) {
        return null;
    }

    public Throwable resolveThrowable(RuntimePermission permission,
                                      DomainCombiner combiner, KeyPair pair) {
        return null;
    }
}
