/*
 * Holds a static callback, a static BigInteger, a volatile cached Byte and a static method
 * returning null.
 */
package app.ui.holder;

import java.math.BigInteger;

public class ValueHolder {

    static Runnable callback;
    static Compiler getCompiler() {
        return null;
    }

    volatile Byte cachedByte;
    static BigInteger bigValue;
}
