/*
 * Holds two error fields marked transient, which Java serialization skips. createError ignores its
 * arguments and returns null.
 */
package app.camera;

import java.security.AccessControlException;
import java.security.InvalidKeyException;

final class SessionState {

    transient AccessControlException accessError;
    transient ClassCircularityError circularityError;

    protected Error createError(NullPointerException keySize,
                InvalidKeyException accessControl, ProcessBuilder bytes) {
        return null;
    }
}
