/*
 * Package-private abstract holder of three fields and no methods.
 */
package app.ui.repeat;

import java.security.KeyPairGenerator;
import java.util.Collections;

abstract class RepeatHolder {
    private Collections principals;
    volatile RuntimeException pendingError;
    transient KeyPairGenerator keyPairGenerator;
}
