/*
 * Runs the statistics screen on top of the matrix screen. It tracks the current StatMode and saves
 * it in instance state under "stat_mode". It switches between editing the data table
 * (getStatState().isEditing()) and showing a result, and the back, clear, delete and close
 * handlers act differently while editing. calc1Var, calc2Var and calcRegression each commit
 * pending input first, then run a calculation through the presenter cast to ControllerActions. On
 * success each leaves edit mode, shows the result and keeps it as lastResult for later conversion.
 * createConfig stamps the current mode into every EvaluateConfig, so the evaluation matches the
 * chosen statistics type.
 */
package app.stat.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calculator.presenter.AppDelegate.ActionBarHost;
import app.calculator.presenter.AppDelegate.DelegateHost;
import app.display.DisplayState;
import app.solve.SolveContract.Host;
import app.solve.SolveContract.View2;
import app.calc.matrix.MatrixFragment;
import app.mode.CalcMode;
import app.mode.Mode;
import app.stats.Presenter.ControllerActions;
import app.stats.Presenter.ViewContract;
import app.stats.StatEvaluator;
import app.stat.model.StatMode;
import calc.ui.menu.ModeKeyboardHolder;
import math.config.EvaluateConfig;
import calc.result.Result;
import calc.result.SimpleResult;
import calc.task.AbstractListener;
import app.util.ResultFactory;
import app.matrix2.ExprList;
import calc.token2.StringToken;
import app.matrix.variable.MatrixVariable;
import app.token.stat.StatTokens;

import com.soltavik.calc.casio.v2.R;

public class StatFragment extends MatrixFragment implements StatView {
    /**
     * Starts as SINGLE_VAR until state is restored or a type is chosen; it is read by
     * createConfig, initInput and the saved state.
     */
    private StatMode mode = StatMode.SINGLE_VAR;

    @Override
    public View2 getStatView() {
        return getStatState();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // A frequency preference change while editing rebuilds the table for the current mode,
        // which adds or removes the frequency column. The key is matched by suffix, not by
        // equality.
        if (getStatState().isEditing() && key.endsWith(getMatrixHost().formatString(R.string.key_pref_stat_frequency))) {
            setStatType(mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the enum name; onRestoreInstanceState reads it back under the same key with
        // valueOf.
        outState.putString("stat_mode", mode.name());
    }

    @Override
    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_stat, menu);
    }

    @Override
    public void applyStatType(StatMode mode) {
        // Only stores the mode; setStatType also rebuilds and shows the data table.
        this.mode = mode;
    }

    @Override
    protected Mode getScreenType() {
        return CalcMode.STAT;
    }

    @Override
    public boolean handleBack() {
        // While editing with pending input, Back commits the value, leaves edit mode and consumes
        // the event; any other case falls through to the matrix behaviour.
        if (getStatState().isEditing()) {
            if (hasPendingInput()) {
                commitInput();
                getStatState().setEditMode(false);
                return true;
            }
        }
        return super.handleBack();
    }

    @Override
    public boolean handleClear() {
        // While editing with pending input, Clear removes the current row (deleteRow commits
        // first) and consumes the event.
        if (getStatState().isEditing()) {
            if (hasPendingInput()) {
                deleteRow();
                return true;
            }
        }
        return super.handleClear();
    }

    /**
     * Cleared while a cell's value shows (the return from Settings; the AC key does nothing then):
     * the data table stays open.
     */
    @Override
    public boolean onClearAll() {
        // Captured before the super call so that the table's edit mode can be switched back on
        // after it. The method always returns false.
        boolean table = getStatState().isEditing() && isEditorFocused();
        super.onClearAll();
        if (table) getStatState().setEditMode(true);
        return false;
    }

    @Override
    public Host getEvaluator() {
        return getStatCalculator();
    }

    @Override
    protected ResultFactory createCallbackFactory() {
        // While editing, the matrix screen's factory is used; otherwise input is evaluated by
        // StatEvaluator's shared instance through evaluateList.
        if (getStatState().isEditing()) {
            return super.createCallbackFactory();
        }
        return new ResultFactory() {
            @Override
            public Result create(ExprList input, EvaluateConfig config) {
                return StatEvaluator.getInstance().evaluateList(input, config);
            }
        };
    }

