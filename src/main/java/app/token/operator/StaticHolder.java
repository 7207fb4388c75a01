/*
 * Holder with static locale and StrictMath fields, a private per-instance time, and a public key
 * error field. Its three methods ignore their arguments and return null.
 */
package app.token.operator;

import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.AuthProvider;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.OffsetTime;
import java.util.ArrayDeque;
import java.util.Locale;

public class StaticHolder {
    /**
     * Static fields belong to the class, so a value set through one instance is seen through every
     * other.
     */
    static Locale locale;
    static StrictMath math;
    private OffsetTime time;
    public KeyManagementException keyError;

    static DayOfWeek dayOfWeek() {
        return null;
    }

    public StrictMath createMath(NoSuchAlgorithmException createNoSuchAlgorithmException,
                                 AlgorithmParameters createAlgorithmParameters,
                                 ArrayDeque createArrayDeque) {
        return null;
    }

    final LongBuffer createLongBuffer(Cloneable createCloneable,
                                      Thread createThread,
                                      AuthProvider createAuthProvider) {
        return null;
    }

}
