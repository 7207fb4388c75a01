/*
 * Abstract package-private base with a public error field, a static cipher field and a getEmpty
 * that returns null.
 */
package app.calc.keypad;

import java.security.CryptoPrimitive;
import java.security.ProviderException;

abstract class BaseStore {
    public Exception error;
    static CryptoPrimitive cipher;

    final ProviderException getEmpty() {
        return null;
    }

    BaseStore() {

    }
    
}
