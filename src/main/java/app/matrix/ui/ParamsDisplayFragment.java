/*
 * Fragment that shows a solver's grid of coefficients and keeps two matrices of the same size:
 * mainMatrix with what was typed in each cell and resultMatrix with each cell's evaluated value.
 * The mode is read from the fragment arguments and decides the size, as updateOutputType rows by
 * updateAngleMode columns, for example a system of 3 equations makes a 3×4 grid. Both matrices are
 * created empty in onCreate, then filled in onViewCreated from the saved bundle or from
 * SerialDatabase, but only when the stored size matches; they are written back in
 * onSaveInstanceState and saveMatrices under the same keys. Selecting a cell hands its expression
 * to the input display and keyboard controller, and setBusy switches between the grid and the
 * output line used for solution steps.
 */
package app.matrix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.display.DisplayFragment;
import app.display.DisplayState;
import app.solver.SolverContract;
import app.mode.SolverMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.SystemEquationMode;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import calc.result.Result;
import app.storage.SerialDatabase;
import serial.BundleSerializer;
import app.util2.HtmlCompat;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import app.view.cursor.InputDisplay;
import app.view.geometry.Point2;
import com.soltavik.calc.casio.v2.view.display.FormulaView;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

import java.util.ArrayList;
import java.util.Arrays;

public class ParamsDisplayFragment extends DisplayFragment implements SolverContract.SolverView, MatrixDisplayView.OnEntryClickListener {
    protected static final String MODE_KEY = "mode";
    private static final String TAG = "ParamsDisplayFragment";
    /**
     * Bundle key for the selected cell, so the same cell is selected again after recreation.
     */
    private static final String FOCUS_KEY = "KEY_FOCUS";

    /**
     * Typed expression of each cell; the grid shown after a restore wraps this matrix, so edits
     * through it reach these cells.
     */
    private Matrix2 mainMatrix;
    /**
     * Evaluated value of each cell, kept in the same positions as mainMatrix.
     */
    private Matrix2 resultMatrix;

    private FormulaView outputDisplay;
    private TextView hintView;
    private MatrixDisplayView matrixView;

