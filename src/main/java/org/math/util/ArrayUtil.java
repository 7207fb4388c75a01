package org.math.util;

/**
 * Range checks for statistics over part of an array.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** True when the range holds values; a range outside the array throws IllegalArgumentException. */
    public static boolean verifyRange(double[] values, int begin, int length) {
        if (values == null || begin < 0 || length < 0 || begin + length > values.length) {
            throw new IllegalArgumentException("Range " + begin + "+" + length + " outside the values");
        }
        return length > 0;
    }
}
