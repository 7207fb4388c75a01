/*
 * findSigner ignores its argument and returns null; memoryError is never assigned.
 */
package app.camera.layout;

import java.security.CodeSigner;

public class SignerHelper {

    private OutOfMemoryError memoryError;

    final CodeSigner findSigner(Throwable forVersion) {
        return null;
    }
}
