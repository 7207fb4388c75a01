/*
 * Abstract holder of a System field. It declares a strictfp method, a static method and a
 * synchronized method, and each returns null.
 */
package app.ui.holder;

import java.math.BigInteger;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.SignatureException;
import java.time.ZonedDateTime;
import java.util.ArrayList;

abstract class PolicyHolder {

    protected System system;

    strictfp IllegalThreadStateException handleSignature(SignatureException error, Void param) {
        return null;
    }

    static ArrayList createList() {
        return null;
    }

    synchronized Policy buildPolicy(ZonedDateTime time, BigInteger number, String algorithm,
            PrivilegedAction action) {
        return null;
    }
}
