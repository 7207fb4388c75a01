/*
 * Holds three exception- and utility-typed fields and a private getKeyStore that returns null for
 * any key pair.
 */
package app.cache.internal;

import java.security.KeyPair;
import java.security.KeyStore;
import java.util.Collections;

public class KeyStoreHelper {

    static ArrayStoreException arrayStoreException;
    public StackOverflowError stackOverflowError;
    private Collections collections;

    private KeyStore getKeyStore(KeyPair pair) {
        return null;
    }
}
