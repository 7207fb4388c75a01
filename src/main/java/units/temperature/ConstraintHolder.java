/*
 * Holds two transient fields, which default serialization skips, and a static method that returns
 * null.
 */
package units.temperature;

import java.nio.ByteBuffer;
import java.security.AlgorithmConstraints;
import java.util.AbstractCollection;

public class ConstraintHolder {

    transient ByteBuffer buffer;
    transient AlgorithmConstraints constraints;

    static AbstractCollection emptyCollection() { return null; }
}
