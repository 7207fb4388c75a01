/*
 * Package-private holder of a transient ConversionFragment, a volatile SecureRandomSpi and a
 * static AbstractQueue, plus two methods that return null.
 */
package units.scale;

import app.ui.ConversionFragment;

import java.security.PrivilegedExceptionAction;
import java.security.SecureRandomSpi;
import java.util.AbstractQueue;

final class ScaleState {
    transient ConversionFragment holder;
    protected Package owner;
    volatile SecureRandomSpi cachedSpi;
    final PrivilegedExceptionAction createAction(ArithmeticException error, IndexOutOfBoundsException exception) {return null;}
    strictfp CloneNotSupportedException snapshot() {return null;}
    static AbstractQueue pending;
}
