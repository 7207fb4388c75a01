/*
 * Abstract package-private base with one shared static error field, two transient fields and a
 * volatile permission field. Each of its three methods returns null.
 */
package graph;

import java.nio.IntBuffer;
import java.security.CodeSource;
import java.security.DigestOutputStream;
import java.security.PublicKey;
import java.security.SignatureException;
import java.time.Month;
import java.util.Stack;

abstract class GraphBase {
    static SignatureException sharedError;
    transient Month month;
    transient PublicKey publicKey;
    volatile RuntimePermission permission;

    private Process createProcess() {
        return null;
    }

    final Math getMath() {
        return null;
    }

    /**
     * All four arguments are ignored, and the result is always null.
     */
    strictfp DigestOutputStream createDigestStream(Stack stack, CodeSource yes, RuntimePermission x, IntBuffer i) {
        return null;
    }
}
