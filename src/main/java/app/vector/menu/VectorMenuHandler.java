/*
 * Handles the vector popup and the size dialog for VectorEditorFragment. Items for vectors A–D,
 * the answer vector, VectorAngle, Normalize and the dot-product operator insert a token into the
 * input. Data items open a stored vector for editing. Dimension items open VectorSizeDialog, whose
 * choice comes back through onSizeSelected to resize that vector to one row and open it for
 * editing.
 */
package app.vector.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.menu.ModeKeyboardHolder;
import app.dialog.VectorSizeDialog;
import app.term.function.ConstantTokenFactory;
import calc.token2.Token;
import app.token.TokenFactory;
import app.token.VectorTokens;

import com.soltavik.calc.casio.v2.R;

import java.io.ByteArrayInputStream;
import java.nio.ByteOrder;

class VectorMenuHandler extends ModeKeyboardHolder
        implements PopupMenu.OnMenuItemClickListener, VectorSizeDialog.VectorSizeListener {

    protected SecurityException error;

    protected ByteOrder byteOrder;

    private ClassLoader loader;

    /**
     * Kept with its concrete type because insertTokens, insertFunction, getDisplay and
     * getMatrixHost are called on it; the constructor also passes it to ModeKeyboardHolder.
     */
    private final VectorEditorFragment fragment;

    VectorMenuHandler(VectorEditorFragment vectorFragment, View anchor) {
        super(vectorFragment, anchor);
        fragment = vectorFragment;
    }

    public ByteArrayInputStream getInputStream() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids that match no case fall through the switch untouched. Every click, handled here or
        // not, is then passed to ModeKeyboardHolder, and its return value becomes the result.
        switch (item.getItemId()) {
            case R.id.btn_vec_a:
                fragment.insertTokens(new Token[]{VectorTokens.createVectorA()});
                break;
            case R.id.btn_vec_b:
                fragment.insertTokens(new Token[]{VectorTokens.createVectorB()});
                break;
            case R.id.btn_vec_c:
                fragment.insertTokens(new Token[]{VectorTokens.createVectorC()});
                break;
            case R.id.btn_vec_d:
                fragment.insertTokens(new Token[]{VectorTokens.createVectorD()});
                break;
            case R.id.btn_vector_angle:
                fragment.insertFunction(ConstantTokenFactory.create("VectorAngle"));
                break;
            case R.id.btn_normalize:
                fragment.insertFunction(ConstantTokenFactory.create("Normalize"));
                break;
            case R.id.btn_dot_product:
                fragment.insertTokens(new Token[]{TokenFactory.dotProductOperator()});
                break;
            case R.id.btn_vec_ans:
                fragment.insertTokens(new Token[]{VectorTokens.createVectorAns()});
                break;
            case R.id.btn_data_vec_a:
                // Edit mode is set on the fragment's display before showResult; this is the same
                // display whose isEditing VectorEditorFragment checks before hiding popup items
                // and ignoring reuseResult.
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorA());
                break;
            case R.id.btn_data_vec_b:
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorB());
                break;
            case R.id.btn_data_vec_c:
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorC());
                break;
            case R.id.btn_data_vec_d:
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorD());
                break;
            case R.id.btn_dim_vec_a:
            case R.id.btn_dim_vec_b:
            case R.id.btn_dim_vec_c:
            case R.id.btn_dim_vec_d:
                // The dialog receives the menu item id, and onSizeSelected switches on the same
                // four dimension ids to pick the vector. The dialog is shown through the
                // fragment's matrix host.
                VectorSizeDialog dialog = VectorSizeDialog.newInstance(item.getItemId());
                dialog.setListener(this);
                fragment.getMatrixHost().showDialogFragment(dialog);
                break;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onSizeSelected(int id, int size) {
        // resize the chosen vector to 1 x size, then open it for editing
        switch (id) {
            case R.id.btn_dim_vec_a:
                // Choosing size 3 for A builds a 1 x 3 matrix with createMatrix(1, 3), sets it on
                // the A token and then opens the token for editing. An id outside these four
                // changes nothing.
                VectorTokens.createVectorA().setAssociativity(app.matrix.variable.VariableFactory.createMatrix(1, size));
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorA());
                break;
            case R.id.btn_dim_vec_b:
                VectorTokens.createVectorB().setAssociativity(app.matrix.variable.VariableFactory.createMatrix(1, size));
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorB());
                break;
            case R.id.btn_dim_vec_c:
                VectorTokens.createVectorC().setAssociativity(app.matrix.variable.VariableFactory.createMatrix(1, size));
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorC());
                break;
            case R.id.btn_dim_vec_d:
                VectorTokens.createVectorD().setAssociativity(app.matrix.variable.VariableFactory.createMatrix(1, size));
                fragment.getDisplay().setEditMode(true);
                fragment.getDisplay().showResult(VectorTokens.createVectorD());
                break;
        }
    }
}
