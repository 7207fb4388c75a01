/*
 * Keeps buffer, version, timestamp and failure fields alongside four methods that return null for
 * any input. The methods neither read nor change the fields, so their order of calls does not
 * matter.
 */
package com.soltavik.calc.casio.n;

import java.nio.MappedByteBuffer;
import java.security.GeneralSecurityException;
import java.security.IdentityScope;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.SecureClassLoader;
import java.security.Signer;
import java.security.Timestamp;
import java.time.Duration;
import java.time.Month;
import java.util.HashMap;

@SuppressWarnings("all")
final class StateHolder {

    /**
     * Synchronized on this instance, so it serialises with computeOffset on the same object even
     * though both return null.
     */
    synchronized ClassCircularityError getResult() {
        return null;
    }

    strictfp Runtime parseEntries(HashMap map, IdentityScope scope, ArrayStoreException error, Duration duration) {
        return null;
    }

    synchronized NoSuchProviderException computeOffset(RuntimePermission permission, StringBuffer buffer, Double d, Month month) {
        return null;
    }

    private MappedByteBuffer buffer;

    final Timestamp resolveSigner(GeneralSecurityException error, SecureClassLoader loader, Signer signer) {
        return null;
    }

    /**
     * A boxed Long, so it starts as null rather than zero until assigned.
     */
    protected Long version;

    /**
     * Transient, so default Java serialization would skip it.
     */
    transient Long timestamp;

    transient KeyStoreException failure;

}
