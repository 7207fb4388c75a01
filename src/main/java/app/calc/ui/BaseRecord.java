/*
 * Abstract base with a private buildBuffer and a synchronized getAppendable, both returning null
 * whatever they are given.
 */
package app.calc.ui;

import java.nio.Buffer;
import java.nio.LongBuffer;
import java.util.HashMap;

abstract class BaseRecord {
    private Buffer buildBuffer(Readable readable, IllegalArgumentException error,
                               LongBuffer basic, HashMap lock) {
        return null;
    }

    synchronized Appendable getAppendable() {
        return null;
    }

    BaseRecord() {

    }
}
