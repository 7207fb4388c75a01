/*
 * Drives table mode as a sequence of inputs: f(x), an optional g(x), then the start, end and step
 * values. The calculator evaluates each entry, the view stores it with its result, and advanceStep
 * moves on; after the last step the whole table is computed and shown as the menu. The step field
 * ties onEvaluate, its listeners and advanceStep together.
 */
package app.table.ui2;

import android.view.View;

import calc.ui.menu.BaseMenuFragment;
import app.display.DisplayState;
import app.matrix2.ExprList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.table.TableContract;
import app.solver.Callback;
import app.table.model.TableResult;

import calc.result.Result;
import calc.task.CalcTask;
import calc.token.NumberToken;
import calc.token2.StringToken;

import com.soltavik.calc.casio.v2.R;

import math.config.EvaluateConfig;
import math.eval.Evaluator;

import ui.multibutton.MultiButton;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.MappedByteBuffer;

public class TableFragment extends BaseMenuFragment<TableContract.View2, TableContract.Listener> {
    private static final String TAG = "TableListener";

    /**
     * Index of the input being edited, one of the TableStep values. It goes above STEP_STEP only
     * just before the table is computed, and is -1 only briefly inside onClear.
     */
    private int step = 0;

    private StringIndexOutOfBoundsException pendingError;
    public FileNotFoundException lastError;

    private FileWriter logWriter;

    @Override
    public boolean onUndo() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onCopy() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onRedo() {
        showUnsupported();
        return false;
    }

    @Override
    public void onPaste() {
        showUnsupported();
    }

    protected CalcMode getMode() {
        return CalcMode.TABLE;
    }

    protected MappedByteBuffer mapBuffer() {
        return null;
    }

    @Override
    public boolean onButtonClick(View v) {
        switch (displayState) {
            default:
                break;
        }
        if (isLocked()) {
            // only the clear button is handled while locked
            return v.getId() == R.id.btn_clear && onClear();
        }
        // A MultiButton without an action of its own (S<->D switching g(x), ...) and other views
        // go to the default handling.
        if (v instanceof MultiButton) {
            // When the button performs its own action, the method skips the parent and returns
            // false below.
            if (!((MultiButton) v).performAction()) {
                return super.onButtonClick(v);
            }
        } else {
            // The parent's return value is dropped, so views that are not MultiButtons always
            // return false.
            super.onButtonClick(v);
        }
        return false;
    }

    @Override
    public boolean onToggleClick() {
        // Flips whether g(x) is part of the table; advanceStep reads this flag to decide whether
        // to skip STEP_GX.
        calculator.getSettingsStore().setTableUseGx(!calculator.getSettingsStore().isTableUseGx());
        updateDisplay();
        return false;
    }

    @Override
    protected void updateInput() {
        super.updateInput();
        ExprList currentInput = currentInput();
        // currentInput is null for step values outside 0 to 4, so no prompt is shown then.
        if (currentInput != null) {
            view.setSecondaryExpression(currentInput);
        }
    }

    private ExprList currentInput() {
        switch (step) {
            case TableStep.STEP_FX:
                return new ExprList(new StringToken("f(x)="));
            case TableStep.STEP_GX:
                return new ExprList(new StringToken("g(x)="));
            case TableStep.STEP_START:
                return new ExprList(new StringToken("Start?"));
            case TableStep.STEP_END:
                return new ExprList(new StringToken("End?"));
            case TableStep.STEP_STEP:
                return new ExprList(new StringToken("Step?"));
            default:
                return null;
        }
    }

    @Override
    protected Mode getCalcMode() {
        return getMode();
    }

    @Override
    public boolean onClear() {
        // Clear on an empty input restarts the sequence: with step at -1, advanceStep brings it to
        // STEP_FX and reloads the stored f(x) expression. A non-empty input goes to the parent's
        // clear.
        if (exprList.size() == 0) {
            step = -1;
            advanceStep();
            view.setSectionsVisible(true, false);
            setDisplayState(DisplayState.NORMAL);
            return true;
        }
        return super.onClear();
    }

