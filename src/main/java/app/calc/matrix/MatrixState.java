/*
 * Declares four fields and no methods, and being abstract it can only be instantiated through a
 * subclass.
 */
package app.calc.matrix;

import java.security.AccessControlException;
import java.security.GuardedObject;

abstract class MatrixState {
    volatile GuardedObject guard;
    protected Double value;
    public AccessControlException flag;
    protected VerifyError pendingError;
}
