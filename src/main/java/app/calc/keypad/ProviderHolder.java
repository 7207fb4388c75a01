/*
 * Package-private abstract holder of a volatile provider, a transient key error and two other
 * fields; getPermissions ignores its argument and returns null.
 */
package app.calc.keypad;

import java.security.AuthProvider;
import java.security.KeyManagementException;
import java.security.Permissions;

@SuppressWarnings("ALL")
abstract class ProviderHolder {
    volatile AuthProvider provider;
    transient KeyManagementException keyError;
    protected NullPointerException nullPointer;
    private StrictMath state;

    public Permissions getPermissions(IllegalMonitorStateException permissionCollection) {
        return null;
    }

    ProviderHolder() {

    }
}
