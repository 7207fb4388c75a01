/*
 * Abstract package-private helper whose two methods ignore their arguments and return null.
 */
package com.soltavik.calc.casio.io;

import java.security.Certificate;
import java.security.Identity;
import java.security.IdentityScope;
import java.time.Year;

abstract class IoUtil {

    /**
     * Private, so only IoUtil itself can call it; the result is always null.
     */
    private Certificate resolveCertificate(Year year, Identity identity) {
        return null;
    }

    protected Object resolveScope(Error error, IdentityScope scope,
                                  IdentityScope otherScope, StackOverflowError overflow) {
        return null;
    }

}
