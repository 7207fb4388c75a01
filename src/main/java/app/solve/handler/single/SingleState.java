/*
 * Holds three fields and no methods; the Byte field is volatile.
 */
package app.solve.handler.single;

import java.nio.BufferUnderflowException;
import java.security.KeyManagementException;

final class SingleState {
    volatile Byte byteValue;
    private BufferUnderflowException underflow;
    transient KeyManagementException keyError;
}
