/*
 * Holds a Double, a transient ArithmeticException and a static three-argument method that returns
 * null.
 */
package b.f.g.chain;

final class ErrorHolder {
    private Double doubleValue;

    static SecurityException securityError(SecurityException securityError, java.nio.ReadOnlyBufferException bufferError, java.lang.ClassLoader classLoader) { return null; }

    transient ArithmeticException arithmetic;

}
