/*
 * Runs the matrix mode of the calculator on top of BaseMenuFragment, and behaves one way while the
 * display edits a matrix and another way otherwise. While editing, most function keys only call
 * setCursor and are refused, and the arrows move between grid cells once a cell value is shown.
 * Pressing = evaluates the typed tokens straight through the delegate, and errors appear as
 * toasts. Outside editing, each key falls through to the base class. create checks every engine
 * output for matrix tokens left unevaluated, and matrix answers are kept in the MatAns variable
 * rather than in the base answer storage.
 */
package app.calc.matrix;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import app.solve.SolveContract;
import app.core.ExtendedKeyboardController;
import app.display.DisplayState;
import app.expression.ExpressionConverter;
import app.math.core.MathException;
import app.matrix.variable.MatrixVariable;
import app.term.model.TokenType;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import app.keyboard.button.ButtonMode;
import app.mode.CalcMode;
import app.mode.Mode;
import calc.ui.menu.BaseMenuFragment;
import calc.ui.menu.ModeKeyboardHolder;
import calc.result.MatrixResult;
import calc.result.Result;
import calc.result.SimpleResult;
import calc.task.AbstractListener;
import calc.task.CalcTask;
import app.matrix2.ExprList;
import calc.token2.StringToken;
import calc.token2.Token;
import calc.token2.TokenFactories;
import app.matrix.variable.VariableFactory;
import com.soltavik.common.utils.ToastUtil;

import com.soltavik.calc.casio.v2.R;

import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

