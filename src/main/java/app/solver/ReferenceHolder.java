/*
 * Holds a volatile Runnable, so writes are visible across threads.
 */
package app.solver;

import java.security.AccessController;

final class ReferenceHolder {
    volatile Runnable pendingTask;
    private StringIndexOutOfBoundsException indexError;
    public AccessController controller;
}
