/*
 * Holds two factory methods, one static and one protected for subclasses, that ignore their
 * arguments and return null.
 */
package chemistry.data;

import java.security.AlgorithmParameters;
import java.security.BasicPermission;
import java.security.SignatureException;

public class StubHelper {
    static InheritableThreadLocal createThreadLocal(AlgorithmParameters parameters) {
        return null;
    }

    protected BasicPermission createPermission(IncompatibleClassChangeError error, SignatureException exception) {
        return null;
    }
}
