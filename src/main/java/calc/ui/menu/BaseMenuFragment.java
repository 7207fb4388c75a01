package calc.ui.menu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.core.KeyboardController;
import app.display.DisplayState;
import app.display2.DisplayInfo;
import app.expr.VariableStore;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import app.history2.HistoryStore;
import app.keyboard.button.ButtonMode;
import app.term.function.Function;
import app.matrix2.ExprList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.operator.OperatorFactory2;
import app.settings3.NumberFormatSettings;
import app.util.ResultFactory;
import calc.node.NodeFactory;
import calc.result.Result;
import calc.task.CalcTask;
import calc.token.TokenFactory;
import calc.token2.Token;
import math.config.EvaluateConfig;
import ui.multibutton.MultiButton;

import com.soltavik.calc.casio.v2.R;

/**
 * Keyboard controller of the compute mode and base of every mode's controller (also known as
 * app.core.BaseMenuFragment). It keeps the expression being typed and the cursor, turns keys into
 * tokens, evaluates through the delegate (the presenter), shows input and result on the display
 * (V), keeps Ans, the memory M and the variables, and browses the mode's history.
 * The fields tokens, items, input and exprList are the same list as expression.
 */
public class BaseMenuFragment<V extends AppDelegate.ActionBarHost, H extends AppDelegate.DelegateHost>
        extends Fragment implements KeyboardController {

    protected final ExprList expression = new ExprList();
    protected final ExprList tokens = expression;
    protected final ExprList items = expression;
    protected final ExprList input = expression;
    protected final ExprList exprList = expression;
    protected V display;
    protected V displayHost;
    protected V view;
    protected H delegate;
    protected H host;
    protected H calculator;
    protected DisplayState displayState = DisplayState.NORMAL;
    protected DisplayState state = DisplayState.NORMAL;
    protected Result lastResult;
    protected int cursor;
    private ButtonMode buttonMode = ButtonMode.NORMAL;
    /** set by STO (shift + RCL): the next variable key stores instead of inserting */
    private boolean storeRequested;
    private HistoryManager history;

    // ---- wiring ----

    @Override
    @SuppressWarnings("unchecked")
    public void setDelegate(AppDelegate.DelegateHost listener) {
        delegate = host = calculator = (H) listener;
        if (listener != null) {
            display = displayHost = view = (V) listener.getActionBarHost();
            onBind(listener);
            updateDisplay();
        }
    }

    public void onBind(AppDelegate.DelegateHost delegateHost) {
    }

    public void onAttach(AppDelegate.DelegateHost c) {
        setDelegate(c);
    }

    public V getDisplay() {
        return display;
    }

    public V getDisplayHost() {
        return display;
    }

    protected Mode getMode() {
        return CalcMode.COMPUTE;
    }

    @Override
    public HistoryStore<HistoryEntry> getHistory() {
        if (history == null && getContext() != null) history = new HistoryManager(getContext(), getMode());
        return history;
    }

    /** The settings this mode evaluates with (createSettings, which a mode may adjust). */
    protected EvaluateConfig getCalculatorConfig() {
        return createSettings();
    }

    public EvaluateConfig getEvaluateConfig() {
        return getCalculatorConfig();
    }

    public EvaluateConfig getConfig() {
        return getCalculatorConfig();
    }

    protected NumberFormatSettings getFormatSettings() {
        return delegate != null ? (NumberFormatSettings) delegate.getAppCompatHelper() : null;
    }

    // ---- expression and cursor ----

    @Override
    public ExprList getExpression() {
        return expression;
    }

    @Override
    public void setExpression(ExprList newExpression) {
        if (newExpression != expression) {
            ExprList copy = newExpression == null ? new ExprList() : new ExprList(newExpression);
            expression.clear();
            expression.addAll(copy);
        }
        cursor = expression.size();
        updateDisplay();
    }

    public void setInput(ExprList list) {
        setExpression(list);
    }

    private int cursorIndex() {
        if (display != null && display.getInputDisplay() != null) {
            cursor = display.getInputDisplay().getCursorIndex();
        }
        return Math.max(0, Math.min(cursor, expression.size()));
    }

    private void setCursor(int index) {
        cursor = Math.max(0, Math.min(index, expression.size()));
        if (display != null) display.setDisplayOptions(cursor);
    }

    @Override
    public void insertTokens(Token... newTokens) {
        if (isResultShown()) leaveResult(true);
        int at = cursorIndex();
        for (Token token : newTokens) {
            expression.add(at++, token);
        }
        cursor = at;
        updateDisplay();
    }

    @Override
    public void insertToken(Token token) {
        insertTokens(token);
    }

    /** Inserts an opening and a closing token and leaves the cursor between them. */
    protected void insertPair(Token open, Token close) {
        insertTokens(open, close);
        setCursor(cursor - 1);
    }

    @Override
    public void updateDisplay() {
        if (display == null) return;
        display.setMenu(expression);
        display.setHomeEnabled(!isResultShown());
        display.setDisplayOptions(Math.min(cursor, expression.size()));
    }

    protected void updateExpressionDisplay() {
        updateDisplay();
    }

    @Override
    public void refresh() {
        updateDisplay();
    }

    @Override
    public void setDisplayState(DisplayState displayState) {
        this.displayState = displayState;
        this.state = displayState;
    }

    public void setState(DisplayState state) {
        setDisplayState(state);
    }

    protected boolean isResultShown() {
        return displayState == DisplayState.EVAL_RESULT;
    }

    /** Drops the shown result; keepExpression false also starts a new expression. */
    private void leaveResult(boolean keepExpression) {
        setDisplayState(DisplayState.NORMAL);
        if (display != null) display.setDeprecatedMenu(new ExprList());
        if (!keepExpression) {
            expression.clear();
            cursor = 0;
        } else {
            cursor = expression.size();
        }
    }

    protected void resetResult() {
        setDisplayState(DisplayState.NORMAL);
        if (display != null) display.setDeprecatedMenu(new ExprList());
    }

    /** A digit or a function after a result starts a new expression; an operator continues from Ans. */
    protected void prepareForOperator() {
        if (isResultShown()) {
            leaveResult(false);
            expression.add(VariableStore.variable(VariableStore.ANS));
            cursor = expression.size();
        }
    }

    private void insertOperator(Token operator) {
        prepareForOperator();
        insertTokens(operator);
    }

    private void insertValue(Token... values) {
        if (isResultShown()) leaveResult(false);
        insertTokens(values);
    }

    // ---- keys ----

    @Override
    public boolean onKeyClick(View target) {
        if (target instanceof MultiButton && ((MultiButton) target).performAction()) {
            return true;
        }
        return onKeyPress(target);
    }

    /** Handles a key by its id, with the shift state; returns false for keys it does not know. */
    @Override
    public boolean onKeyPress(View target) {
        int id = target.getId();
        boolean shift = buttonMode == ButtonMode.SHIFT;
        if (id != R.id.btn_shift && id != R.id.btn_rcl) resetShift();
        if (storeRequested && isVariableKey(id)) {
            storeRequested = false;
            storeVariable(variableName(id));
            return true;
        }
        switch (id) {
            case R.id.btn_zero: onDigit0(); return true;
            case R.id.btn_one: onDigit1(); return true;
            case R.id.btn_two: onDigit2(); return true;
            case R.id.btn_three: onDigit3(); return true;
            case R.id.btn_four: onDigit4(); return true;
            case R.id.btn_five: onDigit5(); return true;
            case R.id.btn_six: onDigit6(); return true;
            case R.id.btn_seven: onDigit7(); return true;
            case R.id.btn_eight: onDigit8(); return true;
            case R.id.btn_nine: onDigit9(); return true;
            case R.id.btn_decimal_separator: insertValue(TokenFactory.decimal()); return true;
            case R.id.btn_add: insertOperator(OperatorFactory2.plus()); return true;
            case R.id.btn_subtract: insertOperator(OperatorFactory2.subtract()); return true;
            case R.id.btn_multiply: insertOperator(OperatorFactory2.multiply()); return true;
            case R.id.btn_divied: insertOperator(OperatorFactory2.divide()); return true;
            case R.id.btn_power: insertOperator(OperatorFactory2.power()); return true;
            case R.id.btn_square: insertSquare(); return true;
            case R.id.btn_fact: insertFactorial(); return true;
            case R.id.btn_neg: insertValue(OperatorFactory2.negate()); return true;
            case R.id.btn_sqrt: onSqrt(); return true;
            case R.id.btn_open_parentheses: insertValue(NodeFactory.parenOpen()); return true;
            case R.id.btn_closed_parentheses: insertTokens(NodeFactory.parenClose()); return true;
            case R.id.btn_ans: onAnswer(); return true;
            case R.id.btn_delete: onDelete(); return true;
            case R.id.btn_clear: onClearAll(); return true;
            case R.id.btn_left: onMoveLeft(); return true;
            case R.id.btn_right: onMoveRight(); return true;
            case R.id.btn_up: onMoveUp(); return true;
            case R.id.btn_down: onMoveDown(); return true;
            case R.id.btn_equals:
            case R.id.btn_calc: onEqual(); return true;
            case R.id.btn_s_to_d: onToggleSd(); return true;
            case R.id.btn_shift: onShiftKey(target); return true;
            case R.id.btn_rcl:
                if (shift) {
                    storeRequested = true;
                    resetShift();
                } else {
                    onRecall();
                }
                return true;
            case R.id.btn_m_plus: memoryPlus(); return true;
            case R.id.btn_m_minus: memoryMinus(); return true;
            case R.id.btn_m_recall: memoryRecall(); return true;
            case R.id.btn_m_clear: memoryClear(); return true;
            case R.id.btn_eng:
                if (delegate != null) delegate.showDecimalFormatDialog(expression);
                return true;
            default:
                if (isVariableKey(id)) {
                    insertValue(VariableStore.variable(variableName(id)));
                    return true;
                }
                return false;
        }
    }

    private static boolean isVariableKey(int id) {
        return variableName(id) != null;
    }

    private static String variableName(int id) {
        switch (id) {
            case R.id.btn_var_x_2: return VariableStore.VAR_X;
            case R.id.btn_var_y_2: return VariableStore.VAR_Y;
            case R.id.btn_var_r: return VariableStore.VAR_R;
            case R.id.btn_var_s: return VariableStore.VAR_S;
            case R.id.btn_var_t: return VariableStore.VAR_T;
            case R.id.btn_var_u: return VariableStore.VAR_U;
            case R.id.btn_var_v: return VariableStore.VAR_V;
            case R.id.btn_var_z: return VariableStore.VAR_Z;
            default: return null;
        }
    }

    @Override
    public boolean onShiftKey(View target) {
        setButtonMode(buttonMode == ButtonMode.SHIFT ? ButtonMode.NORMAL : ButtonMode.SHIFT);
        return true;
    }

    @Override
    public boolean onAlphaKey(View target) {
        setButtonMode(buttonMode == ButtonMode.ALPHA ? ButtonMode.NORMAL : ButtonMode.ALPHA);
        return true;
    }

    private void resetShift() {
        if (buttonMode != ButtonMode.NORMAL) setButtonMode(ButtonMode.NORMAL);
    }

    private void setButtonMode(ButtonMode mode) {
        buttonMode = mode;
        if (delegate != null && delegate.getViewHolder() != null) {
            delegate.getViewHolder().setButtonMode(mode);
        }
    }

    @Override
    public ButtonMode getButtonMode() {
        return buttonMode;
    }

    @Override
    public boolean isShiftEnabled() {
        return buttonMode == ButtonMode.SHIFT;
    }

    @Override
    public boolean isAlphaEnabled() {
        return buttonMode == ButtonMode.ALPHA;
    }

    public void onDigit0() { insertValue(TokenFactory.zero()); }
    public void onDigit1() { insertValue(TokenFactory.one()); }
    public void onDigit2() { insertValue(TokenFactory.two()); }
    public void onDigit3() { insertValue(TokenFactory.three()); }
    public void onDigit4() { insertValue(TokenFactory.four()); }
    public void onDigit5() { insertValue(TokenFactory.five()); }
    public void onDigit6() { insertValue(TokenFactory.six()); }
    public void onDigit7() { insertValue(TokenFactory.seven()); }
    public void onDigit8() { insertValue(TokenFactory.eight()); }
    public void onDigit9() { insertValue(TokenFactory.nine()); }

    public boolean insertSquare() {
        insertOperator(OperatorFactory2.power());
        insertTokens(TokenFactory.two());
        return true;
    }

    public boolean insertFactorial() {
        insertOperator(OperatorFactory2.factorial());
        return true;
    }

    public boolean insertPercent() {
        insertOperator(OperatorFactory2.percent());
        return true;
    }

    @Override
    public void onSqrt() {
        insertValue(NodeFactory.sqrtOpen());
        insertPair(NodeFactory.termOpenNode(), NodeFactory.sqrtClose());
    }

    @Override
    public void onDelete() {
        if (isResultShown()) {
            leaveResult(true);
            updateDisplay();
            return;
        }
        int at = cursorIndex();
        if (at > 0) {
            expression.remove(at - 1);
            cursor = at - 1;
        }
        updateDisplay();
    }

    @Override
    public void onClear() {
        onClearAll();
    }

    @Override
    public void onClearAll() {
        expression.clear();
        cursor = 0;
        lastResult = null;
        setDisplayState(DisplayState.NORMAL);
        if (display != null) display.setDeprecatedMenu(new ExprList());
        if (getHistory() != null) getHistory().reset();
        updateDisplay();
    }

    @Override
    public void onMoveLeft() {
        if (isResultShown()) {
            leaveResult(true);
            updateDisplay();
            return;
        }
        int at = cursorIndex();
        setCursor(at > 0 ? at - 1 : expression.size());
    }

    @Override
    public void onMoveRight() {
        if (isResultShown()) {
            leaveResult(true);
            setCursor(0);
            updateDisplay();
            return;
        }
        int at = cursorIndex();
        setCursor(at < expression.size() ? at + 1 : 0);
    }

    /** Up shows the previous history entry, down the next one. */
    @Override
    public void onMoveUp() {
        showHistoryEntry(true);
    }

    @Override
    public void onMoveDown() {
        showHistoryEntry(false);
    }

    private void showHistoryEntry(boolean older) {
        HistoryStore<HistoryEntry> store = getHistory();
        if (store == null || store.size() == 0) return;
        HistoryEntry entry = older ? store.previous() : store.next();
        if (entry == null) return;
        setExpression(entry.getInput());
        setDisplayState(DisplayState.EVAL_RESULT);
        if (display != null) {
            display.setDeprecatedMenu(entry.getOutput());
            display.setHomeEnabled(false);
        }
    }

    // ---- evaluation ----

    @Override
    public void onEqual() {
        evaluateAsync();
    }

    public boolean evaluateAsync(CalcTask.ResultListener... listeners) {
        if (delegate == null) return false;
        if (expression.isEmpty()) return false;
        final ExprList input = new ExprList(expression);
        final CalcTask.ResultListener[] extra = listeners;
        delegate.showDialogWithOptions(input, new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                showResult(result);
                updateAnswer(result);
                saveToHistory(result);
                for (CalcTask.ResultListener l : extra) l.onValue(result);
            }

            @Override
            public void onError(Exception exception) {
                handleError(exception);
                for (CalcTask.ResultListener l : extra) l.onError(exception);
            }
        }, getCalculatorConfig());
        return true;
    }

    /** Shows a result in the output line and keeps it for S<->D and Ans. */
    public void showResult(Result result) {
        lastResult = result;
        setDisplayState(DisplayState.EVAL_RESULT);
        if (display != null) {
            display.setHomeEnabled(false);
            display.setDeprecatedMenu(result.toExpression(getFormatSettings()));
        }
    }

    protected void updateAnswer(Result result) {
        ExprList previous = VariableStore.lookup(VariableStore.ANS);
        if (previous != null) VariableStore.store(VariableStore.PRE_ANS, previous);
        VariableStore.store(VariableStore.ANS, result.toExpression(getFormatSettings()));
    }

    protected void saveToHistory(Result result) {
        HistoryStore<HistoryEntry> store = getHistory();
        if (store == null) return;
        store.add(new HistoryEntry(new ExprList(expression), result.toExpression(getFormatSettings()), getMode()));
        store.reset();
    }

    protected void handleError(Exception error) {
        showError(error);
    }

    /** Shows the error; a syntax error puts the cursor back on the token it names. */
    public void showError(Exception error) {
        setDisplayState(DisplayState.NORMAL);
        if (delegate != null) delegate.reportException(error);
        int at = errorIndex(error);
        if (at >= 0) setCursor(at);
        updateDisplay();
    }

    private int errorIndex(Exception error) {
        if (error instanceof calc.error.SyntaxError) {
            Token token = ((calc.error.SyntaxError) error).getToken();
            if (token != null) {
                for (int i = 0; i < expression.size(); i++) {
                    if (expression.get(i) == token) return i + 1;
                }
            }
        }
        return -1;
    }

    @Override
    public boolean onToggleSd() {
        if (lastResult == null || delegate == null) {
            return false;
        }
        Result toggled = lastResult.isDecimal()
                ? lastResult.toSymbolic(getFormatSettings(), getCalculatorConfig())
                : lastResult.toDecimal(getFormatSettings(), getCalculatorConfig());
        if (toggled != null) showResult(toggled);
        return true;
    }

    @Override
    public boolean onToggleResult() {
        return onToggleSd();
    }

    @Override
    public Result getResult() {
        return isResultShown() ? lastResult : null;
    }

    @Override
    public boolean hasResult() {
        return lastResult != null;
    }

    // ---- Ans, memory and variables ----

    @Override
    public void onAnswer() {
        insertValue(VariableStore.variable(VariableStore.ANS));
    }

    @Override
    public void onPreAnswer() {
        insertValue(VariableStore.variable(VariableStore.PRE_ANS));
    }

    /** M+ and M- evaluate M plus or minus the expression (or the shown result) and store it in M. */
    public boolean memoryPlus() {
        updateMemory(OperatorFactory2.plus());
        return true;
    }

    public boolean memoryMinus() {
        updateMemory(OperatorFactory2.subtract());
        return true;
    }

    private void updateMemory(Token operator) {
        if (delegate == null || expression.isEmpty()) return;
        ExprList sum = new ExprList();
        if (VariableStore.lookup(VariableStore.VAR_M) != null) {
            sum.add(VariableStore.variable(VariableStore.VAR_M));
        } else {
            sum.add(TokenFactory.zero());
        }
        sum.add(operator);
        sum.add(NodeFactory.parenOpen());
        sum.addAll(expression);
        sum.add(NodeFactory.parenClose());
        final ExprList typed = new ExprList(expression);
        delegate.showDialog(sum, new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                VariableStore.store(VariableStore.VAR_M, result.toExpression(getFormatSettings()));
                setExpression(typed);
                if (display != null) display.setDeprecatedMenu(result.toExpression(getFormatSettings()));
                setDisplayState(DisplayState.EVAL_RESULT);
            }

            @Override
            public void onError(Exception exception) {
                handleError(exception);
            }
        });
    }

    public boolean memoryRecall() {
        insertValue(VariableStore.variable(VariableStore.VAR_M));
        return true;
    }

    public boolean memoryClear() {
        VariableStore.store(VariableStore.VAR_M, new ExprList(TokenFactory.zero()));
        return true;
    }

    @Override
    public void onMemoryAdd() {
        memoryPlus();
    }

    @Override
    public void onMemorySubtract() {
        memoryMinus();
    }

    @Override
    public void onClearMemory() {
        memoryClear();
    }

    @Override
    public void onRecall() {
        memoryRecall();
    }

    @Override
    public void onStore() {
        storeRequested = true;
    }

    /** Evaluates the expression and keeps the value in the named variable. */
    protected void storeVariable(final String name) {
        if (delegate == null) return;
        if (expression.isEmpty() && lastResult != null) {
            VariableStore.store(name, lastResult.toExpression(getFormatSettings()));
            return;
        }
        if (expression.isEmpty()) return;
        delegate.showDialog(new ExprList(expression), new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                VariableStore.store(name, result.toExpression(getFormatSettings()));
                showResult(result);
            }

            @Override
            public void onError(Exception exception) {
                handleError(exception);
            }
        });
    }

    /** Evaluates with a result factory of the caller's choice (keypad loaders). */
    public BaseMenuFragment<V, H> getCalcHandler() {
        return this;
    }

    public void execute(ExprList input, ResultFactory factory, CalcTask.ResultListener listener) {
        if (delegate != null) delegate.showDialogWithTarget(input, factory, listener);
    }

    public V getActionBarHost() {
        return display;
    }

    /** Keeps a result as Ans. */
    public void storeResult(Result result) {
        updateAnswer(result);
    }

    /** Adds the expression and its result to the history. */
    public void commitResult(Result result) {
        saveToHistory(result);
    }

    public void onSquareRoot() {
        onSqrt();
    }

    public void onCubeRoot() {
        onCbrt();
    }

    /** Only the complex mode has a polar form to switch to. */
    public boolean toggleRectMode() {
        return false;
    }

    public boolean setPolarDefault() {
        return false;
    }

    /** Leaves this controller for the one waiting under it on the host's menu stack. */
    protected void closeMenu() {
        if (delegate == null || delegate.getMenuStack().isEmpty()) return;
        BaseMenuFragment previous = delegate.getMenuStack().pop();
        if (delegate.getViewHolder() != null) delegate.getViewHolder().setView(previous);
    }

    public boolean isInputEnabled() {
        return isEditing();
    }

    // Variable keys as the keypad binder names them
    public boolean inputVarX2() { return insertVariable(VariableStore.VAR_X); }
    public boolean inputVarY2() { return insertVariable(VariableStore.VAR_Y); }
    public boolean inputRandVar() { return insertVariable(VariableStore.VAR_R); }
    public boolean inputVarS() { return insertVariable(VariableStore.VAR_S); }
    public boolean inputVarT() { return insertVariable(VariableStore.VAR_T); }
    public boolean inputVarU() { return insertVariable(VariableStore.VAR_U); }
    public boolean inputVarV() { return insertVariable(VariableStore.VAR_V); }
    public boolean inputVarZ() { return insertVariable(VariableStore.VAR_Z); }

    private boolean insertVariable(String name) {
        insertValue(VariableStore.variable(name));
        return true;
    }

    // ---- state ----

    @Override
    public void saveToBundle(Bundle outState) {
        outState.putSerializable("BaseMenuFragment.expression", new ExprList(expression));
    }

    @Override
    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("BaseMenuFragment.expression")) {
            setExpression((ExprList) savedInstanceState.getSerializable("BaseMenuFragment.expression"));
        }
    }

    @Override
    public void saveState(SharedPreferences.Editor editor) {
    }

    /** Saves the keyboard state to the default preferences (called when the display pauses). */
    @Override
    public void saveState() {
        if (getContext() == null) return;
        SharedPreferences.Editor editor =
                android.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        saveState(editor);
        editor.apply();
    }

    @Override
    public void restoreState(SharedPreferences sharedPreferences) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        refresh();
    }

    @NonNull
    @Override
    public DisplayInfo getDisplayInfo() {
        return new DisplayInfo();
    }

    @Override
    public boolean isEmpty() {
        return expression.isEmpty();
    }

    @Override
    public boolean isCursorAtStart() {
        return cursorIndex() == 0;
    }

    @Override
    public boolean isCursorAtEnd() {
        return cursorIndex() == expression.size();
    }

    @Override
    public boolean isEditing() {
        return !isResultShown();
    }

    protected boolean isKeyHandled(int id) {
        return id == R.id.btn_delete || id == R.id.btn_left || id == R.id.btn_right
                || id == R.id.btn_up || id == R.id.btn_down || id == R.id.btn_rcl;
    }

    protected void onInvalidKey() {
    }

    @Override
    public void insertFunction(Function function) {
        insertValue(function, NodeFactory.parenOpen());
    }

    /** Options of the complex-number menu; the complex mode implements them. */
    public boolean selectComplexOptionOne() {
        return false;
    }

    public boolean selectComplexOptionTwo() {
        return false;
    }

    public boolean selectComplexOptionThree() {
        return false;
    }

    public boolean selectComplexOptionFour() {
        return false;
    }

    public boolean selectComplexOptionFive() {
        return false;
    }

    public boolean selectComplexOptionSix() {
        return false;
    }


    // Function keys: a function token with its opening bracket. The engine's Function token
    // carries the name the evaluator reads.
    public boolean insertSin() { return insertNamed("sin"); }
    public boolean insertArcsin() { return insertNamed("arcsin"); }
    public boolean insertCos() { return insertNamed("cos"); }
    public boolean insertArccos() { return insertNamed("arccos"); }
    public boolean insertTan() { return insertNamed("tan"); }
    public boolean insertArctan() { return insertNamed("arctan"); }
    public boolean insertCot() { return insertNamed("cot"); }
    public boolean insertArccot() { return insertNamed("arccot"); }
    public boolean insertLn() { return insertNamed("ln"); }
    public boolean insertLog10() { return insertNamed("log"); }
    public boolean insertLogN() { return insertNamed("logb"); }
    public boolean insertSurd() { return insertNamed("surd"); }
    public boolean primeFactor() { return insertNamed("factor"); }

    public boolean insertAbs() {
        insertValue(NodeFactory.absOpen());
        insertPair(NodeFactory.termOpenNode(), NodeFactory.absClose());
        return true;
    }

    private boolean insertNamed(String name) {
        insertFunction(new Function(name));
        return true;
    }

    @Override
    public boolean onBooleanFunctionsClick(View anchor) {
    }

    @Override
    public boolean onExpandClick() {
    }

    @Override
    public void onExpandShiftClick() {
    }

    @Override
    public void onFactorClick() {
    }

    @Override
    public void onFactorShiftClick() {
    }

    @Override
    public void onFunctionListClick() {
    }

    @Override
    public boolean onFunctionsClick(View anchor) {
    }

    @Override
    public void onGammaAlphaClick() {
    }

    @Override
    public void onGammaShiftClick() {
    }

    @Override
    public boolean onGraphClick() {
    }

    @Override
    public boolean onInsertMatrixClick() {
    }

    @Override
    public boolean onLinearAlgebraClick(View anchor) {
    }

    @Override
    public boolean onNumberFunctionsClick(View anchor) {
    }

    @Override
    public boolean onSimplifyClick() {
    }

    @Override
    public void onSymbolicDerivativeClick() {
    }

    @Override
    public void onSymbolicDerivativeShiftClick() {
    }

    @Override
    public void onUndefinedIntegralClick() {
    }

    protected ModeKeyboardHolder createHolder(View root) {
        return new ModeKeyboardHolder(this, root);
    }


    // ---- the other key and lifecycle callbacks of the controller: no action in this mode ----

    @Override
    public void selectBase(int base) {
        
    }

    @Override
    public void setSize(int width, int height) {
        
    }

    @Override
    public void onStart() {
        
    }

    @Override
    public void onStop() {
        
    }

    @Override
    public void onSin() {
        
    }

    @Override
    public void onCos() {
        
    }

    @Override
    public void onTan() {
        
    }

    @Override
    public void onArcSin() {
        
    }

    @Override
    public void onArcCos() {
        
    }

    @Override
    public void onArcTan() {
        
    }

    @Override
    public void onSinh() {
        
    }

    @Override
    public void onCosh() {
        
    }

    @Override
    public void onTanh() {
        
    }

    @Override
    public void onLog() {
        
    }

    @Override
    public void onLn() {
        
    }

    @Override
    public void onExp() {
        
    }

    @Override
    public void onCbrt() {
        
    }

    @Override
    public void onSquare() {
        
    }

    @Override
    public void onCube() {
        
    }

    @Override
    public void onPower() {
        
    }

    @Override
    public void onRoot() {
        
    }

    @Override
    public void onReciprocal() {
        
    }

    @Override
    public void onFactorial() {
        
    }

    @Override
    public void onPercent() {
        
    }

    @Override
    public void onAbs() {
        
    }

    @Override
    public void onPi() {
        
    }

    @Override
    public void onEuler() {
        
    }

    @Override
    public boolean addResultListeners(CalcTask.ResultListener... listeners) {
        return false;
    }

    @Override
    public void onFraction() {
        
    }

    @Override
    public boolean isHypEnabled() {
        return false;
    }

    @Override
    public void onMixedFraction() {
        
    }

    @Override
    public void onDegreeSymbol() {
        
    }

    @Override
    public boolean canUndo() {
        return false;
    }

    @Override
    public boolean canRedo() {
        return false;
    }

    @Override
    public boolean isInsertMode() {
        return false;
    }

    @Override
    public void onPreviousPage() {
        
    }

    @Override
    public void onFirstPage() {
        
    }

    @Override
    public void onLastPage() {
        
    }

    @Override
    public void onRefresh() {
        
    }

    @Override
    public void onClose() {
        
    }

    @Override
    public void onIntegral() {
        
    }

    @Override
    public boolean isCalculating() {
        return false;
    }

    @Override
    public boolean isDegreeMode() {
        return false;
    }

    @Override
    public boolean isRadianMode() {
        return false;
    }

    @Override
    public void onDerivative() {
        
    }

    @Override
    public void onSummation() {
        
    }

    @Override
    public void onProduct() {
        
    }

    @Override
    public void onLogBase() {
        
    }

    @Override
    public void onPermutation() {
        
    }

    @Override
    public void onCombination() {
        
    }

    @Override
    public void onRandom() {
        
    }

    @Override
    public void onRandomInt() {
        
    }

    @Override
    public boolean isGradianMode() {
        return false;
    }

    @Override
    public boolean isFixMode() {
        return false;
    }

    @Override
    public boolean isSciMode() {
        return false;
    }

    @Override
    public boolean isNormMode() {
        return false;
    }

    @Override
    public boolean isMathInput() {
        return false;
    }

    @Override
    public boolean isLinearInput() {
        return false;
    }

    @Override
    public boolean isDecimalOutput() {
        return false;
    }

    @Override
    public void onGcd() {
        
    }

    @Override
    public void onLcm() {
        
    }

    @Override
    public boolean isFractionOutput() {
        return false;
    }

    @Override
    public boolean isComplexOutput() {
        return false;
    }

    @Override
    public boolean isPolarOutput() {
        return false;
    }

    @Override
    public void onRound() {
        
    }

    @Override
    public boolean isRecurringDecimal() {
        return false;
    }

    @Override
    public void onFloor() {
        
    }

    @Override
    public void onCeil() {
        
    }

    @Override
    public void onInteger() {
        
    }

    @Override
    public void onFractionalPart() {
        
    }

    @Override
    public void onPolar() {
        
    }

    @Override
    public void onRectangular() {
        
    }

    @Override
    public void onEngineering() {
        
    }

    @Override
    public void onEngineeringBack() {
        
    }

    @Override
    public void onToDegree() {
        
    }

    @Override
    public void onToRadian() {
        
    }

    @Override
    public void onToGradian() {
        
    }

    @Override
    public boolean onSolve() {
        return false;
    }

    @Override
    public boolean onCalc() {
        return false;
    }

    @Override
    public boolean onEvaluate() {
        return false;
    }

    @Override
    public boolean onSimplify() {
        return false;
    }

    @Override
    public boolean onFactor() {
        return false;
    }

    @Override
    public boolean onExpand() {
        return false;
    }

    @Override
    public void onConjugate() {
        
    }

    @Override
    public boolean onCopyResult() {
        return false;
    }

    @Override
    public void onArgument() {
        
    }

    @Override
    public void onRealPart() {
        
    }

    @Override
    public boolean onShowSteps() {
        return false;
    }

    @Override
    public void onImaginaryPart() {
        
    }

    @Override
    public void onImaginaryUnit() {
        
    }

    @Override
    public boolean onNextResult() {
        return false;
    }

    @Override
    public boolean onPreviousResult() {
        return false;
    }

    @Override
    public void onComma() {
        
    }

    @Override
    public boolean onFormat() {
        return false;
    }

    @Override
    public boolean onToggleFraction() {
        return false;
    }

    @Override
    public void onColon() {
        
    }

    @Override
    public boolean onToggleDecimal() {
        return false;
    }

    @Override
    public void onOpenBracket() {
        
    }

    @Override
    public void onCloseBracket() {
        
    }

    @Override
    public void onNegate() {
        
    }

    @Override
    public boolean onVerify() {
        return false;
    }

    @Override
    public boolean onTable() {
        return false;
    }

    @Override
    public boolean onGraph() {
        return false;
    }

    @Override
    public boolean onKeyLongClick(View target) {
        return false;
    }

    @Override
    public boolean onViewFocus(View target) {
        return false;
    }

    @Override
    public boolean onViewHover(View target) {
        return false;
    }

    @Override
    public boolean onModeKey(View target) {
        return false;
    }

    @Override
    public boolean onMenuKey(View target) {
        return false;
    }

    @Override
    public boolean hasSelection() {
        return false;
    }

    @Override
    public boolean onNumberKey(View target) {
        return false;
    }

    @Override
    public boolean hasError() {
        return false;
    }

    @Override
    public boolean onViewDoubleTap(View target) {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean onOperatorKey(View target) {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onUndo() {
        
    }

    @Override
    public void onRedo() {
        
    }

    @Override
    public void onInsertMode() {
        
    }

    @Override
    public void onShowHistory() {
        
    }

    @Override
    public void onShowVariables() {
        
    }

    @Override
    public void onShowConstants() {
        
    }

    @Override
    public void onShowSettings() {
        
    }

    @Override
    public void onShowHelp() {
        
    }

    @Override
    public void onReset() {
        
    }

    @Override
    public boolean isSoundEnabled() {
        return false;
    }

    @Override
    public boolean isKeyboardVisible() {
        return false;
    }

    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public boolean isKeypadLocked() {
        return false;
    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    @Override
    public boolean isScrollEnabled() {
        return false;
    }

    public boolean calculate(CalcTask.ResultListener... a0) {
        return false;
    }

    public boolean canRepeat() {
        return false;
    }

    public boolean canSwitch() {
        return false;
    }

    public boolean cancelEdit() {
        return false;
    }

    public boolean changeMode(int a0) {
        return false;
    }

    public boolean confirmEdit() {
        return false;
    }

    public HistoryStore<HistoryEntry> createBuilder() {
        return getHistory();
    }

    protected ResultFactory createCallbackFactory() {
        return null;
    }

    public EvaluateConfig createConfig() {
        return getCalculatorConfig();
    }

    protected Mode createFragmentPolicy() {
        return getMode();
    }

    protected ResultFactory createPresenterFactory() {
        return null;
    }

    public EvaluateConfig createSettings() {
        return delegate != null ? delegate.getSupportDelegate() : null;
    }

    public boolean execute(CalcTask.ResultListener... a0) {
        return false;
    }

    protected Mode getCalcMode() {
        return getMode();
    }

    public V getController() {
        return display;
    }

    public H getEvaluator() {
        return delegate;
    }

    public H getMatrixHost() {
        return delegate;
    }

    public V getMatrixView() {
        return display;
    }

    protected Mode getModeFactory() {
        return getMode();
    }

    protected Mode getModeValue() {
        return getMode();
    }

    public H getPresenter() {
        return delegate;
    }

    protected Mode getScreenType() {
        return getMode();
    }

    public V getStatView() {
        return display;
    }

    public boolean goBack() {
        return false;
    }

    public boolean goForward() {
        return false;
    }

    public boolean handleBack() {
        return false;
    }

    public boolean handleClear() {
        return false;
    }

    protected void handleClose() {
        
    }

    public boolean handleKey(int a0) {
        return false;
    }

    protected void inflateMenu(MenuInflater a0, Menu a1) {
        
    }

    protected void initDefaultVector() {
        
    }

    protected void initInput() {
        
    }

    public boolean isAutoRepeatEnabled() {
        return false;
    }

    public boolean isBackEnabled() {
        return false;
    }

    protected boolean isDeleteBlocked(View a0) {
        return false;
    }

    public boolean isDisplayedA() {
        return false;
    }

    public boolean isDisplayedB() {
        return false;
    }

    public boolean isDisplayedC() {
        return false;
    }

    public boolean isDisplayedD() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isFunctionEnabled() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onButtonClick(View a0) {
        return false;
    }

    public void onCalcClick() {
        
    }

    public boolean onCalcClick(View a0) {
        return false;
    }

    public void onCalculationCleared() {
        
    }

    public void onCalculationEnd() {
        
    }

    public void onCalculationStart() {
        
    }

    public boolean onClearPressed() {
        return false;
    }

    public void onClearRequested() {
        
    }

    public boolean onConstantClick() {
        return false;
    }

    public void onConstantKey() {
        
    }

    public boolean onCopy() {
        return false;
    }

    protected void onCreateMenu(MenuInflater a0, Menu a1) {
        
    }

    protected void onCreateOptionsMenu(MenuInflater a0, Menu a1) {
        
    }

    public boolean onCursorDown() {
        return false;
    }

    public boolean onCursorLeft() {
        return false;
    }

    public boolean onCursorRight() {
        return false;
    }

    public boolean onCursorUp() {
        return false;
    }

    public void onDataReceived(Result a0) {
        
    }

    public boolean onDecimal() {
        return false;
    }

    public void onDecimalEntered() {
        
    }

    public boolean onDegreeClick() {
        return false;
    }

    public void onDeletePressed() {
        
    }

    public void onDigitEntered() {
        
    }

    public void onDisplayReady() {
        
    }

    public boolean onDone() {
        return false;
    }

    public boolean onDownClick() {
        return false;
    }

    public boolean onEngClick() {
        return false;
    }

    public boolean onEquals() {
        return false;
    }

    public void onError(Exception a0) {
        
    }

    public boolean onEvaluate(CalcTask.ResultListener... a0) {
        return false;
    }

    public void onFinish() {
        
    }

    public boolean onFractionClick() {
        return false;
    }

    public void onFunction() {
        
    }

    public boolean onFunctionReset() {
        return false;
    }

    public void onHexKeyD() {
        
    }

    public void onHexKeyE() {
        
    }

    public void onHexKeyF() {
        
    }

    public void onHistoryClosed() {
        
    }

    public void onHistoryOpened() {
        
    }

    public void onInputCancelled() {
        
    }

    public void onInputChanged() {
        
    }

    public void onInputCommitted() {
        
    }

    public void onInputReset() {
        
    }

    public boolean onInsertA() {
        return false;
    }

    public boolean onInsertB() {
        return false;
    }

    public boolean onInsertC() {
        return false;
    }

    public boolean onInsertD() {
        return false;
    }

    public boolean onInsertE() {
        return false;
    }

    public boolean onInsertF() {
        return false;
    }

    public boolean onInsertFunction1() {
        return false;
    }

    public boolean onInsertFunction2() {
        return false;
    }

    public boolean onInsertFunction3() {
        return false;
    }

    public void onKeypadHidden() {
        
    }

    public void onKeypadShown() {
        
    }

    public boolean onLeftClick() {
        return false;
    }

    public void onMemoryClear() {
        
    }

    public void onMemoryRecall() {
        
    }

    public void onMemoryStore() {
        
    }

    public void onMenuClosed() {
        
    }

    public void onMenuOpened() {
        
    }

    public void onModeChanged() {
        
    }

    public void onModeClick() {
        
    }

    public boolean onOptionClick(View a0) {
        return false;
    }

    public boolean onOptionsClick(View a0) {
        return false;
    }

    public void onOverflow() {
        
    }

    public void onPaste() {
        
    }

    public boolean onPlusMinus() {
        return false;
    }

    public void onPrepare() {
        
    }

    public boolean onRclClick() {
        return false;
    }

    public void onRedoAll() {
        
    }

    public void onRelease() {
        
    }

    public void onRepeat() {
        
    }

    public void onRestoreInstanceState(Bundle a0) {
        
    }

    public boolean onRightClick() {
        return false;
    }

    public void onSaveInstanceState(Bundle a0) {
        
    }

    public boolean onSecondaryInsert() {
        return false;
    }

    public void onSecondaryKey() {
        
    }

    public void onSeparator() {
        
    }

    public void onSettingsChanged() {
        
    }

    public boolean onSetupClick() {
        return false;
    }

    public boolean onSkip() {
        return false;
    }

    public boolean onSolveClick() {
        return false;
    }

    public void onSpare() {
        
    }

    public void onStatisticsKey() {
        
    }

    public void onStoClick() {
        
    }

    public void onSuccess(Result a0) {
        
    }

    public boolean onSwapA() {
        return false;
    }

    public boolean onSwapB() {
        return false;
    }

    public void onTick() {
        
    }

    public boolean onToggleClick() {
        return false;
    }

    public void onUndoAll() {
        
    }

    public boolean onUpClick() {
        return false;
    }

    public void onVariableKey() {
        
    }

    public boolean onViewClicked(View a0) {
        return false;
    }

    public boolean onViewLongClick(View a0) {
        return false;
    }

    public boolean onViewSwipe(View a0) {
        return false;
    }

    public boolean onViewTapped(View a0) {
        return false;
    }

    protected void resetState() {
        
    }

    protected void resetToDefault() {
        
    }

    public void restoreState() {
        
    }

    protected void reuseResult() {
        
    }

    public void saveAnswer(Result a0) {
        
    }

    public boolean showAbout() {
        return false;
    }


    public boolean showHelp() {
        return false;
    }

    public boolean showHistory() {
        return false;
    }

    public boolean showHistoryMenu(View a0) {
        return false;
    }

    public boolean showOptionsMenu(View a0) {
        return false;
    }

    public boolean showSettings() {
        return false;
    }

    public boolean switchToBinary() {
        return false;
    }

    public boolean switchToDecimal() {
        return false;
    }

    public boolean switchToHex() {
        return false;
    }

    public boolean switchToOctal() {
        return false;
    }

    protected void updateInput() {
        
    }
}
