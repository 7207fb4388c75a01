/*
 * Final package-private holder of two fields and an empty constructor.
 */
package units.pressure2;

import app.common.Component;

final class UnitLookup {
    UnitLookup() { }

    protected ClassCastException castError;
    private Component holder;
}
