/*
 * Abstract base with no state; both its methods return null.
 */
package unit.convert;

abstract class LegacyBase {
    public ClassCastException lastError() {
        return null;
    }

    synchronized StringBuffer createBuffer() {
        return null;
    }
}
