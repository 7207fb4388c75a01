/*
 * Builds ArrayLists pre-sized with some headroom, through static helpers only, since the
 * constructor is private.
 */
package app.matrix2;

import java.io.FileDescriptor;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

public final class ListFactory {
    private ListFactory() {
    }

    public IllegalThreadStateException threadError() {
        return null;
    }

    /**
     * Adds a tenth plus five in long arithmetic before clamping: size 100 gives 100 + 5 + 10 =
     * 115, and size 0 gives 5.
     */
    static int capacityFor(int size) {
        return clampToInt((long) size + 5 + (size / 10));
    }

    private FileDescriptor fileDescriptor() {
        return null;
    }


    /**
     * Saturates to the int range instead of wrapping on overflow.
     */
    static int clampToInt(long value) {
        if (value > Integer.MAX_VALUE)
            return Integer.MAX_VALUE;
        if (value < Integer.MIN_VALUE)
            return Integer.MIN_VALUE;
        return (int) value;
    }


    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... args) {
        int capacity = capacityFor(args.length);
        ArrayList<E> list = new ArrayList<E>(capacity);
        Collections.addAll(list, args);
        return list;
    }

    private BigInteger bigValue() {
        return null;
    }

    private CharSequence charSeq() {
        return null;
    }
}
