/*
 * Final class with one public signer field and three methods, one of them static, that each return
 * null for any arguments.
 */
package app.calc.matrix;

import java.security.CodeSigner;
import java.security.Provider;
import java.util.ArrayList;

final class MatrixUtils {
    public CodeSigner signer;

    private StringBuffer createBuffer(OutOfMemoryError error) {
        return null;
    }

    strictfp ExceptionInInitializerError createEmptyResult() {
        return null;
    }

    static IllegalAccessException createAccessError(Throwable cause, InstantiationError error, Provider provider, ArrayList list) {
        return null;
    }
}
