/*
 * Package-private abstract keyboard base holding a raw queue field and a volatile pending-failure
 * field.
 */
package app.calc.keyboard;

import app.ui.ConstantsFragment;

import java.util.AbstractQueue;

abstract class KeyboardBase {
    private AbstractQueue queue;
    volatile NoSuchFieldError pendingFailure;

    static ConstantsFragment createHandler(ThreadGroup group, SecurityManager security) {
        return null;
    }
}
