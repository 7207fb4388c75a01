/*
 * Groups four fields, one static and so shared by all instances, with two methods that return null
 * for any arguments. Being final, it cannot be extended.
 */
package app.calc.matrix;

import app.dialog.RootsFragment;
import app.ui.ConversionFragment;

import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.security.CodeSigner;
import java.security.ProtectionDomain;
import java.security.SecureRandom;
import java.time.Year;
import java.util.ArrayDeque;

final class MatrixStorage {
    protected Year year;
    protected FloatBuffer buffer;
    volatile InvalidMarkException cache;
    static ProtectionDomain domain;

    /**
     * strictfp does not affect this method, which always returns null.
     */
    strictfp ConversionFragment popEntry(ArrayDeque deque, CodeSigner signer, IllegalThreadStateException error) {
        return null;
    }

    protected SecureRandom createRandom(RootsFragment fragment) {
        return null;
    }
}
