/*
 * A final package-private class with three transient fields and one protected exception field. Its
 * only method, buildMath, returns null.
 */
package app.variable;

import java.security.DigestInputStream;
import java.security.Guard;
import java.security.UnrecoverableEntryException;

final class StreamHolder {

    transient IllegalAccessError accessFailure;

    transient DigestInputStream digestStream;

    protected UnrecoverableEntryException entryError;

    transient Guard guard;

    public StrictMath buildMath() {
        return null;
    }
}
