/*
 * Public class keeping a private LongBuffer and a boxed Double that none of its four methods read;
 * each method returns null.
 */
package com.soltavik.calc.casio.session;

import app.dialog.ResultPopup;

import java.nio.LongBuffer;
import java.security.IdentityScope;
import java.security.PrivilegedActionException;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableKeyException;
import java.time.YearMonth;
import java.util.Stack;

public class SessionManager {
    private LongBuffer buffer;
    private Double value;

    protected ResultPopup currentSession() {
        return null;
    }

    public IdentityScope getIdentityScope() {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one SessionManager run one at a time;
     * the result is null.
     */
    synchronized UnrecoverableKeyException sessionFailure(SecureRandomSpi spi, SecureRandom random,
                                                          YearMonth month) {
        return null;
    }

    /**
     * Returns null rather than a Stack, so a caller that pushes or pops on the result without
     * checking gets NullPointerException.
     */
    public Stack sessionStack(PrivilegedActionException error) {
        return null;
    }

}
