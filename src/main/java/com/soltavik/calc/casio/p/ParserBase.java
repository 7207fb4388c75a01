/*
 * Public base with four error-typed fields and a static factory that returns null for any
 * comparator and day.
 */
package com.soltavik.calc.casio.p;

import java.time.MonthDay;
import java.util.Comparator;

@SuppressWarnings("all")
public class ParserBase {

    volatile Compiler compiler;

    protected IndexOutOfBoundsException indexError;

    transient BootstrapMethodError linkError;

    private IllegalThreadStateException stateError;

    static Exception buildException(Comparator comparator, MonthDay day) {
        return null;
    }

}
