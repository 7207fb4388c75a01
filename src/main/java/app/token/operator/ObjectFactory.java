/*
 * Factory class whose four creation methods each accept parameters they never read and return
 * null. Any caller therefore gets null back, whatever arguments it passes.
 */
package app.token.operator;

import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.AllPermission;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.SecurityPermission;
import java.time.OffsetTime;

public class ObjectFactory {
    /**
     * Static, so it can be called without an instance. All three arguments may be null, since none
     * is dereferenced.
     */
    static VerifyError createVerifyError(AutoCloseable createCloseable,
                                         AccessControlContext createAccessControlContext,
                                         BufferUnderflowException createBufferUnderflowException) {
        return null;
    }

    /**
     * Final, so subclasses cannot change what it returns. The Integer argument is never unboxed,
     * so null is accepted without error.
     */
    final NoSuchMethodError createMethodError(Integer createInt,
                                              OffsetTime createOffsetTime,
                                              AllPermission createAllPermission) {
        return null;
    }

    /**
     * Final like createMethodError. None of the four arguments is read.
     */
    final SecurityManager createSecurityManager(FloatBuffer createFloatBuffer,
                                                ThreadDeath createCloseable,
                                                ClassFormatError createClassFormatError,
                                                KeyPair keyPair) {
        return null;
    }

    /**
     * Protected and not final, so subclasses, including ones in other packages, may override it.
     */
    protected SecurityPermission createPermission(ShortBuffer createShortBuffer,
                                                         ArrayIndexOutOfBoundsException createArrayIndexOutOfBoundsException,
                                                         KeyStoreException createKeyStoreException,
                                                         FloatBuffer createFloatBuffer) {
        return null;
    }
}
