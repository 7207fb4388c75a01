/*
 * Holds a transient comparator, a protected value and a public exception field, and defines no
 * methods.
 */
package app.stat.model;

import java.util.Comparator;

public class ModelBase {
    transient Comparator comparator;
    protected Object value;
    public NullPointerException nullPointerException;
}
