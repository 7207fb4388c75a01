/*
 * Public class holding a KeyFactory, an AccessControlContext and two error fields. Its static
 * createInstantiationError and final createSignature both return null.
 */
package app.streams;

import java.security.AccessControlContext;
import java.security.KeyFactory;
import java.security.Signature;

public class SignatureHolder {

    static InstantiationException createInstantiationError() {
        return null;
    }

    final Signature createSignature(Thread simulatedThread, ReflectiveOperationException error) {
        return null;
    }
    private KeyFactory keyFactory;
    transient IllegalArgumentException argumentError;
    private AccessControlContext context;
    public NegativeArraySizeException sizeError;
}
