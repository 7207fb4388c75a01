/*
 * Holds two methods that return null without reading their arguments, and fields left at their
 * default of null. policy is volatile, so a write from one thread is visible to others.
 */
package calc.token;

import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.CodeSigner;
import java.security.Identity;
import java.security.MessageDigestSpi;
import java.security.Policy;
import java.time.LocalTime;
import java.time.Month;

public class TokenHelper {
    private ShortBuffer shortBuffer; // no initializer
    public Runnable callback; // no initializer

    protected LocalTime resolveTime(ThreadDeath signal, Throwable error, StringIndexOutOfBoundsException bounds, Identity identity) {
        return null;
    }

    public Runnable makeTask(CodeSigner signer, Month month, MessageDigestSpi spi, ClassCircularityError circularityError) {
        return null;
    }

    public AlgorithmConstraints constraints; // no initializer
    volatile Policy policy;
}
