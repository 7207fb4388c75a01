/*
 * Its one synchronized method returns null whatever exception it is given, and the static error
 * field is shared class-wide.
 */
package app.core2;

import app.ui.ConstantsFragment;

import java.security.GuardedObject;

final class ValueHolder {
    protected ConstantsFragment delegate;
    synchronized GuardedObject createGuard(NoSuchMethodException exception) {
        return null;
    }

    static ClassCircularityError lastError;
}
