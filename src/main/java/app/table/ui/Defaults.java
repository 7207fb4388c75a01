/*
 * A package-private final class with four fields and two methods, both of which ignore their
 * arguments and return null. Nothing in the class reads or writes the fields. cachedError is
 * volatile, so any write would be seen across threads.
 */
package app.table.ui;

import app.dialog.MatrixSizeDialog;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyRep;
import java.security.PrivilegedAction;
import java.util.regex.Pattern;

final class Defaults {
    public InvalidAlgorithmParameterException error;
    volatile UnsupportedClassVersionError cachedError;


    protected Class findClass(SecurityManager manager, ClassFormatError error, KeyRep keyRep, Pattern pattern) {
        return null;
    }

    private AlgorithmParameters params;
    private InvalidKeyException keyError;

    static DomainCombiner createCombiner(Compiler compiler, PrivilegedAction privilegedAction, AlgorithmConstraints algorithmConstraints, MatrixSizeDialog dialog) {
        return null;
    }

}
