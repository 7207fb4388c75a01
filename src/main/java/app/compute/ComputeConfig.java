/*
 * Groups a nullable Boolean flag, a static IntBuffer shared by all instances, algorithm
 * constraints and a clock.
 */
package app.compute;

import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.time.Clock;

final class ComputeConfig {
    
    transient Boolean optimalChoice;
    static IntBuffer trimBuffer;
    public AlgorithmConstraints constraints;
    protected Clock clock;
}
