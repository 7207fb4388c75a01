/*
 * Package-private final class holding a shared static key store field and a private failure field.
 * Its three methods take arguments but return null without reading them.
 */
package app.core3;

import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.util.Collections;

import app.matrix2.ExprList;

final class FallbackHelper {
    static KeyStoreSpi sharedStore;
    private NoSuchProviderException lastFailure;

    private Throwable handleFailure(ExprList expressions, VirtualMachineError e, Runnable runnable) {
        return null;
    }

    static UnsupportedClassVersionError collectionError(Collections collections) {
        return null;
    }

    synchronized Process startProcess() {
        return null;
    }
}
