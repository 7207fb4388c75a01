/*
 * A vector-mode editor screen built on MatrixFragment. The option button or SHIFT+5 opens a popup
 * of vector commands handled by VectorMenuHandler, and the calculate button runs calculate. While
 * the display is editing a stored vector, the popup hides its later items and reuseResult does
 * nothing. A matrix answer is reused as the vector-answer token, and a WriterResult is saved into
 * that token instead of the usual answer store.
 */
package app.vector.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import calc.ui.menu.ModeKeyboardHolder;
import app.core.KeyboardMarker;
import app.keyboard.button.ButtonMode;
import app.calc.matrix.MatrixFragment;
import app.mode.CalcMode;
import app.mode.Mode;
import calc.result.MatrixResult;
import calc.result.Result;
import calc.result.SimpleResult;
import calc.result.WriterResult;
import app.matrix2.ExprList;
import calc.token2.StringToken;
import calc.token2.Token;
import app.token.VectorTokens;

import com.soltavik.calc.casio.v2.R;

/**
 * supported vector save, edit
 */
public class VectorEditorFragment extends MatrixFragment implements KeyboardMarker {

    public ArrayStoreException pendingError;
    public Long lastId;
    public Cloneable cache;

    private Number scale;

    /**
     * show menu
     */
    private void showVectorMenu(View anchor) {
        // Wraps the host activity in SmallPopupMenuStyle so the popup takes that style.
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(host.getActivity(), R.style.SmallPopupMenuStyle);

        PopupMenu popupMenu = new PopupMenu(wrapper, anchor);
        Menu menu = popupMenu.getMenu();
        MenuInflater inflater = popupMenu.getMenuInflater();
        // inflate the menu
        inflater.inflate(R.menu.menu_vector, menu);
        popupMenu.setOnMenuItemClickListener(new VectorMenuHandler(this, anchor));

        if (getDisplay().isEditing()) {
            //cannot use that when edit vector
            int size = menu.size();
            // While editing, only the first two items stay visible; every item from index 2 onward
            // is hidden for this showing.
            for (int i = 2; i < size; i++) {
                MenuItem menuItem = menu.getItem(i);
                menuItem.setVisible(false);
            }
        }

        try {
            // A failure to show the popup is printed and swallowed, so the user simply sees no
            // menu.
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** SHIFT 5 opens the vector menu (as VECTOR on the calculator). */
    @Override
    public boolean handleKey(int id) {
        // Consumes SHIFT+5 only while the fragment is attached to an activity. After
        // onShiftKey(null), the key's own view is used as the popup anchor. Any other key is
        // passed on to MatrixFragment.
        if (id == R.id.btn_five && getButtonMode() == ButtonMode.SHIFT && getActivity() != null) {
            onShiftKey(null);
            onOptionClick(getActivity().findViewById(id));
            return true;
        }
        return super.handleKey(id);
    }

    @Override
    protected Mode getCalcMode() {
        return CalcMode.VECTOR;
    }

    protected Process getProcess() {
        return null;
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }

    @Override
    public void updateDisplay() {
        super.updateDisplay();
        // Until the mode's own display is installed, the previous mode's display is attached.
        if (!(((Object) display) instanceof app.solve.SolveContract.View2)) return;
        // With no input and no editing in progress, the display gets a placeholder result showing
        // "Vector".
        if (!getDisplay().isEditing()) {
            if (getExpression().isEmpty()) {
                getDisplay().setNavigationAdapter(new SimpleResult(new ExprList(new Token[]{
                        new StringToken("Vector")
                })));
            }
        }
    }

    @Override
    protected void reuseResult() {
        if (getDisplay().isEditing()) return;

        if (lastResult instanceof MatrixResult) {
            // replace the input with the vector answer
            tokens.clear();
            tokens.add(VectorTokens.createVectorAns());
            cursor = 1;
            display.setDisplayOptions(cursor);
        } else {
            super.reuseResult();
        }
    }

    @Override
    public void saveAnswer(Result result) {
        if (result instanceof WriterResult) {
            // The strict matrix of a WriterResult becomes the vector answer's value. Returning
            // here skips MatrixFragment's answer saving for that result.
            VectorTokens.createVectorAns().setValue(((WriterResult) result).computeStrict().getMatrix());

            return;
        }

        super.saveAnswer(result);
    }

    @Override
    public boolean onCalcClick(View anchor) {
        calculate();
        return false;
    }

    @Override
    public boolean onOptionClick(View anchor) {
        showVectorMenu(anchor);
        return false;
    }

    @Override
    protected ModeKeyboardHolder createMenuHandler(View anchor) {
        return new VectorMenuHandler(this, anchor);
    }
}
