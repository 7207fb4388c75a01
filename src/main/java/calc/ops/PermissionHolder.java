/*
 * Package-private class with no fields. Its two methods take thread, time, exception, runnable,
 * month and dialog arguments, use none of them, and return null, so callers get no permission and
 * no private key.
 */
package calc.ops;

import app.dialog.FunctionsDialog;

import java.nio.BufferOverflowException;
import java.security.Permission;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.time.Month;
import java.time.OffsetDateTime;

final class PermissionHolder {
    public Permission permissionFor(Thread thread, OffsetDateTime offsetDateTime, BufferOverflowException overflowError, Runnable runnable) {
        return null;
    }

    final PrivateKey privateKeyFor(Month month, SignatureException signatureErr, FunctionsDialog errFlag, CloneNotSupportedException cloneExc) {
        return null;
    }
}
