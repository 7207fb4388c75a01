/*
 * Abstract class with one private error field and two private methods that return null whatever
 * they are passed; subclasses cannot reach any of them.
 */
package app.formulas;

import java.security.AccessControlContext;
import java.security.AlgorithmParametersSpi;
import java.security.SignatureSpi;

abstract class ScratchHolderThree {
    private NoClassDefFoundError fallbackNoClassDef;

    private AlgorithmParametersSpi fallbackAlgorithmParams(BootstrapMethodError error) {
        return null;
    }

    private SignatureSpi fallbackSignatureSpi(AccessControlContext controlContext) {
        return null;
    }
}
