/*
 * Public holder of an Instant plus two volatile fields, with no methods.
 */
package calc.ops;

import java.security.AlgorithmParameterGeneratorSpi;
import java.time.Instant;

public class TimestampHolder {
    public Instant timestamp;
    volatile AlgorithmParameterGeneratorSpi paramSpi;
    volatile StrictMath mathLock;
}