    /**
     * The mode is stored in the fragment arguments, which Android keeps across recreation, so
     * getMode can read it back from there at any time.
     */
    public static ParamsDisplayFragment newInstance(SolverMode mode3) {
        Bundle args = new Bundle();
        args.putSerializable(MODE_KEY, mode3);
        ParamsDisplayFragment fragment = new ParamsDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loaded data replaces a matrix only when its size matches the one onCreate made for this
     * mode, so a grid saved for another size is ignored. Any exception stops the restore at that
     * step and is only printed, leaving the rest as onCreate made it.
     */
    private void restoreState(Bundle savedInstanceState) {
        try {
            BundleSerializer bundleSerializer;
            bundleSerializer = new BundleSerializer(getContext());

            Matrix2 loadedMatrix = bundleSerializer.load(savedInstanceState, getExpressionKey(), Matrix2.class, true);
            if (loadedMatrix.size().equals(mainMatrix.size())) mainMatrix.shareFrom(loadedMatrix);

            Matrix2 loadedResult = bundleSerializer.load(savedInstanceState, getResultKey(), Matrix2.class, true);
            if (loadedResult.size().equals(resultMatrix.size())) resultMatrix.shareFrom(loadedResult);

            // The wrapper shares mainMatrix, so the restored coefficients are shown as they are.
            MatrixVariable matrixVariable = VariableFactory.wrapMatrix(mainMatrix);

            matrixView.setMatrix(matrixVariable);

            Point2 position = bundleSerializer.load(savedInstanceState, FOCUS_KEY, Point2.class, true);
            if (position != null) {
                matrixView.setSelected(position.x, position.y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHint() {
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(getMode().getTitleText(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.soltavik.calc.casio.v2.R.layout.gaeykyu_pjmfbfhhy_anirqurmcqhsaoejhsadrfcfofsy__lzjlr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The output line starts hidden and without a cursor; it shows solution steps once
        // setBusy(false) is called.
        super.onViewCreated(view, savedInstanceState);
        outputDisplay = view.findViewById(com.soltavik.calc.casio.v2.R.id.display_output);
        outputDisplay.setVisibility(View.GONE);
        outputDisplay.setCursorEnable(false);
        outputDisplay.setOnClickListener(clickListener);

        matrixView = view.findViewById(com.soltavik.calc.casio.v2.R.id.matrix_display_view);
        ArrayList<CharSequence> buttons = setupButtons();
        matrixView.setColumnTitles(buttons);
        matrixView.setOnEntryClickListener(this);
        matrixView.setScrollView(view.findViewById(com.soltavik.calc.casio.v2.R.id.matrix_horizontal_scroll_view));

        hintView = view.findViewById(com.soltavik.calc.casio.v2.R.id.display_hint);
        // Sets the text size on both the output line and the grid, so it has to run after both
        // views are found.
        expand();
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            loadInitialMatrix();
        }
        updateHint();
    }

    /**
     * Writes into the selected cell only; with no selection nothing changes. The grid shows the
     * result, mainMatrix keeps the typed expression and resultMatrix the value converted with the
     * current settings.
     */
    @Override
    public void showSolverResult(ExprList expr, Result result) {
        Point2 selectedIndex = matrixView.getSelectedIndex();
        if (selectedIndex == null) return;
        int row = selectedIndex.x;
        int col = selectedIndex.y;
        matrixView.setValueAt(row, col, result, false);
        mainMatrix.set(row, col, expr);
        resultMatrix.set(row, col, result.toExpression(settings));
    }

    /**
     * The expression always comes from mainMatrix at (row, col), not from the passed argument, and
     * the cursor is set after its last token. With requestFocus the cell can be edited in state
     * NORMAL; without it the cursor is off and the keyboard goes to EVAL_RESULT, which makes the
     * presenter's = solve the grid.
     */
    @Override
    public void onCellSelected(InputDisplay inputDisplay, ExprList expression, int row, int col, boolean requestFocus) {
        ExprList matrixElement = mainMatrix.get(row, col);

        getInputDisplay().setMode(matrixElement);
        getInputDisplay().setCursorIndex(matrixElement.size());
        controller.getViewHolder().getKeyboardController().setExpression(matrixElement);

        if (requestFocus) {
            getInputDisplay().setCursorEnable(true);
            controller.getViewHolder().getKeyboardController().setDisplayState(DisplayState.NORMAL);
        } else {
            getInputDisplay().setCursorEnable(false);
            controller.getViewHolder().getKeyboardController().setDisplayState(DisplayState.EVAL_RESULT);
        }
    }

    @Override
    public void setSubtitle(CharSequence title) {
        // An empty or null title hides the hint; a non-empty one only replaces its text, and
        // visibility is restored by updateHint.
        if (title == null || title.length() == 0) {
            if (hintView != null) hintView.setVisibility(View.GONE);
        } else {
            if (hintView != null) hintView.setText(title);
        }
    }

    // Column titles: plain letters for linear systems, coefficient terms (a x^n, b x^(n-1), ...) for polynomials
    protected ArrayList<CharSequence> setupButtons() {
        if (getMode() instanceof SystemEquationMode) {
            String[] values = {"a", "b", "c", "d", "e", "f", "g"};
            // Takes one letter per column, for example a 2-equation system gets "a", "b", "c";
            // there are seven letters, so seven columns at most can be titled.
            return new ArrayList<>(Arrays.asList(values).subList(0, updateAngleMode()));
        } else {
            String[] variableNames = {"a", "b", "c", "d", "e", "f", "g"};
            ArrayList<CharSequence> titles = new ArrayList<>();
            // i counts the power of x down from the highest while val steps through the letters;
            // with degree 2 the columns are a with x and superscript 2, then b with x, then c.
            for (int i = updateAngleMode() - 1, val = 0; i >= 0; i--, val++) {
                StringBuilder name = new StringBuilder()
                        .append(variableNames[val]);
                if (i >= 1) {
                    name.append("x");
                }
                if (i >= 2) {
                    name.append(String.format("<sup><small>%s</small></sup>", i + ""));
                }
                titles.add(HtmlCompat.fromHtml(name.toString()));
            }
            return titles;
        }
    }

    /**
     * Row count: the number of equations for a system, and 1 for every other mode.
     */
    protected int updateOutputType() {
        SolverMode mode3 = getMode();
        if (mode3 instanceof EquationMode) {
            return 1;
        } else if (mode3 instanceof InequalityMode) {
            return 1;
        } else if (mode3 instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode3).getCount();
        }
        return 1;
    }

    /**
     * Column count: degree + 1 coefficients for equations and inequalities, count + 1 for systems,
     * and 1 otherwise; a degree-3 equation therefore has a 1×4 grid.
     */
    protected int updateAngleMode() {
        SolverMode mode3 = getMode();
        if (mode3 instanceof EquationMode || mode3 instanceof InequalityMode) {
            return mode3.getDegree() + 1;
        } else if (mode3 instanceof SystemEquationMode) {
            return ((SystemEquationMode) mode3).getCount() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Inequality grids are stored per degree, so each degree keeps its own cells; other modes use
     * the mode's key, and the bundle and SerialDatabase both use this same key.
     */
    protected final String getExpressionKey() {
        SolverMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return "SolveInequalityMode" + mode.getDegree();
        }
        return mode.getKey() + "Expression.class";
    }

    protected final String getResultKey() {
        SolverMode mode = getMode();
        if (mode instanceof InequalityMode) {
            return mode.getClass().getSimpleName() + mode.getDegree();
        }
        SolverMode mode1 = this.getMode();
        String string = mode1.getKey() + "Result.class";
        return string;
    }

    /**
     * Needs arguments holding MODE_KEY, as newInstance sets them.
     */
    protected final SolverMode getMode() {
        return (SolverMode) (this.getArguments().getSerializable(MODE_KEY));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both matrices get their final size before the view is created, because restoring and
        // loading compare sizes against them.
        mainMatrix = new Matrix2(updateOutputType(), updateAngleMode());
        mainMatrix.clearAll();
        resultMatrix = new Matrix2(updateOutputType(), updateAngleMode());
        resultMatrix.clearAll();
    }

    @Override
    public void setDeprecatedMenu(ExprList expr) {
        outputDisplay.setExpression(expr);
    }

    /** The step's name (x1=, y-VALUE MINIMUM=...) goes in the input line, its value in the output line. */
    @Override
    public void setLabel(ExprList label) {
        if (getInputDisplay() != null) getInputDisplay().setMode(label);
    }

    @Override
    public void showResult(Result result) {
        outputDisplay.setExpression(result.toExpression(settings));
    }

    @Override
    public void showExpression(ExprList text) {
        outputDisplay.setExpression(text);
    }

    @Override
    public void setEditable(boolean editable) {
        if (getInputDisplay() != null) getInputDisplay().setCursorEnable(editable);
    }

    @Override
    public void updateResultView() {
        outputDisplay.invalidate();
    }

    /**
     * Finishing a long operation just shows the display again.
     */
    @Override
    public void hideProgress() {
        show();
    }

    @Override
    public void setBusy(boolean busy) {
        // busy true shows the grid and hides the output line; false shows the output line for
        // solution steps instead.
        if (matrixView != null) matrixView.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (outputDisplay != null) outputDisplay.setVisibility(busy ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBegin() {
        // These grid moves run only while the grid is visible, so they do nothing while the output
        // line is shown.
        if (isReady()) matrixView.onBegin();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        BundleSerializer bundleSerializer = new BundleSerializer(getContext());
        bundleSerializer.save(savedInstanceState, FOCUS_KEY, matrixView.getSelectedIndex());
        bundleSerializer.save(savedInstanceState, getExpressionKey(), mainMatrix);
        bundleSerializer.save(savedInstanceState, getResultKey(), resultMatrix);
    }

    @Override
    public void expand() {
        super.expand();
        outputDisplay.setTextSize(textSize);
        matrixView.setTextSize(textSize);
    }

    @Override
    public void onEnd() {
        if (isReady()) matrixView.onEnd();
    }

    @Override
    public Matrix2 getExpression() {
        return mainMatrix;
    }

    @Override
    public void onPrevious() {
        if (isReady()) matrixView.onPrevious();
    }

    @Override
    public void onNextStep() {
        if (isReady()) matrixView.onNextStep();
    }

    @Override
    public void onClear() {
        if (isReady()) matrixView.onClear();
    }

    @Override
    public void onUndo() {
        if (isReady()) matrixView.onUndo();
    }

    /**
     * Closing acts like moving to the end of the grid.
     */
    @Override
    public void onClose2() {
        onEnd();
    }

    @Override
    public boolean isEnabled() {
        // True only when the bottom-right cell is selected, for example cell (2, 3) in a 3×4 grid;
        // with no selection it is false.
        Point2 selectedIndex = matrixView.getSelectedIndex();
        if (selectedIndex == null) return false;
        return selectedIndex.x == updateOutputType() - 1 && selectedIndex.y == updateAngleMode() - 1;
    }

    @Override
    public void reset() {
        // Both matrices are emptied in place, then the grid is given the emptied resultMatrix with
        // the first cell selected.
        mainMatrix.clearAll();
        resultMatrix.clearAll();
        matrixView.setMatrix(resultMatrix);
        matrixView.setSelected(0, 0);
    }

    @Override
    public boolean isReady() {
        // The grid counts as ready only once its view exists and is visible.
        return matrixView != null && matrixView.getVisibility() == View.VISIBLE;
    }

    private void loadInitialMatrix() {
        // Without settings nothing is loaded, and the grid is not given a matrix here.
        if (settings != null) {
            SerialDatabase database = new SerialDatabase(getContext());
            Matrix2 matrix2 = database.loadVector(getExpressionKey());
            // A stored matrix is used only if it exists and its size matches; otherwise the empty
            // matrix from onCreate stays.
            if (matrix2 != null && matrix2.size().equals(mainMatrix.size())) mainMatrix.shareFrom(matrix2);

            Matrix2 loaded = database.loadVector(getResultKey());
            if (loaded != null && loaded.size().equals(resultMatrix.size())) resultMatrix.shareFrom(loaded);

            matrixView.setMatrix(mainMatrix);
            matrixView.setSelected(true);
        }
    }

    /**
     * Writes under the same keys that loadInitialMatrix reads, before the base class saves its own
     * state.
     */
    @Override
    public void saveMatrices() {
        SerialDatabase database = new SerialDatabase(getContext());
        database.writeNamed(getExpressionKey(), mainMatrix);
        database.writeNamed(getResultKey(), resultMatrix);
        super.saveMatrices();
    }
}
