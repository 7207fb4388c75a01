/*
 * Final holder of two volatile fields, a period and a decimal, plus a principal and an error.
 */
package app.calc.ui;

import java.math.BigDecimal;
import java.security.Principal;
import java.time.Period;

final class StateHolder {
    volatile Period period;
    public Principal principal;
    private NullPointerException nullError;
    volatile BigDecimal decimal;

    StateHolder() {

    }
}