    @Override
    public void deleteRow() {
        // Committing first means the pending typed value reaches the table before the row is
        // removed.
        commitInput();
        getStatState().onDeleteRow();
    }

    /** Empties the data table of the current statistics type. */
    @Override
    public void deleteAll() {
        // Clears the typed expression, then replaces the data of the current type's table while
        // keeping its column count from getDimensions()[1].
        expression.clear();
        MatrixVariable data = getStatType().isSingleVariable()
                ? StatTokens.singleVariableToken() : StatTokens.pairedVariableToken();
        data.setAssociativity(new app.matrix2.Matrix2(1, data.getDimensions()[1]));
        getStatState().showResult(data);
    }

    @Override
    public void insertRow() {
        commitInput();
        getStatState().onInsertRow();
    }

    @Override
    public void calc1Var() {
        commitInput();
        // The one-variable summary runs asynchronously; the listener below is the only place the
        // result reaches the display.
        getStatCalculator().runSummary(new AbstractListener() {
            @Override
            public void onValue(Result f) {
                getStatState().setEditMode(false);
                setDisplayState(DisplayState.EVAL_RESULT);
                ((View2) display).setLoading(false);
                ((View2) display).showValue(f);
                lastResult = f; // S<->D turns this list's values
                ((View2) display).hideProgress();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ((View2) display).hideProgress();
                // Hides the progress indicator before the error is shown; the edit mode is left as
                // it was.
                showError(e);
            }
        }, createConfig());
    }

    @Override
    public void calc2Var() {
        commitInput();
        // Same flow as calc1Var, but it runs the descriptive calculation instead.
        getStatCalculator().runDescriptive(new AbstractListener() {
            @Override
            public void onValue(Result f) {
                getStatState().setEditMode(false);
                setDisplayState(DisplayState.EVAL_RESULT);
                ((View2) display).setLoading(false);
                ((View2) display).showValue(f);
                lastResult = f; // S<->D turns this list's values
                ((View2) display).hideProgress();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ((View2) display).hideProgress();
                showError(e);
            }
        }, createConfig());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A bundle without the key keeps the current mode. An unknown stored name makes valueOf
        // throw IllegalArgumentException.
        if (!savedInstanceState.containsKey("stat_mode")) return;
        mode = StatMode.valueOf(savedInstanceState.getString("stat_mode"));
    }

    @Override
    public void setStatType(StatMode statType) {
        applyStatType(statType);
        View2 statState = getStatState();
        statState.setEditMode(true);
        MatrixVariable data;
        // getStatType() returns the mode that applyStatType has just set.
        boolean singleVar = getStatType().isSingleVariable();
        // The frequency setting adds one column: single-variable tables get 1 column, or 2 with
        // frequency, and paired tables get 2, or 3 with frequency. For example, a paired 5×2 table
        // with frequency on is resized to 5×3.
        boolean descriptiveOnly = getMatrixHost().getSettingsStore().isStatFrequency();
        if (singleVar) {
            data = StatTokens.singleVariableToken();
            int[] dims = data.getDimensions();
            if (descriptiveOnly) {
                // The table is resized only when the column count differs, and the row count
                // dims[0] is kept.
                if (dims[1] != 2) {
                    data.getMatrix().resize(dims[0], 2);
                }
            } else {
                if (dims[1] != 1) {
                    data.getMatrix().resize(dims[0], 1);
                }
            }
        } else {
            data = StatTokens.pairedVariableToken();
            int[] dims = data.getDimensions();
            if (descriptiveOnly) {
                if (dims[1] != 3) {
                    data.getMatrix().resize(dims[0], 3);
                }
            } else {
                if (dims[1] != 2) {
                    data.getMatrix().resize(dims[0], 2);
                }
            }
        }

        // The table is shown in edit mode with loading cleared, so the screen is in the result
        // state rather than evaluating.
        statState.showResult(data);
        statState.setLoading(false);
        setDisplayState(DisplayState.EVAL_RESULT);
    }

    @Override
    public boolean isBackEnabled() {
        // Back is disabled for the whole time the data table is being edited.
        if (getStatState().isEditing()) {
            return false;
        }
        return super.isBackEnabled();
    }

