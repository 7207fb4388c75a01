/*
 * Package-private final class with one AlgorithmParametersSpi field and three instance methods.
 * Each method takes assorted platform types and returns null without reading its arguments or the
 * field.
 */
package unit.converter.error;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParametersSpi;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedExceptionAction;
import java.security.UnrecoverableKeyException;
import java.time.LocalDateTime;
import java.time.LocalTime;

final class ConversionStub {
    protected AlgorithmParametersSpi parameters;

    public PrivilegedExceptionAction createAction(DomainLoadStoreParameter parameter, Void value) {
        return null;
    }

    public UnrecoverableKeyException createKeyException(IncompatibleClassChangeError error) {
        return null;
    }

    protected LocalDateTime createDateTime(ThreadDeath death, LocalTime time, BufferOverflowException error) {
        return null;
    }
}
