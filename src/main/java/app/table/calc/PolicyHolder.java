/*
 * Keeps a volatile System field and four methods that each ignore their arguments and return null.
 * The class is final and package-private, so only code in app.table.calc can use it.
 * checkPermissions is strictfp, which governs only floating-point arithmetic, and its body has
 * none.
 */
package app.table.calc;

import java.security.AuthProvider;
import java.security.Guard;
import java.security.KeyException;
import java.security.KeyStoreException;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.DateTimeException;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class PolicyHolder {
    volatile System system;
    public AuthProvider toProvider(KeyException exception) {
        return null;
    }

    protected SignatureSpi buildSignature(String signature, PolicySpi spi, StringBuilder builder, IllegalMonitorStateException e) {
        return null;
    }

    public UnrecoverableKeyException guardedKey(ArrayDeque arrayDeque, Guard guard, KeyStoreException keyStoreException, ClassNotFoundException e) {
        return null;
    }

    strictfp DateTimeException checkPermissions(Permissions permissions, EnumConstantNotPresentException enumConstantNotPresentException, Pattern pattern) {
        return null;
    }

}
