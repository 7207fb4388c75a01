/*
 * Connects one AppCompatActivity to two hosts: an action bar host that shows results and errors,
 * and a view holder for input. The constructor loads settings and then attaches itself to both
 * hosts. Evaluation requests go through runTask, which stops the one pending task before starting
 * a new AsyncCalcTask, while solveEquation starts a LegacyCalcTask instead. Failures are turned
 * into localized text by describeException and shown on the action bar host. Each config read
 * rebuilds EvaluateConfig from the activity and stores it in the settings field.
 */
package app.calculator.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import calc.token.NumberToken;
import calc.token2.StringToken;
import calc.token2.Token;
import app.mode.Mode;
import app.dialog.DecimalFormatDialog;
import app.dialog.RootsFragment;
import app.matrix2.ExprList;
import app.expression.ExpressionConverter;
import graph.model.GraphList;
import math.config.EvaluateConfig;
import app.math.core.EvalException;
import app.math.core.MathException;
import calc.error.EmptyInputException;
import app.math.core.error.EmptyPlaceException;
import calc.error.UnbalancedParenException;
import app.math.core.error.ParseError;
import calc.error.SyntaxError;
import math.eval.MathEvaluator;
import calc.result.Result;
import calc.result.VectorResult;
import calc.build.ExpressionBuilder;
import calc.task.AsyncCalcTask;
import calc.task.CalcTask;
import calc.task.LegacyCalcTask;
import app.util.ResultFactory;
import app.settings3.SettingsStore;
import app.ui.ConstantsFragment;
import app.ui.ConversionFragment;
import unit.converter.error.ConversionErrorMessages;
import unit.converter.error.ConversionException;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;
import com.soltavik.calc.casio.v2.document.DocumentActivity;
import com.soltavik.calc.casio.v2.graph.GraphActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.latex.parser.LatexParser;

public class CalculatorPresenter implements AppDelegate.DelegateHost {
    private static final String TAG = "CalculatorPresenter";
    protected final android.support.v7.app.AppCompatActivity activity;
    protected final SettingsStore viewModel;
    private final AppDelegate.ViewHolder store;
    /**
     * Holds the config last built by loadSettings or applySettings; each of those calls overwrites
     * it.
     */
    protected EvaluateConfig settings;
    /**
     * Not final because setActionBarHost can replace the host after construction.
     */
    protected AppDelegate.ActionBarHost view;
    /**
     * task currently running, need wait or cancel it
     */
    private CalcTask pendingTask;
    /**
     * Read when a constant is picked, not when the picker opens, so a later setCallback also
     * redirects picks from a dialog that is already open.
     */
    private CalcTask.ResultListener listener;
    /**
     * The presenter only hands this stack out through getMenuStack; callers push and pop it.
     */
    private final java.util.Stack<calc.ui.menu.BaseMenuFragment> menuStack = new java.util.Stack<>();

    /**
     * viewModel and settings are both filled in before the presenter attaches itself to either
     * host.
     */
    public CalculatorPresenter(android.support.v7.app.AppCompatActivity activity, AppDelegate.ActionBarHost view,
                               AppDelegate.ViewHolder viewHolder) {
        this.activity = activity;
        this.view = view;
        this.store = viewHolder;
        viewModel = SettingsStore.create(activity);
        loadSettings();
        view.attachDelegate(this);
        viewHolder.attachHost(this);
    }

    /**
     * cancel the task that is running (if it is null, cancel nothing)
     */
    private void cancelPendingTask() {
        // Null before the first evaluation, so there is then nothing to stop.
        if (pendingTask != null) {
            pendingTask.stop();
        }
    }

    @Override
    public EvaluateConfig getEvaluateConfig() {
        // Builds a fresh config on every call through loadSettings rather than returning the
        // cached field.
        return loadSettings();
    }

    @Override
    public String formatString(int id, Object... args) {
        return activity.getString(id, args);
    }

    @Override
    public void showDialogFragment(android.support.v4.app.DialogFragment delegate) {
        // The tag is the fragment's class name, so each dialog type gets its own tag in the
        // fragment manager.
        delegate.show(activity.getSupportFragmentManager(), delegate.getClass().getName());
    }

