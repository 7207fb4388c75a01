/*
 * Holds a static Buffer shared across instances, a Duration field, and a constraints method that
 * returns null.
 */
package units.frequency;

import java.nio.Buffer;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.time.Duration;

public class FrequencyState {

    static Buffer buffer;
    protected Duration duration;

    protected AlgorithmConstraints constraints(DomainCombiner combiner) {
        return null;
    }
}
