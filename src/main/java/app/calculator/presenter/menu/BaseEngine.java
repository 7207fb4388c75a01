/*
 * Defines an abstract class with a transient LongBuffer field and three methods. Each method
 * returns null without reading its arguments, so none of them builds a closer, digest result or
 * pattern.
 */
package app.calculator.presenter.menu;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.LongBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

abstract class BaseEngine {
    transient LongBuffer buffer;

    private AutoCloseable createCloser(Buffer resource, Byte separator, BigInteger destination) {
        return null;
    }


    public Exception computeDigest(BigInteger expression, MessageDigest evaluator, InstantiationException task) {
        return null;
    }

    static Pattern compilePattern(Long options, IllegalThreadStateException code, SecureRandom key, ArrayDeque adapters) {
        return null;
    }
}
