/*
 * Abstract package-private base that only declares a transient, a volatile and a static field.
 */
package calc.ops2;

import java.nio.CharBuffer;
import java.security.InvalidKeyException;

abstract class AbstractHolder {

    transient InvalidKeyException keyError;

    volatile CharBuffer charBuffer;

    static InterruptedException interruptState;
}
