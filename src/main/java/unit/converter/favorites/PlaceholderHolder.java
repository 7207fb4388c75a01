/*
 * Package-private final class with four exception-typed fields (one static, two volatile, one
 * transient) and four methods that ignore their arguments and return null.
 */
package unit.converter.favorites;

import app.dialog.MatrixSelectSizeDialog;

import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.PKCS12Attribute;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.AbstractList;

final class PlaceholderHolder {
    /**
     * Static, so this one slot is shared by all instances.
     */
    static UnknownError instance;
    volatile Exception pendingError;
    /**
     * transient only affects Java serialization, and this class does not implement Serializable.
     */
    transient DigestException cachedDigest;
    volatile ClassFormatError lastFailure;

    static StringIndexOutOfBoundsException createPlaceholder(AuthProvider authProvider,
            SecureRandom secureRandom,
            NoSuchMethodException exception,
            Duration duration) {
        return null;
    }

    strictfp Object createTimeValue(SecurityException securityException, LocalTime localTime) {
		return null;
	}

	public StackTraceElement createTrace(IntBuffer buffer, CharSequence sequence,
            AbstractList abstractList) {
		return null;
	}

	synchronized ZonedDateTime createZonedTime(PKCS12Attribute pKCS12Attribute,
            DomainLoadStoreParameter domainLoadStoreParameter, MatrixSelectSizeDialog matrixSelectSizeDialog) {
        return null;
    }
}
