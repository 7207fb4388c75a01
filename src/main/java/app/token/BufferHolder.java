/*
 * Declares a class with four fields and four methods, each of which returns null for any arguments
 * it takes. Only the static label field is shared across instances; handler is marked transient,
 * so Java serialization would skip it.
 */
package app.token;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.DigestException;
import java.security.IdentityScope;
import java.security.InvalidParameterException;
import java.security.KeyFactorySpi;
import java.security.Permissions;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;
import java.time.OffsetTime;
import java.util.Comparator;

import app.dialog.RootsFragment;

public class BufferHolder {
    transient RootsFragment handler;
    static String label;
    private OffsetTime time;
    private NoClassDefFoundError error;

    private ShortBuffer shortBuffer() {
        return null;
    }

    /**
     * Returns null for any comparator, loader or flag.
     */
    private ByteBuffer createBuffer(Comparator comparator, SecureClassLoader loader, Boolean flag) {
        return null;
    }

    final KeyFactorySpi resolveSpi(InvalidParameterException parameterError, DigestException digestError, Permissions permissions, SignatureSpi spi) {
        return null;
    }

    private IdentityScope scope() {
        return null;
    }
}