public class MatrixFragment extends BaseMenuFragment<SolveContract.View2, SolveContract.Host>
        implements ExtendedKeyboardController {

    protected VirtualMachineError displayError;
    private ObjectStreamException pendingException;

    @Override
    public boolean onSolveClick() {
        // While a matrix is edited, solving is refused: setCursor runs and false is returned. The
        // other key handlers below follow the same guard.
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }

        return super.onSolveClick();
    }

    @Override
    public void onCalcClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return;
        }

        super.onCalcClick();
    }

    @Override
    public SolveContract.View2 getMatrixView() {
        return super.getDisplay();
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        // The matrix items are inflated before the base class adds its own.
        inflater.inflate(R.menu.menu_matrix, menu);
        super.inflateMenu(inflater, menu);
    }

    @Override
    public void showError(Exception e) {
        // While editing, describeException supplies the text, and the error is shown as a long
        // toast, so the grid stays on screen instead of giving way to the base error display.
        if (getDisplay().isEditing()) {
            final String s = delegate.describeException(e);
            ToastUtil.show(delegate.getActivity(), s, Toast.LENGTH_LONG);

        } else super.showError(e);
    }

    @Override
    public boolean changeMode(int newMode) {
        // A mode change is refused while a matrix is being edited.
        if (getDisplay().isEditing())
            return false;
        return super.changeMode(newMode);
    }

    @Override
    public boolean calculate(CalcTask.ResultListener... listeners) {
        // Outside editing, the base calculation runs. While editing, the typed tokens go to the
        // delegate with the current evaluate config, and true is returned whatever the listener
        // later receives.
        if (!getDisplay().isEditing()) return super.calculate(listeners);
        else {
            beforeEvaluate();
            AbstractListener l = new AbstractListener() {
                @Override
                public void onValue(Result result) {
                    // A value sets the EVAL_RESULT state, stores the answer, and attaches the
                    // result as the navigation adapter, then refreshes the display.
                    setDisplayState(DisplayState.EVAL_RESULT);
                    saveAnswer(result);
                    displayResult(result);
                    display.show();
                    display.setNavigationAdapter(result);
                    display.show();
                    display.onRefresh();
                }

                @Override
                public void onError(Exception e) {
                    // Errors go through this fragment's showError, so while editing they appear as
                    // a toast before the display is shown again.
                    MatrixFragment.this.showError(e);
                    display.show();
                }
            };
            delegate.evaluateWith(tokens, l, getEvaluateConfig());
            return true;
        }
    }

    /** SHIFT 4 opens the matrix menu (as MATRIX on the calculator). */
    @Override
    public boolean handleKey(int id) {
        // SHIFT 4 needs a live activity, because the popup is anchored on the pressed key's own
        // view, found by its id.
        if (id == R.id.btn_four && getButtonMode() == ButtonMode.SHIFT && getActivity() != null) {
            onShiftKey(null);
            onOptionClick(getActivity().findViewById(id));
            return true;
        }
        // SHIFT followed by the closing parenthesis inserts an argument separator instead of the
        // parenthesis.
        if (id == R.id.btn_closed_parentheses && getButtonMode() == ButtonMode.SHIFT) {
            onShiftKey(null);
            onSeparator();
            return true;
        }
        return super.handleKey(id);
    }

    /** SHIFT ) is the separator of a function's arguments, as in VectorAngle(VctA, VctB). */
    @Override
    public void onSeparator() {
        insertTokens(TokenFactories.createSeparatorToken());
    }

    /**
     * The grid has the focus while a cell's value is shown (after = or a move), not while a value
     * is typed: then the arrows move between the cells.
     */
    @Override
    protected boolean isEditorFocused() {
        // The null check comes first, so a missing display yields false before isEditing is
        // called.
        return getDisplay() != null && getDisplay().isEditing() && isResultShown();
    }

    /**
     * A product or power of matrices whose sizes do not fit (2x2 times 3x3) is left unevaluated by
     * the engine, lists and all: this mode reports it as a math error instead of showing it, in the
     * output or in a cell of a matrix result. A square matrix left under MatrixPower anywhere in it
     * has no inverse: that error says the matrix is singular.
     */
    @Override
    public Result create(ExprList input, EvaluateConfig config) {
        // Every output is collected: a matrix result adds each cell row by row, so a 2x2 result
        // gives four lists, and any other result adds its single output.
        Result result = super.create(input, config);
        List<ExprList> outputs = new ArrayList<>();
        if (result instanceof MatrixResult) {
            for (ExprList[] row : ((MatrixResult) result).computeStrict().getMatrix().getCells())
                outputs.addAll(Arrays.asList(row));
        } else outputs.add(result.getOutput());
        for (ExprList output : outputs) {
            for (Token token : output) {
                // A matrix variable or list token that survives evaluation means the engine left
                // the expression unevaluated. The whole output is parsed again and searched, heads
                // included, for MatrixPower with two arguments whose first is a matrix. For
                // example, MatrixPower of a 2x2 matrix gives size {2,2}, which is square, so the
                // singular message is thrown. A 2x2 times 3x3 product has no such node, so the
                // size message is thrown instead. The first offending token throws, so later
                // outputs are not checked.
                if (token instanceof MatrixVariable || token.getType() == TokenType.FUN_LIST) {
                    IExpr power = MathEvaluator.getInstance().parseRaw(ExpressionConverter.toRawText(output));
                    boolean singular = power.has(e -> {
                        int[] size = e.isAST(S.MatrixPower, 3) ? e.first().isMatrix() : null;
                        return size != null && size[0] == size[1];
                    }, true);
                    throw new MathException(singular ? "the matrix is singular"
                            : "the sizes of the matrices do not match");
                }
            }
        }
        return result;
    }

    @Override
    protected Mode getModeValue() {
        return CalcMode.MATRIX;
    }

    @Override
    public boolean onClearAll() {
        // Edit mode is left only when the grid has the focus or nothing is typed. The base clear
        // runs in either case, then the state returns to NORMAL. The result is always false.
        if (isEditorFocused() || tokens.isEmpty())
            display.setEditMode(false);
        super.onClearAll();
        setDisplayState(DisplayState.NORMAL);
        updateDisplay();
        return false;
    }

    @Override
    public void onStoClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return;
        }
        super.onStoClick();
    }

    @Override
    public boolean onRclClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }

        return super.onRclClick();
    }

    @Override
    public boolean onEngClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }
        return super.onEngClick();
    }

    @Override
    public void onModeClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return;
        }
        super.onModeClick();
    }

    @Override
    public SolveContract.Host getMatrixHost() {
        return super.getPresenterHost();
    }

    @Override
    public boolean onLeftClick() {
        // With grid focus, the arrow moves the selected cell. Otherwise the base handler deals
        // with it.
        if (getDisplay().isEditing() && isEditorFocused()) {
            display.moveLeft();
            return true;
        }
        return super.onLeftClick();
    }

    @Override
    public boolean onRightClick() {
        if (getDisplay().isEditing() && isEditorFocused()) {
            display.moveRight();
            return true;
        }
        return super.onRightClick();
    }

    @Override
    public boolean onUpClick() {
        if (getDisplay().isEditing() && isEditorFocused()) {
            display.moveUp();
            return true;
        }
        return super.onUpClick();
    }

    @Override
    public boolean onDownClick() {
        if (getDisplay().isEditing() && isEditorFocused()) {
            display.moveDown();
            return true;
        }
        return super.onDownClick();
    }

    @Override
    public boolean onFractionClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }
        return super.onFractionClick();
    }

    @Override
    public boolean onDegreeClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }
        return super.onDegreeClick();
    }

    @Override
    public boolean onSetupClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }
        return super.onSetupClick();
    }

    @Override
    public void updateDisplay() {
        // Until the mode's own display is installed, the previous mode's display is attached.
        if (!(((Object) display) instanceof SolveContract.View2)) return;
        super.updateDisplay();
        // When not editing and the expression is empty, the display shows a single "Matrix" text
        // in place of a result.
        if (!getDisplay().isEditing() && getExpression().isEmpty()) {
            getDisplay().setNavigationAdapter(new SimpleResult(new ExprList(new Token[]{new StringToken("Matrix")})));
        }
    }

    @Override
    protected void reuseResult() {
        // While editing, reusing a result does nothing. A matrix result replaces all typed tokens
        // with one answer-variable token rather than with the matrix itself.
        if (getDisplay().isEditing())
            return;
        if (lastResult instanceof MatrixResult) {
            //insert matrix result into edit text
            tokens.clear();
            tokens.add(VariableFactory.createAnswer());
            display.setDisplayOptions(1);
        } else super.reuseResult();
    }

    @Override
    public void saveAnswer(Result result) {
        // Matrix results are stored as MatAns and skip the base answer storage.
        if (result instanceof MatrixResult) {
            // The strictly computed matrix is attached to the answer variable, and the method
            // returns before base storage, so that storage keeps its previous answer.
            VariableFactory.createAnswer().setAssociativity(((MatrixResult) result).computeStrict().getMatrix());
            return;
        }
        super.saveAnswer(result);
    }

    @Override
    public boolean onConstantClick() {
        if (getDisplay().isEditing()) {
            setCursor();
            return false;
        }

        return super.onConstantClick();
    }

    @Override
    public boolean onOptionClick(View view) {
        // A new popup is built on each click and anchored on the given view, and false is always
        // returned.
        MatrixPopupMenu matrixPopupMenu = new MatrixPopupMenu(this, delegate);
        matrixPopupMenu.show(view);
        return false;
    }

    @Override
    protected ModeKeyboardHolder createActionHandler(View view) {
        // The same presenter class also handles clicks in the popup built by MatrixPopupMenu.
        return new MatrixMenuPresenter(this, view);
    }

    @Override
    public boolean onKeyClick(View view) {
        if (view.getId() == R.id.btn_clear && getDisplay().isEditing() && isEditorFocused()) {
            return false;//an extension to prevent from editing history when editing matrix
        }
        return super.onKeyClick(view);
    }
}
