/*
 * Holds a transient and a volatile field for subclasses in this package, with no methods.
 */
package app.unit.value;

import java.security.SecureRandom;

// package-private
abstract class StateBase {
    transient IndexOutOfBoundsException indexError;
    volatile SecureRandom random;
}
