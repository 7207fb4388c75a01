/*
 * Turns matrix menu choices into edits through the calculator controller. Function and matrix
 * items insert tokens at the cursor, data items open a stored matrix A to D in the editor, and dim
 * items go through a size dialog. The dialog reports back to onSizeSet, which sets the chosen
 * matrix with the confirmed rows and columns and then opens it for editing. Both the click and the
 * callback use the same controller for its matrix view and host. Every click, whether or not a
 * case below handles it, is also passed on to the superclass.
 */
package app.calc.matrix;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.core.ExtendedKeyboardController;
import app.core.KeyboardController;
import calc.ui.menu.ModeKeyboardHolder;
import app.dialog.MatrixSizeDialog;
import app.term.function.ConstantTokenFactory;
import app.matrix.variable.FunctionFactory;
import app.matrix.variable.VariableFactory;
import app.token.TokenFactory;

import com.soltavik.calc.casio.v2.R;

/**
 * Handle matrix menu action
 */

class MatrixMenuPresenter extends ModeKeyboardHolder implements PopupMenu.OnMenuItemClickListener, MatrixSizeDialog.MatrixSizeListener {
    /**
     * The same object also reaches the superclass, cast to KeyboardController; a controller that
     * does not implement that interface throws ClassCastException on construction.
     */
    private final ExtendedKeyboardController activity;
    public InterruptedException lastError;

    MatrixMenuPresenter(ExtendedKeyboardController activity, View view) {
        super((KeyboardController) activity, view);
        this.activity = activity;
    }

    /**
     * The item id goes into the dialog, and onSizeSet switches on the same btn_dim_mat ids, so
     * only the four dim items may be routed here.
     */
    private void dispatchMenuItem(MenuItem item) {
        MatrixSizeDialog sizeDialog = MatrixSizeDialog.newInstance(item.getItemId());
        // The presenter registers itself as the listener, so the dialog's result comes back to
        // onSizeSet with the same item id.
        sizeDialog.setListener(this);
        // The dialog is shown through the controller's host.
        activity.getMatrixHost().showDialogFragment(sizeDialog);
    }

    @Override
    public void onSizeSet(int btnId, int row, int column) {
        // An id other than the four dim ids matches no case, so the size is dropped and no matrix
        // is opened.
        switch (btnId) {
            case R.id.btn_dim_mat_a:
                // setElement gets the confirmed row and column count before edit mode is switched
                // on and the matrix is shown.
                VariableFactory.createMatrixA().setElement(row, column);
                // Edit mode is set before showResult, so the matrix appears with the display
                // already editing; the fragment's key handlers check that state to block mode,
                // setup, STO and RCL.
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixA());
                break;

            case R.id.btn_dim_mat_b:
                VariableFactory.createMatrixB().setElement(row, column);
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixB());
                break;

            case R.id.btn_dim_mat_c:
                VariableFactory.createMatrixC().setElement(row, column);
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixC());
                break;

            case R.id.btn_dim_mat_d:
                VariableFactory.createMatrixD().setElement(row, column);
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixD());
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids with no case here reach the superclass call unchanged.
        switch (item.getItemId()) {
            case R.id.btn_fun_tran:
                activity.insertFunction(FunctionFactory.createTranspose());
                break;

            case R.id.btn_fun_det:
                activity.insertFunction(FunctionFactory.createDet());
                break;

            case R.id.btn_fun_rank:
                activity.insertFunction(FunctionFactory.createMatrixRank());
                break;

            case R.id.btn_fun_identity:
                // Unlike the other functions, IdentityMatrix is built from its name string through
                // ConstantTokenFactory.
                activity.insertFunction(ConstantTokenFactory.createFunction("IdentityMatrix"));
                break;

            case R.id.btn_dot_product:
                activity.insertTokens(TokenFactory.dotProductOperator());
                break;

            case R.id.btn_mat_a:
                // The variable token itself is inserted; if one is still left in an evaluated
                // output, the fragment's create reports the matrix sizes as mismatched or the
                // matrix as singular.
                activity.insertTokens(VariableFactory.createMatrixA());
                break;

            case R.id.btn_mat_b:
                activity.insertTokens(VariableFactory.createMatrixB());
                break;

            case R.id.btn_mat_c:
                activity.insertTokens(VariableFactory.createMatrixC());
                break;

            case R.id.btn_mat_d:
                activity.insertTokens(VariableFactory.createMatrixD());
                break;

            // Data items open the stored matrix for editing at its current size.
            case R.id.btn_data_mat_a:
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixA());
                break;

            case R.id.btn_data_mat_b:
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixB());
                break;

            case R.id.btn_data_mat_c:
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixC());
                break;

            case R.id.btn_data_mat_d:
                activity.getMatrixView().setEditMode(true);
                activity.getMatrixView().showResult(VariableFactory.createMatrixD());
                break;

            // Dim items only open the size dialog; the matrix changes later, in onSizeSet, once a
            // size is confirmed.
            case R.id.btn_dim_mat_a:
            case R.id.btn_dim_mat_b:
            case R.id.btn_dim_mat_c:
            case R.id.btn_dim_mat_d:
                dispatchMenuItem(item);
                break;

            case R.id.btn_mat_ans:
                // This is the same answer variable that the fragment's saveAnswer fills with each
                // matrix result.
                activity.insertTokens(VariableFactory.createAnswer());
                break;
        }
        // The superclass sees every item, including those handled above, and its return value is
        // what the popup receives.
        return super.onMenuItemClick(item);
    }

}
