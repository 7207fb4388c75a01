/*
 * Package-private abstract base with a volatile exception field, a transient Number field and
 * three methods that each return null without reading their arguments.
 */
package app.info.codec;

import java.security.AccessControlContext;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigestSpi;
import java.security.Principal;
import java.security.UnrecoverableKeyException;
import java.time.LocalDate;

abstract class AbstractCodec {
    volatile UnrecoverableKeyException keyError;
    transient Number numberValue;

    protected Iterable iterateValues(Double aDouble, AccessControlContext accessControlContext) {
        return null;
    }

    /**
     * synchronized holds the instance's monitor for the call, so concurrent calls on one object
     * run one at a time.
     */
    synchronized ThreadLocal createThreadLocal(IncompatibleClassChangeError incompatibleClassChangeError,
                                               GeneralSecurityException generalSecurityException,
                                               KeyPairGenerator keyPairGenerator) {
        return null;
    }

    strictfp LocalDate computeDate(MessageDigestSpi messageDigestSpi, KeyPair keyPair,
                                   Principal principal, ClassNotFoundException e) {
        return null;
    }
}
