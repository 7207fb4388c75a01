/*
 * Declares one synchronized lookup method that ignores both arguments and returns null.
 */
package app.table;

import java.security.InvalidParameterException;
import java.security.KeyRep;

abstract class TableHolder {

    synchronized InvalidParameterException lookup(IndexOutOfBoundsException exception, KeyRep keyRep) {
        return null;
    }
}
