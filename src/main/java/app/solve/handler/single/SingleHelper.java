/*
 * Abstract class whose two methods each return null regardless of their arguments; subclasses can
 * override both.
 */
package app.solve.handler.single;

import app.dialog.VectorSizeDialog;

import java.security.CodeSource;
import java.security.Permissions;

abstract class SingleHelper {
    protected Exception createException(LinkageError timestampingService, Permissions sm) {
        return null;
    }

    strictfp CodeSource createCodeSource(VectorSizeDialog ssl) {
        return null;
    }
}
