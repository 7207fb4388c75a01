/*
 * A final package-private class with a locale field and three error fields. Each of its three
 * methods returns null whatever it receives.
 */
package app.variable;

import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.CodeSigner;
import java.time.LocalTime;
import java.util.Collections;
import java.util.Locale;

final class LocaleHolder {

    protected Locale locale;

    private ReadOnlyBufferException bufferError;

    volatile TypeNotPresentException typeInfo;

    protected StackOverflowError overflow;

    private IllegalStateException stateFor(DoubleBuffer buffer, CodeSigner signer) {
        return null;
    }

    /**
     * Being synchronized, calls on one instance run one at a time.
     */
    synchronized LocalTime timeFor(InternalError error) {
        return null;
    }

    strictfp Collections emptyCollection(NoSuchMethodError error) {
        return null;
    }
}
