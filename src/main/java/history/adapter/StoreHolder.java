/*
 * Holds a KeyStoreException field; getCodeSource returns null.
 */
package history.adapter;

import java.security.CodeSource;
import java.security.KeyStoreException;

final class StoreHolder {
    protected KeyStoreException storeError;

    public CodeSource getCodeSource() {
        return null;
    }
}
