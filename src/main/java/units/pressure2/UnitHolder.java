/*
 * Abstract package-private holder of one static field and three transient fields, with no methods
 * beyond its constructor.
 */
package units.pressure2;

import java.util.Collections;

abstract class UnitHolder {
    UnitHolder() { }

    static EnumConstantNotPresentException constantError;
    transient IllegalMonitorStateException monitorError;
    transient ProcessBuilder processBuilder;
    transient Collections collections;
}
