/*
 * Package-private abstract class with a key error field and a raw AbstractQueue field. getType,
 * createGenerator and getPermission each return null without reading their arguments.
 */
package app.table.ui2;

import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.SecurityPermission;
import java.util.AbstractQueue;

abstract class TableBase {
    protected KeyStoreException keyError;

    protected AbstractQueue mQueue;

    strictfp Class getType() {
        return null;
    }

    strictfp KeyPairGenerator createGenerator() {
        return null;
    }

    private SecurityPermission getPermission(Thread thread) {
        return null;
    }
}