    @Override
    public void setActionBarHost(AppDelegate.ActionBarHost host) {
        // Re-attaches to the view holder as well as the new host, so both point at this presenter
        // again.
        this.view = host;
        this.view.attachDelegate(this);
        store.attachHost(this);
    }

    @Override
    public void setMode(Mode mode) {
        // Mode switching exists only on MainActivity; in any other activity this call does
        // nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).switchMode(mode, true);
        }
    }

    @Override
    public void showDecimalFormatDialog(ExprList expression) {
        // Fixed sample value the format dialog previews when the expression is not a single
        // constant.
        NumberToken outputValue = new NumberToken(1231.1234567891124d);
        if (ExpressionBuilder.isSingleConstant(expression)) {
            // The cast relies on isSingleConstant having confirmed that element 0 is a
            // NumberToken.
            outputValue = (NumberToken) expression.get(0);
        }

        DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(outputValue);
        dialog.show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    @Override
    public void evaluate(ExprList expression, CalcTask.ResultListener listener) {
        evaluateWith(expression, listener, loadSettings());
    }

    @Override
    public void evaluateWith(ExprList expression, CalcTask.ResultListener listener, EvaluateConfig settings) {
        // The factory runs MathEvaluator.evaluateDefault with whatever config the task passes it.
        runTask(expression, new ResultFactory() {
            @Override
            public Result create(ExprList list, EvaluateConfig config) {
                return MathEvaluator.evaluateDefault(list, config);
            }
        }, settings, listener);
    }

    /**
     * Only one task is tracked: the previous one is stopped and the display dismissed before the
     * new task replaces pendingTask.
     */
    public void runTask(ExprList expression, ResultFactory resultFactory, EvaluateConfig config, CalcTask.ResultListener listener) {
        cancelPendingTask();
        view.dismiss();
        pendingTask = new AsyncCalcTask(this, config, resultFactory, listener);
        pendingTask.evaluate(expression);
    }

    @Override
    public void evaluateWithFactory(ExprList expression, ResultFactory resultFactory, CalcTask.ResultListener listener) {
        runTask(expression, resultFactory, loadSettings(), listener);
    }

    @Override
    public void showConstants(ConstantsFragment.ConstantListener target) {
        // Opens ConversionFragment, not ConstantsFragment, with the target as its listener.
        showDialogFragment(ConversionFragment.newInstance(target));
    }

    @Override
    public void setListener(VectorResult vector) {
        // Shows the vector in a RootsFragment under the tag "MathJaxFragment".
        RootsFragment.newInstance(vector, activity).show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void setCallback(CalcTask.ResultListener listener) {
        this.listener = listener;
        // The picked constant is wrapped as a one-token ExprList and sent to onNode; when the
        // stored listener is null the pick is ignored.
        ConstantsFragment fragment = ConstantsFragment.newInstance(new ConstantsFragment.ConstantListener() {
            @Override
            public void onConstantSelected(Token constant) {
                if (CalculatorPresenter.this.listener != null) {
                    ExprList exprList = new ExprList();
                    exprList.add(constant);
                    CalculatorPresenter.this.listener.onNode(exprList);
                }
            }
        });

        // The analytics event is logged before the dialog is shown, each time the picker opens.
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());

        showDialogFragment(fragment);
    }

    @Override
    public void launchGraph(GraphList list) {
        GraphActivity.start(activity, list);
    }

    @Override
    public void startActivityOfType(java.lang.Class<? extends Activity> clazz) {
        try {
            // Only the document and unit converter screens log an analytics event; any other class
            // starts without one.
            if (clazz.equals(DocumentActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_document", new Bundle());
            } else if (clazz.equals(ConverterActivity.class)) {
                FirebaseAnalytics.getInstance(activity).logEvent("action_open_unit_converter", new Bundle());
            }

            Intent intent = new Intent(activity, clazz);
            // Request code 0; an ActivityNotFoundException is printed and swallowed, so the caller
            // sees no failure.
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportException(Exception error) {
        // A SyntaxError also resets and redraws the input display before the message appears.
        if (error instanceof SyntaxError) {
            view.getInputDisplay().reset();
            view.getInputDisplay().invalidate();
        }
        // The message is shown as a single StringToken on the action bar host.
        view.setDeprecatedMenu(new ExprList(new StringToken(describeException(error))));
    }

    @Override
    public void setTitle(String expression) {
        Log.d(TAG, "onFinishWithExpr() called with: expression = [" + expression + "]");
        // Returns the expression to the caller under EXTRA_RETURN_RESULT with RESULT_OK and then
        // closes this activity.
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, expression);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void putExpression(String expression, String type) {
        try {
            ExprList list;
            // A type of "latex" in any letter case goes to LatexParser; null or any other type
            // goes to ExpressionConverter.
            if (type != null && type.equalsIgnoreCase("LaTeX")) {
                list = new LatexParser().parse(expression);
            } else {
                list = ExpressionConverter.parse(expression);
            }
            // The holder and the action bar host get the same list; on any exception it is printed
            // and the rest is skipped, so a parse failure leaves both displays unchanged.
            getViewHolder().setMenu(list);
            getActionBarHost().setMenu(list);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String[] getStrings(int stringResId) {
        return activity.getResources().getStringArray(stringResId);
    }

    @Override
    public String describeException(Exception exeption) {
        // The checks run in order and the first match wins, so an exception matching several of
        // these types gets the earliest message.
        String msg = "";
        if (exeption instanceof MathException) {
            msg = activity.getString(R.string.math_error) + ": " + exeption.getMessage();
        } else if (exeption instanceof ParseError) {
            msg = activity.getString(R.string.syntax_error);
        } else if (exeption instanceof EmptyPlaceException) {
            msg = activity.getString(R.string.empty_place);
        } else if (exeption instanceof UnbalancedParenException) {
            msg = activity.getString(R.string.non_balance_bracket);
        } else if (exeption instanceof EmptyInputException) {
            msg = activity.getString(R.string.input_empty);
        } else if (exeption instanceof EvalException) {
            // Not taken from string resources, so this text is the same in every locale.
            msg = "Variable ERROR";
        } else if (exeption instanceof SyntaxError) {
            msg = activity.getString(R.string.syntax_error);
        } else if (exeption instanceof ConversionException) {
            ConversionErrorMessages errorMessages = ConversionErrorMessages.create();
            msg = errorMessages.getErrorMessage((ConversionException) exeption, activity);
        } else if (exeption != null && exeption.getMessage() != null && !exeption.getMessage().equals("")) {
            msg = activity.getString(R.string.unknown_error) + exeption.getMessage();
        } else {
            msg = activity.getString(R.string.invalid_input);
        }
        return msg;
    }

    @Override
    public void applySettings() {
        // Rereads the config and clears both the action bar host and the view holder.
        this.settings = EvaluateConfig.fromContext(activity);
        view.clear();
        store.clear();
    }

    @Override
    public void solveEquation(ExprList list, CalcTask.ResultListener listener) {
        // Stops any running task just as runTask does, but evaluates through a LegacyCalcTask,
        // which takes no result factory.
        cancelPendingTask();
        pendingTask = new LegacyCalcTask(this, loadSettings(), listener);
        pendingTask.evaluate(list);
    }

    @Override
    public AppDelegate.ActionBarHost getActionBarHost() {
        return view;
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(activity, SettingsActivity.class);
        FirebaseAnalytics.getInstance(activity).logEvent("open_setting", new Bundle());
        // Request code 1001 identifies the settings result when it returns to the activity.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public android.support.v7.app.AppCompatActivity getActivity() {
        return activity;
    }

    @Override
    public AppDelegate.ViewHolder getViewHolder() {
        return store;
    }

    @Override
    public SettingsStore getSettingsStore() {
        return getViewModel();
    }

    @Override
    public boolean isKeyboardShown() {
        // Keyboard visibility is read from the view holder.
        return store.isVisible();
    }

    protected EvaluateConfig loadSettings() {
        this.settings = EvaluateConfig.fromContext(activity);
        return settings;
    }

    @Override
    public java.util.Stack<calc.ui.menu.BaseMenuFragment> getMenuStack() {
        return menuStack;
    }

    public SettingsStore getViewModel() {
        return viewModel;
    }
}
