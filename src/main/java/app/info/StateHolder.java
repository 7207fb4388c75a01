/*
 * Holds two transient fields, which Java serialization skips.
 */
package app.info;

import java.security.AlgorithmParameterGeneratorSpi;
import java.time.LocalTime;

public class StateHolder {
    transient AlgorithmParameterGeneratorSpi generatorSpi;
    transient LocalTime localTime;
}