    @Override
    protected void initInput() {
        super.initInput();
        // When not editing and nothing is typed, the mode's enum name is shown as the navigation
        // placeholder.
        if (!getStatState().isEditing()) {
            if (getExpression().isEmpty()) {
                getStatState().setNavigationAdapter(new SimpleResult(new ExprList(new StringToken(mode.name()))));
            }
        }
    }

    @Override
    public void calcRegression() {
        commitInput();
        // Same flow as calc1Var, but for regression; its result is what StatExpressionBuilder
        // renders.
        getStatCalculator().runRegression(new AbstractListener() {
            @Override
            public void onValue(Result f) {
                getStatState().setEditMode(false);
                setDisplayState(DisplayState.EVAL_RESULT);
                ((View2) display).setLoading(false);
                ((View2) display).showValue(f);
                lastResult = f; // S<->D turns this list's values
                ((View2) display).hideProgress();
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                ((View2) display).hideProgress();
                showError(e);
            }
        }, createConfig());
    }

    @Override
    public ActionBarHost getController() {
        return getStatState();
    }

    @Override
    public DelegateHost getPresenter() {
        return getStatCalculator();
    }

    @Override
    protected void handleClose() {
        // Closing is ignored while the table is being edited.
        if (getStatState().isEditing()) {
            return;
        }
        super.handleClose();
    }

    @Override
    public EvaluateConfig createConfig() {
        EvaluateConfig config = super.createConfig();
        // Every evaluation config carries the current mode, so each calculation uses the chosen
        // statistics type.
        config.setVariableMode(mode);
        return config;
    }

    public ControllerActions getStatCalculator() {
        // The cast throws ClassCastException if the matrix screen's presenter is not a
        // ControllerActions.
        return (ControllerActions) super.getPresenter();
    }

    public ViewContract getStatState() {
        // The cast throws ClassCastException if the controller is not a ViewContract.
        return (ViewContract) super.getController();
    }

    @Override
    public boolean onViewLongClick(View v) {
        // Dismisses any popup and returns false, leaving the long click unconsumed.
        dismissPopup();
        return false;
    }

    @Override
    public boolean showHistoryMenu(View anchor) {
        // Any failure while building or showing the menu is printed and swallowed; the method
        // returns false either way.
        try {
            StatMenuBuilder menuBuilder = new StatMenuBuilder(this, getMatrixHost());
            menuBuilder.show(anchor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean showOptionsMenu(View anchor) {
        // The options menu is the same STAT menu as the history menu.
        return showHistoryMenu(anchor);
    }

    @Override
    protected ModeKeyboardHolder createActionMode(View anchor) {
        return new StatMenuClickListener(this, anchor);
    }

    @Override
    protected boolean isDeleteBlocked(View view) {
        // The delete key stays usable while editing with pending input; every other case follows
        // the matrix rules.
        if (view.getId() == R.id.btn_delete) {
            if (getStatState().isEditing() && hasPendingInput()) {
                return false;
            }
        }
        return super.isDeleteBlocked(view);
    }

    @Override
    public StatMode getStatType() {
        return mode;
    }

    /**
     * The keyboard attaches this controller before the mode's data table is installed; until then
     * the display is the previous mode's, which has no table to update.
     */
    @Override
    public void updateDisplay() {
        if (getDisplay() instanceof View2) super.updateDisplay();
    }

    /** The table has the focus (the arrows move between cells) while the chosen cell shows its value. */
    @Override
    protected boolean isEditorFocused() {
        return isResultShown();
    }

    /** Input is pending when typed since a cell was chosen or entered (which shows its value). */
    @Override
    protected boolean hasPendingInput() {
        return super.hasPendingInput() && !isResultShown();
    }

    /** SHIFT 1 opens the STAT menu, as on the calculator. */
    @Override
    public boolean handleKey(int id) {
        // The key is consumed: onShiftKey(null) runs first, then the menu opens anchored at the 1
        // key.
        if (id == R.id.btn_one && isShiftEnabled()) {
            onShiftKey(null);
            showOptionsMenu(getActivity().findViewById(R.id.btn_one));
            return true;
        }
        return super.handleKey(id);
    }
}
