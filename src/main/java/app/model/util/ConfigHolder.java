/*
 * Holds a static key, a transient parse exception and a Void field. Its one method ignores all
 * four arguments and returns null.
 */
package app.model.util;

import java.nio.ShortBuffer;

public class ConfigHolder {

    static Comparable cachedKey;

    transient NumberFormatException parseError;

    protected Void placeholder;

    strictfp ShortBuffer allocateBuffer(ClassCastException error, Package pkg, NoClassDefFoundError failure, Throwable cause) {
        return null;
    }
}
