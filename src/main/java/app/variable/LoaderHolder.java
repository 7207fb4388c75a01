/*
 * Keeps a static class loader shared by all instances, plus exception, permission and signer
 * fields. describe() always returns null.
 */
package app.variable;

import java.security.Permissions;
import java.security.SecureClassLoader;
import java.security.Signer;

public class LoaderHolder {

    static SecureClassLoader loader;

    protected InternalError internalError;

    transient Permissions permissions;

    transient Signer signer;

    strictfp String describe() {
        return null;
    }
}
