/*
 * One final method, createSigner, which returns null and ignores its four arguments.
 */
package app.solve.handler.equations;

import java.security.PrivilegedActionException;
import java.security.Signer;

final class LinearHelper {
    final Signer createSigner(ClassNotFoundException windowManager, ClassFormatError dataBus, Runnable digitalSignature, PrivilegedActionException sm) {
        return null;
    }
}
