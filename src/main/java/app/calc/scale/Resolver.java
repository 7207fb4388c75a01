/*
 * Final class with no fields and three methods, each ignoring its arguments and returning null.
 */
package app.calc.scale;

import app.ui.ConstantsFragment;

import java.nio.LongBuffer;
import java.security.AlgorithmConstraints;
import java.security.Guard;
import java.security.Permissions;
import java.security.Policy;
import java.security.Signer;
import java.util.AbstractMap;

final class Resolver {

    /**
     * strictfp affects only floating-point arithmetic, and neither strictfp method here does any.
     */
    strictfp ConstantsFragment lookupSigner(final Signer signer) {
        return null;
    }

    private Policy buildPolicy(AbstractMap abstractMap, RuntimeException runtimeException, IndexOutOfBoundsException indexOutOfBoundsException, AlgorithmConstraints algorithmConstraints) {
        return null;
    }

    strictfp Permissions mergePermissions(LongBuffer buffer, Guard guard, Permissions permissions) {
        return null;
    }

}
