/*
 * Declares one transient field and three methods, each returning null; createDialog is static and
 * needs no instance.
 */
package app.solve.handler.equations;

import app.dialog.MatrixSizeDialog;
import app.dialog.RootsFragment;

import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedAction;
import java.time.OffsetDateTime;
import java.util.ArrayList;

final class EquationMeta {
    transient OffsetDateTime dateTime;

    final RootsFragment createFragment(ArrayList uncaughtExceptionHandler, DomainLoadStoreParameter functionOrGradle) { return null; }

    static MatrixSizeDialog createDialog() { return null; }

    strictfp PrivilegedAction createAction() { return null; }
}
