/*
 * Public class holding a ShortBuffer shared by all instances through its static field, a private
 * field, and two methods whose bodies return null.
 */
package app.solver;

import java.nio.CharBuffer;
import java.nio.ShortBuffer;
import java.security.Identity;
import java.security.KeyException;

public class ValueHolder {
    static ShortBuffer shortBuffer;
    private KeyException keyError;
    public Math computeResult(Long longValue, Identity identity) {
        return null;
    }
    protected StringBuffer formatBuffer(CharBuffer charBuffer, NullPointerException nullError) {
        return null;
    }
}
