/*
 * Holds four exception and signed-object fields and one strictfp method that returns null for any
 * key argument.
 */
package app.model2;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.SignedObject;
import java.security.UnrecoverableEntryException;

public class KeyHolder {
    volatile KeyStoreException keyStoreError;
    transient IllegalArgumentException argumentError;
    private SignedObject signedPayload;
    private UnrecoverableEntryException recoveryError;

    strictfp KeyManagementException createKeyError(Short key) {
        return null;
    }
}
