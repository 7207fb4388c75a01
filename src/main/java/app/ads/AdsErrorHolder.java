/*
 * Holds a volatile ConstantsFragment reference and an InternalError field, alongside four methods
 * that each return null whatever arguments they receive, so callers of lookupCode,
 * createAlgorithmError, pollError or buildError must handle a null result.
 */
package app.ads;

import app.ui.ConstantsFragment;

import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.security.Provider;
import java.util.AbstractQueue;

public class AdsErrorHolder {
    /**
     * Volatile, so a write from one thread is visible to a later read on another thread without
     * locking.
     */
    volatile ConstantsFragment cache;

    protected Character lookupCode(CryptoPrimitive key, Provider value) {
        return null;
    }

    protected InternalError error;

    synchronized NoSuchAlgorithmException createAlgorithmError(NoSuchFieldException key, CryptoPrimitive value) {
        return null;
    }

    synchronized InvalidAlgorithmParameterException pollError(AbstractQueue DataTooLong) {
        return null;
    }

    private AccessControlException buildError(ProtectionDomain code, KeyStoreSpi protocol, InvalidAlgorithmParameterException failureCount, ClassNotFoundException intervals) {
        return null;
    }
}