    @Override
    public boolean onEvaluate(CalcTask.ResultListener... listeners) {
        // Reached once advanceStep has moved past STEP_STEP, e.g. step 5 after the step value is
        // stored; calculator.onComputed then turns the entered values into a table.
        if (step > TableStep.STEP_STEP) {
            Callback<TableResult> mResultListener = new Callback<TableResult>() {
                @Override
                public void onResult(TableResult result) {
                    view.show();
                    view.setMenu(result);
                    // Setting step back to STEP_FX means a later evaluation takes the f(x) branch
                    // again.
                    step = 0;
                    displayState = DisplayState.EVAL_RESULT;
                }

                @Override
                public void onError(Exception e) {
                    // On failure step is left as it was, so the same stage can be evaluated again.
                    TableFragment.this.showError(e);
                    view.show();
                }
            };
            view.dismiss();
            calculator.onComputed(mResultListener);
            return true;
        }

        CalcTask.ResultListener resultListener = new CalcTask.ResultListener() {
            @Override
            public void onValue(Result value) {
                onNode(value.getInput());
            }

            @Override
            public void onNode(ExprList result) {
                // The typed expression is copied before the clear below empties exprList, then
                // paired with the result under the current step.
                view.setEntry(step, exprList.copy(), result.copy());
                exprList.clear();
                view.show();
                updateInput();
                // advanceStep comes last because it changes step and reloads exprList, and the
                // entry for the finished step must already be stored.
                advanceStep();
            }

            @Override
            public void onError(Exception e) {
                showError(e);
                view.show();
            }
        };
        switch (step) {
            case TableStep.STEP_FX:
            case TableStep.STEP_GX: {
                // An empty f(x) or g(x) input is evaluated as the number 0.
                if (exprList.size() == 0) {
                    setInput(new ExprList(new NumberToken(0)));
                }
                // The function steps use the config returned by keepVariables("x"), while start,
                // end and step go through the plain evaluate call.
                EvaluateConfig config = calculator.getEvaluateConfig().keepVariables("x");
                calculator.evaluateWith(exprList, resultListener, config);
                return true;
            }
            default: {
                // The view is dismissed before a start, end or step value is evaluated; onNode or
                // onError shows it again.
                view.dismiss();
                calculator.evaluate(exprList, resultListener);
                return true;
            }
        }
    }

    private void advanceStep() {
        step++;
        // g(x) is skipped when it is turned off
        if (!calculator.getSettingsStore().isTableUseGx()
                && step == TableStep.STEP_GX) {
            // E.g. with g(x) off, leaving f(x) moves step from 0 to 1 and then straight on to 2,
            // Start.
            step++;
        }
        if (currentInput() != null) {
            view.setSecondaryExpression(currentInput());
        }
        view.clear();
        // Whatever was stored earlier for the new step is loaded into the input, so returning to a
        // stage shows its previous entry.
        setInput(view.getState().getExpr(step));
        view.setMenu(exprList);
        view.setDisplayOptions(exprList.size());
        view.setDisplayOptions(exprList.size());
        view.onRefresh();
        // Once past the last step, the table is computed straight away through the first branch of
        // onEvaluate.
        if (step > TableStep.STEP_STEP) {
            onEvaluate();
        }
    }

    /**
     * The order of these values matters: advanceStep moves step up by one, and onEvaluate treats
     * any value above STEP_STEP as meaning that all inputs have been entered.
     */
    public static class TableStep {
        public static final int STEP_FX = 0;
        public static final int STEP_GX = 1;
        public static final int STEP_START = 2;
        public static final int STEP_END = 3;
        public static final int STEP_STEP = 4;
        public NoSuchFieldException parseError;
        public InputStreamReader reader;
        private StringBuilder buffer;

        private Exception createException() {
            return null;
        }

        private ByteArrayInputStream openStream() {
            return null;
        }

        protected Appendable getAppendable() {
            return null;
        }

        protected CharArrayWriter getCharWriter() {
            return null;
        }
    }
}
