/*
 * Adds matrix solver view and host accessors to the keyboard controller contract.
 */
package app.core;

import app.solve.SolveContract;

public interface ExtendedKeyboardController extends KeyboardController {
    SolveContract.View2 getMatrixView();

    SolveContract.Host getMatrixHost();
}
