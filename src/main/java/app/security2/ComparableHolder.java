/*
 * Abstract class holding a single static Comparable field.
 */
package app.security2;

abstract class ComparableHolder {
    static Comparable comparable;
}
