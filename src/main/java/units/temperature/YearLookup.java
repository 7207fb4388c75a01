/*
 * A package-private abstract class whose single private method returns null.
 */
package units.temperature;

import java.time.Year;

abstract class YearLookup {

    private Year lookupYear(Thread Thread, InstantiationError e) { return null; }
}
