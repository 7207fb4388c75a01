/*
 * Holds a static key pair, a key factory and a closeable, and declares four methods that each
 * return null regardless of their arguments. getSecurityError is synchronized on the instance.
 * scheduleTask is static and package-private.
 */
package app.security2;

import app.dialog.ResultPopup;
import app.dialog.VectorSizeDialog;
import app.ui.ConstantsFragment;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.Provider;
import java.security.SecureRandom;

public class KeyHolder {


    /**
     * Returns null for any delay and task.
     */
    static ExceptionInInitializerError scheduleTask(Double delay, Runnable task){
        return null;
    }
    static KeyPair keyPair;

    final ResultPopup resolveSource(VectorSizeDialog dialog, CodeSource source, NoSuchMethodError error) {
        return null;
    }

    synchronized SecurityException getSecurityError() {
        return null;
    }

    public Provider createProvider(AccessControlContext context, NullPointerException error, SecureRandom random,
            ConstantsFragment constantsFragment) {
        return null;
    }

    protected KeyFactory keyFactory;
    public AutoCloseable closeable;
}
