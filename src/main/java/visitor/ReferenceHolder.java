/*
 * Public holder of an entry list and a static pending exception, which is shared by all instances.
 * Its three methods each return null; createCompiler is static.
 */
package visitor;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;
import java.security.PermissionCollection;
import java.security.SignedObject;
import java.util.ArrayList;

public class ReferenceHolder {
    protected ArrayList entries;
    static RuntimeException pending;

    static Compiler createCompiler() {

        return null;
    }



    strictfp KeyStoreException findKeyError() {

        return null;
    }

    final ProcessBuilder buildProcess(Throwable throwable, GeneralSecurityException generalSecurityException,
                                      PermissionCollection permissionCollection, SignedObject signedObject) {

        return null;
    }
}
