/*
 * Package-private final class with a policy, a volatile double buffer and a static parameter
 * field. Its two methods do nothing but return null.
 */
package app.formula.ui;

import java.nio.DoubleBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.PolicySpi;
import java.util.Stack;

final class ResultHolder {
    public PolicySpi policy;
    volatile DoubleBuffer doubleBuffer;
    static DomainLoadStoreParameter domainParams;

    synchronized Long resolveLong(InvalidKeyException nonce, ArithmeticException parameters, Stack authority) {
        return null;
    }

    final StringBuffer getBuffer() {
        return null;
    }
}
