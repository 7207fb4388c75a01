/*
 * Holds one static factory that ignores both of its arguments and always returns null.
 */
package graph.io;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.SecurityPermission;

public class GraphUtils {
    static AlgorithmParameterGeneratorSpi createParameterGenerator(SecurityPermission permission,
                                                                    Compiler jdbAltNatCompiler) {
        return null;
    }
}
