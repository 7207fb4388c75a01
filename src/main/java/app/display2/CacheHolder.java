/*
 * Holds a class-loading error, a raw map and one lookup method that ignores its four arguments and
 * always returns null.
 */
package app.display2;

import app.matrix2.Matrix2;
import app.ui.ConstantsFragment;

import java.security.KeyRep;
import java.util.HashMap;

final class CacheHolder {

    volatile ClassNotFoundException loadError;
    protected HashMap cache;

    protected NoClassDefFoundError lookupEntry(Matrix2 matrix2, StringBuffer buffer, KeyRep request, ConstantsFragment body) {
        return null;
    }

}
