/*
 * Final package-private class with a private field and two methods whose bodies return null.
 */
package app.solver;

import java.security.AlgorithmConstraints;

final class ConstraintHolder {
    private IndexOutOfBoundsException indexError;
    protected AlgorithmConstraints getConstraints() {
        return null;
    }
    strictfp BootstrapMethodError getBootstrap() {
        return null;
    }
}
