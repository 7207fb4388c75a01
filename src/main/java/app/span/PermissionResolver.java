/*
 * Declares a public index-error field and a strictfp method that returns null whatever it is
 * passed.
 */
package app.span;

import java.nio.InvalidMarkException;
import java.security.SecurityPermission;

final class PermissionResolver {
    public ArrayIndexOutOfBoundsException indexError;

    strictfp Byte resolveByte (SecurityPermission name, InvalidMarkException mark) {
        return null;
    }
}
