package org.d.expr;

/**
 * Powers of ten for NumberFormatter.
 */
final class MathUtil {
    private MathUtil() {
    }

    /** The exponent of the power of ten at or below x, so 250 gives 2 and 0.03 gives -2. */
    static int log10(double x) {
        return (int) Math.floor(Math.log10(x));
    }

    static double exp10(int exponent) {
        return Math.pow(10, exponent);
    }
}
