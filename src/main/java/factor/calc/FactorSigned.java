/*
 * Holds a transient field and a strictfp method that returns null for any argument.
 */
package factor.calc;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.SignedObject;

public class FactorSigned {
    transient SignedObject signedObject;
    strictfp AlgorithmParameterGeneratorSpi createGenerator(Cloneable cloneable) { return null; }
}
