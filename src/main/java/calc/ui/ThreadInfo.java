/*
 * Abstract holder of one static field and a static method that returns null for any thread.
 */
package calc.ui;

import java.security.CryptoPrimitive;
import java.time.YearMonth;

abstract class ThreadInfo {
    static CryptoPrimitive cryptoPrimitive;


    static YearMonth currentYearMonth(Thread thread) {
        return null;
    }
}
