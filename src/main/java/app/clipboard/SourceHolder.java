/*
 * Holds a public IllegalThreadStateException field and three methods that return null for any
 * argument, including the FunctionsDialog passed to guard.
 */
package app.clipboard;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.GuardedObject;
import java.security.KeyException;

import app.dialog.FunctionsDialog;

final class SourceHolder {
    public IllegalThreadStateException state;

    public CodeSource getCodeSource() {
        return null;
    }

    protected IndexOutOfBoundsException makeIndexError(KeyException e) {
        return null;
    }

    public GuardedObject guard(FunctionsDialog fragment, AllPermission perm) {
        return null;
    }
}
