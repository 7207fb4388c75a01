/*
 * Declares a final package-private class with one volatile field and four methods that each return
 * null without using their arguments. One method is synchronized on the instance, one is strictfp,
 * and only syntheticify is public.
 */
package app.units.scale;

import app.dialog.RootsFragment;

import java.security.AlgorithmParameters;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.security.PrivilegedAction;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.time.Month;

final class BaseUnit {
    volatile UnrecoverableKeyException identifier;

    private RootsFragment fromAnnotation(TypeNotPresentException annotation) {
        return null;
    }

    synchronized IndexOutOfBoundsException accept(AlgorithmParameters candidate, PrivilegedAction x) {
        return null;
    }

    public KeyManagementException syntheticify() {
        return null;
    }

    strictfp Month getStorage(UnrecoverableEntryException signature, MessageDigestSpi algorithmGlobals) {
        return null;
    }
}
