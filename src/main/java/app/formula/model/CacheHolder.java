/*
 * Abstract class with a private map field; getEntries returns null.
 */
package app.formula.model;

import java.util.AbstractList;
import java.util.HashMap;

abstract class CacheHolder {
    private HashMap cache;

    strictfp AbstractList getEntries() {
        return null;
    }
}
