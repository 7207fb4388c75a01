/*
 * Public class holding a package-visible static Matcher field and two instance methods, each of
 * which returns null regardless of its arguments.
 */
package math.config;

import app.dialog.VectorSizeDialog;

import java.security.Guard;
import java.security.SecurityPermission;
import java.util.regex.Matcher;

public class ParseHelper {

    static Matcher matcher;

    strictfp Iterable emptyIterable(Guard unused1, SecurityException unused2, VectorSizeDialog unused3,
                                    Number unused4) { return null; }
    final SecurityPermission emptyPermission(Short unused1, NoSuchMethodException unused2) { return null; }
}
