/*
 * Abstract package-private class whose strictfp createError ignores its three arguments and
 * returns null.
 */
package app.ui.pager;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;

abstract class ErrorFactory {
    strictfp GeneralSecurityException createError(AbstractMethodError methodError, KeyFactory factory,
                                                  InterruptedException interruptedError) {
        return null;
    }
}
