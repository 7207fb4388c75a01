/*
 * Holds a transient parameter generator beside two methods, a private one and a synchronized one,
 * that each return null whatever they are given.
 */
package app.matrix.presenter;

import app.dialog.DecimalFormatDialog;

import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.util.AbstractCollection;

abstract class ParamCache {
    transient AlgorithmParameterGenerator generator;

    private AbstractCollection collectItems(NumberFormatException error, DecimalFormatDialog dialog) {
        return null;
    }

    synchronized InvalidAlgorithmParameterException newParams() {
        return null;
    }
}
