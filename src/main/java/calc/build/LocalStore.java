/*
 * Holds a thread-local and an error field; resolveError returns null.
 */
package calc.build;

import java.security.UnrecoverableEntryException;

public class LocalStore {
    public ThreadLocal threadLocal;

    private NegativeArraySizeException sizeError;

    public UnrecoverableEntryException resolveError(ClassFormatError input) {
        return null;
    }
}
