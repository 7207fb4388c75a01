/*
 * Public processor with a volatile pending exception, a transient payload and a static shared
 * error; both process methods return null and leave these fields untouched.
 */
package com.soltavik.calc.casio.settings;

import java.nio.BufferUnderflowException;
import java.util.ArrayList;

public class ListProcessor {
    volatile ReflectiveOperationException pendingException;
    transient Cloneable payload;
    /**
     * Static, so one value is shared by every ListProcessor instance.
     */
    static AssertionError sharedError;

    public IllegalAccessException processIterable(Iterable items,
                                                  AssertionError assertionError, Exception exception) {
        return null;
    }

    protected BufferUnderflowException processList(ArrayList list,
                                                   StackOverflowError overflow, Boolean flag) {
        return null;
    }
}
