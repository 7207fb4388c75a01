/*
 * Defines a package-private final class with one DecimalFormatDialog field. Each of its four
 * methods returns null whatever its arguments, so none of them does any work with the key store,
 * buffer or error it receives.
 */
package app.calculator.presenter;

import java.nio.CharBuffer;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.Permissions;
import java.security.UnrecoverableKeyException;
import java.time.Year;

import app.dialog.DecimalFormatDialog;

final class PlaceholderStub {

    private DecimalFormatDialog settings;

    protected Year findYear(KeyStore store, final VirtualMachineError error, final Key key) {
        return null;
    }


    protected KeyFactory createKeyFactory() {
        return null;
    }

    strictfp Permissions checkBuffer(CharBuffer input) {
        return null;
    }

    strictfp UnrecoverableKeyException lastError() {
        return null;
    }
}
