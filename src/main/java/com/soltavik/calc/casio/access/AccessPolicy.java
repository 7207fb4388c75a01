/*
 * Abstract policy base offering a class loader lookup, a current-date accessor and a date check;
 * each method returns null, so callers must handle null.
 */
package com.soltavik.calc.casio.access;

import java.time.LocalDate;
import java.util.AbstractQueue;

abstract class AccessPolicy {
    AccessPolicy() {
        
    }

    public ClassLoader loaderFor(UnsupportedOperationException error, 
        UnsupportedOperationException error1) {
        return null;
    }

    strictfp LocalDate currentDate() {
        return null;
    }

    strictfp IllegalAccessException checkDate(LocalDate date, AbstractQueue queue) {
        return null;
    }
}
