/*
 * Checked exception that carries an IabResult; every constructor funnels into the two-argument
 * IabResult form, so the exception message always equals the result's message.
 */
package app.billing;

import java.io.FileReader;
import java.io.StreamTokenizer;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;

// Thrown when an exception occurred
public class IabException extends Exception {
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    public IabException(IabResult r) {
        this(r, null);
    }

    /**
     * Passing a null cause, as the single-argument constructor does, leaves the exception without
     * a chained cause.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }

    public IabResult getResult() {
        return result;
    }

    private BufferOverflowException overflow;

    /**
     * Returns null; callers get no reader from it.
     */
    private FileReader proxyMethod() {
        return null;
    }

    protected FloatBuffer buffer;

    protected StreamTokenizer createTokenizer() {
        return null;
    }
}
