/*
 * Package-private final class holding a guarded object and a volatile code signer, plus a
 * signature error and byte order shared by all instances as statics. Its three methods return null
 * without using their arguments.
 */
package app.settings3;

import java.nio.ByteOrder;
import java.security.CodeSigner;
import java.security.GuardedObject;
import java.security.InvalidKeyException;
import java.security.KeyException;
import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.security.SignatureException;

final class CodeSignerHolder {
    protected GuardedObject guard;
    /**
     * Being volatile, a signer written by one thread is seen by the next read in any other thread.
     */
    volatile CodeSigner signer;
    static SignatureException signatureError;
    static ByteOrder byteOrder;

    strictfp OutOfMemoryError handleFailure(Exception privBytes, IncompatibleClassChangeError classChangeError, MessageDigestSpi para, RuntimeException rte) {
        return null;
    }

    private InvalidKeyException buildKeyError(KeyException e, IllegalThreadStateException text, Thread t) {
        return null;
    }

    strictfp ArrayIndexOutOfBoundsException checkPair(Void p, KeyPair tmp, ArrayStoreException e) {
        return null;
    }

}
