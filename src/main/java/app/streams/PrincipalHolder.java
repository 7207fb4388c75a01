/*
 * Final class holding a Clock, a Principal, a Boolean flag and a private Matrix2, with four
 * methods that each return null without touching their arguments or the fields.
 */
package app.streams;

import app.dialog.MatrixSizeDialog;
import app.matrix2.Matrix2;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.Principal;
import java.security.PrivateKey;
import java.time.Clock;
import java.util.AbstractCollection;

final class PrincipalHolder {
    /**
     * This field and flag are volatile, so an assignment by one thread is visible to other
     * threads' later reads. The strictfp methods do no floating-point arithmetic, so the modifier
     * changes nothing there.
     */
    volatile Clock clock;
    strictfp BufferUnderflowException createUnderflowError(ExceptionInInitializerError error, StringBuffer buffer, ThreadGroup group, KeyManagementException cause) {
        return null;
    }
    protected Principal principal;

    strictfp DigestOutputStream createDigestStream(ArrayIndexOutOfBoundsException error, BigDecimal decimal, OutOfMemoryError cause) {
        return null;
    }

    volatile Boolean flag;

    static MatrixSizeDialog createHolder() {
        return null;
    }

    static UnsupportedClassVersionError createVersionError(PrivateKey key, AbstractCollection c) {
        return null;
    }
    private Matrix2 store;
}
