/*
 * Shows a matrix result and, in edit mode, a separate expression input, switching between them
 * with a view flipper whose child index 1 marks edit mode. Many display and navigation callbacks
 * first check isEditing. While editing, they go to the input view (cursor, pages, expression) or
 * to the matrix view (step, clear and undo controls); otherwise they fall back to the compute
 * display superclass. Edit mode, the matrix, its selected cell, the title and the input with its
 * cursor are written to the saved-state bundle and read back in onViewCreated. A result passed to
 * setNavigationAdapter while editing is written into the selected matrix cell.
 */
package app.matrix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.solve.SolveContract;
import app.display.DisplayState;
import calc.ui.display.ComputeDisplayFragment;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import calc.result.Result;
import app.matrix.variable.MatrixVariable;
import serial.BundleSerializer;
import ui.scroll.ScrollableView;
import app.view.cursor.InputDisplay;
import app.view.geometry.Point2;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.display.MatrixInputView;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

/**
 * Fragment for displaying and editing matrix data.
 * <p>
 * Shows the matrix in a MatrixDisplayView, and a MatrixInputView while in edit mode.
 * </p>
 *
 */
public class MatrixDisplayFragment extends ComputeDisplayFragment
        implements SolveContract.View2, MatrixDisplayView.OnEntryClickListener {

    public static final String TAG = "MatrixDisplayFragment";
    protected TextView titleView;
    protected MatrixInputView inputView2;
    protected MatrixDisplayView matrixView;
    /**
     * Child index 1 means edit mode for both isEditing and setEditMode; before onViewCreated this
     * is null and isEditing reports false.
     */
    protected ViewFlipper flipper;

    /**
     * Keys for matrix display data persistence.
     */
    static class Keys {
        /**
         * These keys are written by onSaveInstanceState and read in onViewCreated; renaming one
         * loses any state saved under the old name.
         */
        static final String KEY_IS_IN_EDITOR = "is_in_editor";
        static final String KEY_DATA = "matrix_data";
        static final String KEY_NAME = "matrix_name";
        static final String KEY_INPUT_DATA = "matrix_input_data";
        static final String KEY_CURSOR_POSITION = "matrix_input_cursor_position";
        static final String KEY_CURSOR_ENABLE = "matrix_input_cursor_enable";
        static final String KEY_SELECTED_INDEX = "matrix_selected_index";
    }
    /**
     * Builds a new fragment with an empty arguments bundle and no other setup.
     */
    public static MatrixDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        MatrixDisplayFragment fragment = new MatrixDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getHeight() {
        // While editing, returns the input cursor index, or 0 if the input view is not bound yet,
        // instead of the superclass height.
        if (isEditing()) {
            if (inputView2 != null) {
                return inputView2.getCursorIndex();
            }
            return 0;
        } else {
            return super.getHeight();
        }
    }

    /** The matrix displays (vector and stat too) keep their input and result apart from the compute mode's. */
    @Override
    protected String updateOutputType() {
        return "matrix_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "matrix_display_result.class";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.vkxltqvjihgmc_tgfuywcg_dvfkaf_odtbjvocrshrckmrqsfkiqt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flipper is looked up first because every other view is found inside it.
        flipper = (ViewFlipper) view.findViewById(R.id.view_flipper);

        titleView = (TextView) flipper.findViewById(R.id.txt_matrix_name);

        inputView2 = (MatrixInputView) flipper.findViewById(R.id.matrix_display_input);
        {
            ScrollableView scrollView = (ScrollableView) flipper.findViewById(R.id.matrix_display_input_scroll_view);
            inputView2.setScrollView(scrollView);
        }

        matrixView = (MatrixDisplayView) flipper.findViewById(R.id.matrix_display_view);
        {
            ScrollableView scrollView = (ScrollableView) flipper.findViewById(R.id.matrix_display_output_scroll_view);
            matrixView.setScrollView(scrollView);
        }
        // Restores only when a saved bundle exists; every path registers this fragment as the
        // matrix entry click listener, so even a failed restore leaves cells clickable.
        if (savedInstanceState != null) {
            try {
                // Edit mode is restored first by switching the flipper child.
                setEditMode(savedInstanceState.getBoolean(Keys.KEY_IS_IN_EDITOR));

                BundleSerializer state = new BundleSerializer(getContext());
                // Matrix loading has its own try, so a bad saved matrix is logged while the
                // selection, title and input are still restored.
                try {
                    Matrix2 data = state.load(savedInstanceState, Keys.KEY_DATA, Matrix2.class, true);
                    if (data != null) {
                        matrixView.setMatrix(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                {
                    // This load sits outside the inner try, so a failure here jumps to the outer
                    // catch and skips the title and input restore.
                    Point2 selected = state.load(savedInstanceState, Keys.KEY_SELECTED_INDEX, Point2.class, true);
                    if (selected != null) {
                        matrixView.setSelected(selected.x, selected.y);
                    }
                }
                matrixView.setOnEntryClickListener(this);

                titleView.setText(savedInstanceState.getString(Keys.KEY_NAME));
                {
                    ExprList data = state.load(savedInstanceState, Keys.KEY_INPUT_DATA, ExprList.class, true);
                    inputView2.setExpression(data);
                }
                {
                    // Bundle returns 0 and false for absent keys, so a bundle without these
                    // entries puts the cursor at index 0, disabled.
                    int cursorPos = savedInstanceState.getInt(Keys.KEY_CURSOR_POSITION);
                    inputView2.setCursorIndex(cursorPos);

                    boolean cursorEnable = savedInstanceState.getBoolean(Keys.KEY_CURSOR_ENABLE);
                    inputView2.setCursorEnable(cursorEnable);
                }
            } catch (Exception e) {
                e.printStackTrace();
                matrixView.setOnEntryClickListener(this);
            }
        } else {
            matrixView.setOnEntryClickListener(this);
        }
        // Applies the text size on fresh and restored creation alike, after both views are bound.
        expand();
    }

    @Override
    public void setMenu(ExprList compressedExpr) {
        // In edit mode the expression goes to the input view instead of the display, and it is
        // dropped if that view is not bound yet.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setExpression(compressedExpr);
            }
        } else {
            super.setMenu(compressedExpr);
        }
    }
    @Override
    public void showResult(MatrixVariable variable) {
        if (titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(variable.getLabel());
        }
        if (matrixView != null) {
            matrixView.setMatrix(variable);
            matrixView.setOnEntryClickListener(this);
            matrixView.setSelected(true);
        }
    }
    @Override
    public void onEditCompleted(InputDisplay inputDisplay, ExprList text, int confirmKey, int tokenType, boolean needCompute) {
        // Mirrors the text into both the input view and the keyboard controller. With needCompute,
        // the cursor is enabled and placed after the last token (index 5 for five tokens) with
        // NORMAL state. Otherwise the cursor is disabled and the state becomes EVAL_RESULT. The
        // views are used without null checks here.
        inputView2.setExpression(text);
        controller.getViewHolder().getKeyboardController().setExpression(text);

        if (needCompute) {
            inputView2.setCursorEnable(true);
            inputView2.setCursorIndex(text.size());
            controller.getViewHolder().getKeyboardController().setDisplayState(DisplayState.NORMAL);
        } else {
            inputView2.setCursorEnable(false);
            controller.getViewHolder().getKeyboardController().setDisplayState(DisplayState.EVAL_RESULT);
        }
    }
    @Override
    public void setHomeEnabled(boolean enable) {
        // While editing, the flag toggles the input cursor instead of the superclass home state.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setCursorEnable(enable);
            }
        } else {
            super.setHomeEnabled(enable);
        }
    }
    @Override
    public void onNextPage() {
        // Page stepping is ignored entirely while editing.
        if (!isEditing()) {
            super.onNextPage();
        }
    }
    @Override
    public void onPreviousPage() {
        if (!isEditing()) {
            super.onPreviousPage();
        }
    }
    @Override
    public void onFirstPage() {
        // In edit mode this goes to the input view, as do onLastPage, onRefresh and onClose below;
        // in result mode each falls back to the superclass.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.onFirstPage();
            }
        } else {
            super.onFirstPage();
        }
    }

    @Override
    public void onLastPage() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.onLastPage();
            }
        } else {
            super.onLastPage();
        }
    }

    @Override
    public void onRefresh() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.onRefresh();
            }
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void onClose() {
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.onClose();
            }
        } else {
            super.onClose();
        }
    }
    @Override
    public void onBack() {
        // Back is swallowed while editing, and only result mode passes it to the superclass.
        if (isEditing()) {
            // do nothing
        } else {
            super.onBack();
        }
    }

    @Override
    public void setNavigationAdapter(Result onEntryClickListener) {
        // While editing, writes the result into the selected cell. If no cell is selected, it asks
        // the matrix view to select one and reads the index again, skipping the write if there is
        // still none. matrixView is used without a null check.
        if (isEditing()) {
            Point2 pos = matrixView.getSelectedIndex();
            if (pos == null) {
                matrixView.setSelected(true);
                pos = matrixView.getSelectedIndex();
            }
            if (pos != null) {
                matrixView.setValueAt(pos.x, pos.y, onEntryClickListener, false);
            }
        } else {
            super.setNavigationAdapter(onEntryClickListener);
        }
    }
    @Override
    public void setEditMode(boolean inEditMode) {
        // Only switches the visible child, 1 for edit and 0 for result; before the flipper is
        // bound the call does nothing.
        if (inEditMode) {
            if (flipper != null) {
                flipper.setDisplayedChild(1);
            }
        } else {
            if (flipper != null) {
                flipper.setDisplayedChild(0);
            }
        }
    }
    @Override
    public void setDisplayOptions(int options) {
        // In edit mode the options value is used directly as the input cursor index.
        if (isEditing()) {
            if (inputView2 != null)
                inputView2.setCursorIndex(options);
        } else {
            super.setDisplayOptions(options);
        }
    }
    @Override
    public void onBegin() {
        // The step controls act on the matrix view only while editing; unlike the page actions,
        // they have no superclass fallback in result mode.
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onBegin();
            }
        }
    }
    @Override
    public void hide() {
        // While editing, hide moves the input cursor to index 0 instead of hiding anything.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.setCursorIndex(0);
            }
        } else {
            super.hide();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle state) {
        // Writes every key the restore path reads; matrixView, titleView and inputView2 are used
        // without null checks, so this assumes onViewCreated has run.
        super.onSaveInstanceState(state);

        state.putBoolean(Keys.KEY_IS_IN_EDITOR, isEditing()); // edit mode or result mode

        BundleSerializer storage = new BundleSerializer(getContext());
        {
            // The selected index may be null and is passed to save as is; on restore a null
            // selection is skipped.
            Point2 pos = matrixView.getSelectedIndex();
            storage.save(state, Keys.KEY_SELECTED_INDEX, pos);
            Matrix2 matrix2 = matrixView.getMatrixData();
            storage.save(state, Keys.KEY_DATA, matrix2); // result data
        }

        state.putString(Keys.KEY_NAME, titleView.getText().toString());

        {
            ExprList data = inputView2.getExpression();
            storage.save(state, Keys.KEY_INPUT_DATA, data);
            // Saved as a plain int and boolean so that getInt and getBoolean read them back in
            // onViewCreated.
            state.putInt(Keys.KEY_CURSOR_POSITION, inputView2.getCursorIndex());
            state.putBoolean(Keys.KEY_CURSOR_ENABLE, inputView2.isCursorEnabled());
        }
    }

    @Override
    public void expand() {
        super.expand();
        // The text size is applied to both views only once both are bound.
        if (inputView2 != null && matrixView != null) {
            inputView2.setTextSize(textSize);
            matrixView.applyTextSize(textSize);
        }
    }
    @Override
    public void collapse() {
        // While editing, collapse only redraws the input view.
        if (isEditing()) {
            if (inputView2 != null) {
                inputView2.invalidate();
            }
        } else {
            super.collapse();
        }
    }
    @Override
    public InputDisplay getInputDisplay() {
        if (isEditing()) {
            return inputView2;
        } else {
            return super.getInputDisplay();
        }
    }
    @Override
    public void onEnd() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onEnd();
            }
        }
    }
    @Override
    public boolean isShowing() {
        // Reports not showing whenever edit mode is on, regardless of the superclass.
        return !isEditing() && super.isShowing();
    }
    @Override
    public boolean isEditing() {
        return flipper != null && flipper.getDisplayedChild() == 1;
    }
    @Override
    public void onPrevious() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onPrevious();
            }
        }
    }
    @Override
    public void onNextStep() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onNextStep();
            }
        }
    }
    @Override
    public void onClear() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onClear();
            }
        }
    }
    @Override
    public void onUndo() {
        if (isEditing()) {
            if (matrixView != null) {
                matrixView.onUndo();
            }
        }
    }
    /** The arrow keys while editing: left, right, up and down in the grid. */
    @Override
    public void moveLeft() {
        // Delegates to onBegin, so it acts only while editing.
        onBegin();
    }

    @Override
    public void moveRight() {
        // Delegates to onEnd, so it acts only while editing.
        onEnd();
    }

    @Override
    public void moveUp() {
        // Up is routed to the matrix view's onClear.
        if (isEditing() && matrixView != null) matrixView.onClear();
    }

    @Override
    public void moveDown() {
        // Down is routed to the matrix view's onPrevious.
        if (isEditing() && matrixView != null) matrixView.onPrevious();
    }

    @Override
    public void showValue(Result value) {
        // Takes the setNavigationAdapter path, so in edit mode the value lands in the selected
        // cell.
        setNavigationAdapter(value);
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading dismisses the display, and finishing shows it again.
        if (loading) dismiss();
        else show();
    }

    @Override
    public void hideProgress() {
        // Same effect as setLoading(false).
        show();
    }

    @Override
    public void onClose2() {
        // Same as onEnd, acting only while editing.
        onEnd();
    }
}
