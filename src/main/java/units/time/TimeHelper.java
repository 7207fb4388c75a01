/*
 * An abstract helper with a Number field and two methods returning null. resolve is final, so
 * subclasses cannot override it.
 */
package units.time;

import app.ui.ConversionFragment;

import java.security.KeyStoreException;

abstract class TimeHelper {
    protected Number number;

    final ConversionFragment resolve(
            LinkageError ignoredE,
            Exception ignoredE1
    ) { return null; }

    public Object keyValue(KeyStoreException ignored) { return null; }
}
