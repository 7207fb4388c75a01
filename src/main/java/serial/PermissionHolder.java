/*
 * Holds a SecurityPermission and an InvalidAlgorithmParameterException field, with no behaviour of
 * its own.
 */
package serial;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecurityPermission;

final class PermissionHolder {
    public SecurityPermission permission;
    protected InvalidAlgorithmParameterException paramError;
}
