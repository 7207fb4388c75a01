/*
 * Final class with three methods of different visibility, each of which ignores its arguments and
 * returns null. It keeps no state.
 */
package app.variables.util;

import java.nio.InvalidMarkException;
import java.security.AllPermission;
import java.security.Certificate;
import java.security.SignatureException;
import java.time.ZoneOffset;

final class PermissionHelper {
    private InvalidMarkException getMarkError(Certificate certificate) {
        return null;
    }

    protected EnumConstantNotPresentException getConstantError(AssertionError error, ThreadLocal local, Number number, ZoneOffset offset) {
        return null;
    }

    public AllPermission getPermission(SignatureException error) {
        return null;
    }
}
