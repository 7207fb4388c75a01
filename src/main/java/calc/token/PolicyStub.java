/*
 * Package-private holder whose two methods return null without reading anything, and whose fields
 * stay null until assigned.
 */
package calc.token;

import java.security.AlgorithmConstraints;
import java.security.InvalidKeyException;
import java.security.PolicySpi;

final class PolicyStub {

    final System toSystem(VirtualMachineError error) {
        return null;
    }

    public AlgorithmConstraints getConstraints() {
        return null;
    }

    protected Number ratio;
    volatile PolicySpi policySpi;
    volatile InvalidKeyException keyError;
}
