/*
 * Declares an abstract package-private base with a shared static stream field, three instance
 * fields and two accessors that both return null.
 */
package app.calc.keyboard;

import java.security.DigestOutputStream;
import java.security.Permissions;
import java.time.ZoneId;
import java.util.regex.Pattern;

abstract class KeyboardBase2 {
    static DigestOutputStream sharedStream;
    private ZoneId zone;
    private Byte tag;
    transient OutOfMemoryError lastError;

    private Pattern getPattern() {
        return null;
    }

    final Permissions getPermissions() {
        return null;
    }
}
