/*
 * Drives the step-by-step display of a solver result on a MatrixPresenter host. After attach
 * supplies the host and its presenter, setResult clears the shown solution, stores the result,
 * resets the counter and has the subclass's showStep draw step 0. Clicks then move the flow:
 * equals advances and redraws, the s-to-d button converts the shown value through solve(), and
 * clear leaves solve mode.
 */
package app.matrix.solver;

import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.display.DisplayState;
import app.matrix.presenter.MatrixPresenter;
import calc.result.ExpressionResult;
import calc.result.Result;
import calc.result.RootsResult;
import calc.result.VectorResult;
import calc.task.AbstractListener;
import com.soltavik.calc.casio.v2.R;
import fraction.FractionResult;
import math.config.EvaluateConfig;

import java.io.FilterWriter;
import java.io.StringReader;

public abstract class SolveResultHandler<T> implements View.OnClickListener {
    private static final String TAG = "BaseSolveResultHandler";
    protected MatrixPresenter host;
    protected T result;
    private int index;
    /**
     * Reset to 0 by setResult and raised on each equals press with no upper bound, so showStep
     * must cope with steps past its last one.
     */
    private Integer clickCount = 0;
    /**
     * Value on screen at the current step; null when a step shows only a message, and then solve()
     * only flips fraction mode.
     */
    private Result solution;
    private AppDelegate.DelegateHost presenter;

    public T getResult() {
        return result;
    }

    // Switches the shown solution between its exact and decimal form.
    private void solve() {
        if (solution == null) {
            presenter.getSettingsStore().setFractionMode(!presenter.getSettingsStore().isFractionMode());
            host.refresh();
            return;
        }
        // A VectorResult with at least one vector goes to the presenter as its listener instead of
        // being converted; an empty one falls through.
        if (solution instanceof VectorResult && !((VectorResult) solution).getVectors().isEmpty()) {
            presenter.setListener((VectorResult) solution);
            return;
        }
        // Tries the exact form first; if toFraction yields null, the mode toggle below runs
        // instead.
        if (solution instanceof FractionResult) {
            Result newSolution = solution.toFraction(presenter.getSettingsStore(), presenter.getEvaluateConfig());
            if (newSolution != null) {
                host.getDisplay().showResult(newSolution);
                this.setSolution(newSolution);
                return;
            }
        }
        // Flipped before the type checks so they read the new mode: with fraction mode on, a press
        // turns it off and an ExpressionResult is shown through toDecimal.
        presenter.getSettingsStore().setFractionMode(!presenter.getSettingsStore().isFractionMode());
        host.refresh();
        if (solution instanceof ExpressionResult) {
            host.getDisplay().showResult(presenter.getSettingsStore().isFractionMode() ? solution
                    : solution.toDecimal(presenter.getSettingsStore(), presenter.getEvaluateConfig()));
            return;
        }
        if (solution instanceof RootsResult) {
            if (!presenter.getSettingsStore().isFractionMode()) {
                host.getDisplay().showResult(solution.toDecimal(presenter.getSettingsStore(), presenter.getEvaluateConfig()));
            } else {
                host.getDisplay().showResult(solution.toSymbolic(presenter.getSettingsStore(), presenter.getEvaluateConfig()));
            }
            return;
        }
        // Any other result type is evaluated again from its input, and the listener below puts the
        // outcome on screen.
        EvaluateConfig config = presenter.getEvaluateConfig().copy();
        AbstractListener listener = new AbstractListener() {
            @Override
            public void onValue(Result value) {
                host.getDisplay().showResult(value);
                host.getDisplay().updateResultView();
                host.getDisplay().hideProgress();
                host.getDisplay().setEditable(false);
            }

            @Override
            public void onError(Exception e) {
                // On failure only the progress indicator is hidden; the previous result stays
                // shown.
                host.getDisplay().hideProgress();
            }
        };
        host.getPresenter().evaluateWith(solution.getInput(), listener, config);
    }


    /**
     * Called with 0 by setResult and with 1, 2, and so on by later equals presses.
     */
    public abstract void showStep(int step);


    /**
     * Must run before setResult or any click, since host and presenter are used without null
     * checks.
     */
    public void attach(MatrixPresenter matrixPresenter) {
        this.presenter = matrixPresenter.getPresenter();
        this.host = matrixPresenter;
    }

    protected void setSolution(Result solution) {
        this.solution = solution;
        host.showSolution(solution);
    }

    /**
     * The old solution is cleared and the counter reset before prepareView enters solve mode, so
     * step 0 of the new result is what appears. Overrides call this first.
     */
    public void setResult(T result) {
        this.setSolution((Result) null);
        this.result = result;
        clickCount = 0;
        prepareView();
        showStep(clickCount);
    }


    public void clearResult() {
        this.result = null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    protected void prepareView() {
        host.enterSolveMode();
        host.getDisplay().setBusy(false);
    }

    /**
     * Inverse of prepareView; subclasses call it once their steps run out.
     */
    protected void showEvalResult() {
        host.getDisplay().setBusy(true);
        host.exitSolveMode();
        host.setDisplayState(DisplayState.EVAL_RESULT);
    }

    public int getIndex() {
        return this.index;
    }

    protected StringReader getInputReader() {
        return null;
    }

    protected FilterWriter getOutputWriter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_s_to_d://switch between fraction and decimal
                solve();
                break;
            case R.id.btn_graph:
                host.onCopy();
                break;
            // Incremented before drawing, so the first press shows step 1, as setResult already
            // drew step 0.
            case R.id.btn_equals:
                clickCount++;
                showStep(clickCount);
                break;
            // Leaves solve mode without resetting clickCount; the next setResult resets it.
            case R.id.btn_clear:
                showEvalResult();
                break;
        }
    }
}
