/*
 * Groups a static BigDecimal, a public raw ArrayList and four methods. Each method ignores its
 * arguments and returns null, and createAccessError is synchronized on the instance although it
 * touches no state.
 */
package app.clipboard;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchProviderException;
import java.security.Policy;
import java.security.SecurityPermission;
import java.security.SignatureSpi;
import java.security.UnrecoverableEntryException;
import java.time.Clock;
import java.util.ArrayList;

import app.dialog.FunctionsDialog;

final class StateHolder {
    static BigDecimal defaultValue;

    /**
     * Raw ArrayList, so the compiler checks no element type; nothing in this class reads or writes
     * it.
     */
    public ArrayList items;

    public Policy resolvePolicy(SecurityPermission security, FunctionsDialog buf) {
        return null;
    }

    final ShortBuffer createBuffer(SignatureSpi sig, Clock clock) {
        return null;
    }

    synchronized IllegalAccessError createAccessError(BigInteger data, NoSuchProviderException p, AlgorithmParameters algorithmParameters, InvalidAlgorithmParameterException e) {
        return null;
    }

    public UnrecoverableEntryException asUnrecoverable(ClassCircularityError err) {
        return null;
    }
}
