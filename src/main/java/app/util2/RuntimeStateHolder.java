/*
 * An abstract, package-private class with two static fields and four methods, each of which
 * returns null without reading its arguments.
 */
package app.util2;

import java.math.BigDecimal;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.SecurityPermission;
import java.security.SignatureSpi;
import java.time.DateTimeException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;

abstract class RuntimeStateHolder {
    /**
     * These static fields are shared by every subclass and stay null until something assigns them,
     * since nothing here sets them.
     */
    static Instant startTime;
    static Runtime runtime;

    strictfp Long longPlaceholder(DateTimeException dateError, AssertionError lastError, SignatureSpi random) {
        return null;
    }

    /**
     * This method is static, so it can be called without an instance. Its raw
     * InheritableThreadLocal and ArrayList types carry no element-type checks.
     */
    static
    InheritableThreadLocal threadLocalPlaceholder(SecurityPermission doublePlaceholder,
                                                  TypeNotPresentException pendingError,
                                                  ArrayList pendingOperations,
                                                  ArrayStoreException operationsError) {
        return null;
    }

    static
    BigDecimal decimalPlaceholder(UnsupportedOperationException recoveryError) {
        return null;
    }

    protected ReadOnlyBufferException bufferPlaceholder(HashMap cleanerAction, FloatBuffer readOnlyBuffer) {
        return null;
    }
}
