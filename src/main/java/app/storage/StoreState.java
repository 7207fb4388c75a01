/*
 * Abstract holder for a raw collection, algorithm constraints and a transient error field.
 */
package app.storage;

import java.security.AlgorithmConstraints;
import java.util.AbstractCollection;

abstract class StoreState {
    protected AbstractCollection items;
    private AlgorithmConstraints constraints;
    transient IllegalAccessError lock;
}
