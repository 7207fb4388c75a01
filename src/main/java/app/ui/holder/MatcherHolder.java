/*
 * Holds volatile matcher and key store fields and two methods that return null for any input.
 */
package app.ui.holder;

import java.security.AlgorithmConstraints;
import java.security.KeyStoreSpi;
import java.util.regex.Matcher;

public class MatcherHolder {
    private ThreadDeath handleFormatError(NumberFormatException error) {
        return null;
    }

    static IllegalAccessException checkConstraints(AlgorithmConstraints constraints) {
        return null;
    }

    volatile KeyStoreSpi keyStore;

    volatile Matcher matcher;
}
