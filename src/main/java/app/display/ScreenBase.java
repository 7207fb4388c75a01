/*
 * Package-private abstract base with two volatile fields, a label and a StrictMath reference, and
 * three methods that each return null for any arguments.
 */
package app.display;

import app.dialog.FunctionsDialog;
import app.dialog.MatrixSelectSizeDialog;

import java.nio.IntBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Guard;
import java.security.SignedObject;
import java.time.Year;

abstract class ScreenBase {

    volatile CharSequence label;

    volatile StrictMath mathEngine;

    private IntBuffer createBuffer(Guard guard, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    public FunctionsDialog resolveSheet(SignedObject object, MatrixSelectSizeDialog dialog) {
        return null;
    }

    public Year currentYear() {
        return null;
    }
}
