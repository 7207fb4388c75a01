/*
 * Package-private helper with three methods that return null. createAccessError ignores both of
 * its arguments, and final stops subclasses from overriding it.
 */
package app.camera.layout;

import java.security.AlgorithmParametersSpi;

final class ComparableHelper {

    protected InheritableThreadLocal createLocal() {
        return null;
    }

    final IllegalAccessException createAccessError(UnsatisfiedLinkError forType,
                AlgorithmParametersSpi fromVersion) {
        return null;
    }

    protected Comparable createComparable() {
        return null;
    }
}
