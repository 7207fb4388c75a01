package calc.ui.menu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import java.util.Stack;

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
import app.term.model.TokenType;
import app.matrix2.ExprList;
import app.mode.CalcMode;
import app.mode.Mode;
import app.operator.BinaryOperator;
import app.operator.OperatorFactory2;
import app.settings3.AppSettings;
import app.settings3.DefaultSettings;
import app.settings3.NumberFormatSettings;
import app.util.ResultFactory;
import calc.error.SyntaxError;
import calc.eval.ShuntingYard;
import calc.node.BracketNode;
import calc.node.NodeFactory;
import calc.result.Result;
import calc.task.CalcTask;
import calc.task.DisplayListener;
import calc.token.DigitToken;
import calc.token.TokenFactory;
import calc.token2.Token;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import ui.multibutton.MultiButton;

import com.soltavik.calc.casio.v2.R;

/**
 * Keyboard controller of the compute mode and base of every mode's controller (also known as
 * app.core.BasePresenter). It keeps the expression being typed and the cursor, turns keys into
 * tokens, evaluates through the delegate (the presenter), shows input and result on the display
 * (V), keeps Ans, the memory M and the variables, and browses the mode's history.
 * The fields tokens, items, input and exprList are the same list as expression.
 * <p>
 * A key goes onKeyClick → onButtonClick → onKeyPress, which calls the key's hook (onLeftClick,
 * onEquals, onClearPressed, ...); a mode overrides a hook to change what its key does, and calls
 * super for the default. Hooks named twice by the modes chain to one another.
 */
public class BaseMenuFragment<V extends AppDelegate.ActionBarHost, H extends AppDelegate.DelegateHost>
        extends Fragment implements KeyboardController, ResultFactory {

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
    /** set by hyp: the next sin, cos or tan is hyperbolic */
    private boolean hyperbolic;
    private HistoryManager history;
    private PopupMenu popup;

    // ---- wiring ----

    @Override
    @SuppressWarnings("unchecked")
    public void setDelegate(AppDelegate.DelegateHost listener) {
        delegate = host = calculator = (H) listener;
        if (listener != null) {
            display = displayHost = view = (V) listener.getActionBarHost();
            try {
                onAttach(listener);
            } catch (ClassCastException otherModesDisplay) {
                // The display in place belongs to another mode; this mode's own display comes
                // with its installer (MainActivity.switchMode), which attaches it again.
            }
        }
    }

    /** The controller got its delegate and display: the display shows its expression, then it binds. */
    public void onAttach(AppDelegate.DelegateHost delegateHost) {
        updateDisplay();
        onBind(delegateHost);
    }

    public void onBind(AppDelegate.DelegateHost delegateHost) {
    }

    public V getDisplay() {
        return display;
    }

    public V getDisplayHost() {
        return display;
    }

    public V getActionBarHost() {
        return display;
    }

    public V getMatrixView() {
        return display;
    }

    public V getStatView() {
        return display;
    }

    public AppDelegate.ActionBarHost getController() {
        return display;
    }

    public AppDelegate.DelegateHost getPresenter() {
        return delegate;
    }

    public H getPresenterHost() {
        return delegate;
    }

    public H getMatrixHost() {
        return delegate;
    }

    public H getEvaluator() {
        return delegate;
    }

    /**
     * The mode of this controller, for its history. The modes override one of the six names;
     * each name falls through to the next, the last gives COMPUTE.
     */
    protected Mode getMode() {
        return getCalcMode();
    }

    protected Mode getCalcMode() {
        return getModeFactory();
    }

    protected Mode getModeFactory() {
        return getScreenType();
    }

    protected Mode getScreenType() {
        return getModeValue();
    }

    protected Mode getModeValue() {
        return createFragmentPolicy();
    }

    protected Mode createFragmentPolicy() {
        return getFragmentKind();
    }

    protected Mode getFragmentKind() {
        return CalcMode.COMPUTE;
    }

    @Override
    public HistoryStore<HistoryEntry> getHistory() {
        return createBuilder();
    }

    public HistoryStore<HistoryEntry> createBuilder() {
        if (history == null && getContext() != null) history = new HistoryManager(getContext(), getMode());
        return history;
    }

    /** The settings this mode evaluates with (createConfig, createSettings: a mode may adjust them). */
    protected EvaluateConfig getCalculatorConfig() {
        return createConfig();
    }

    public EvaluateConfig getEvaluateConfig() {
        return getCalculatorConfig();
    }

    public EvaluateConfig getConfig() {
        return getCalculatorConfig();
    }

    public EvaluateConfig createConfig() {
        return createSettings();
    }

    public EvaluateConfig createSettings() {
        return delegate != null ? delegate.getEvaluateConfig() : null;
    }

    protected NumberFormatSettings getFormatSettings() {
        return delegate != null ? (NumberFormatSettings) delegate.getSettingsStore() : null;
    }

    /** The Calculate settings that the keys follow. */
    protected AppSettings getAppSettings() {
        return delegate != null ? delegate.getSettingsStore() : new DefaultSettings();
    }

    /** How the input is evaluated: the mode's result factory (createCallbackFactory, createPresenterFactory). */
    protected ResultFactory createCallbackFactory() {
        return createPresenterFactory();
    }

    protected ResultFactory createPresenterFactory() {
        return this;
    }

    @Override
    public Result create(ExprList input, EvaluateConfig config) {
        return MathEvaluator.evaluateDefault(input, config);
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

    /** Puts the display's cursor back where this controller has it. */
    protected void setCursor() {
        setCursor(cursorIndex());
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

    /** Inserts a template and leaves the cursor before its last closeBack tokens. */
    protected void insertTemplate(int closeBack, Token... template) {
        insertValue(template);
        setCursor(cursor - closeBack);
    }

    @Override
    public void updateDisplay() {
        if (display == null) return;
        display.setMenu(expression);
        display.setHomeEnabled(!isResultShown());
        display.setDisplayOptions(Math.min(cursor, expression.size()));
        showInstantResult();
    }

    /**
     * Instant result (COMPUTE): while typing, the result line shows the value of the expression so
     * far, and nothing while it does not evaluate. The presenter runs one task at a time, so a newer
     * expression (or =) cancels the evaluation still running.
     */
    private void showInstantResult() {
        if (isResultShown() || !CalcMode.COMPUTE.equals(getMode()) || !getAppSettings().isInstantResult()) return;
        ExprList input = new ExprList(expression);
        if (input.isEmpty()) {
            display.setDeprecatedMenu(new ExprList());
            return;
        }
        delegate.evaluateWith(input, new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                display.show();
                if (!isResultShown() && !expression.isEmpty()) display.setDeprecatedMenu(result.toExpression(getFormatSettings()));
            }

            @Override
            public void onError(Exception exception) {
                display.show();
                if (!isResultShown()) display.setDeprecatedMenu(new ExprList());
            }
        }, hasCalculus(input) ? EvaluateConfig.copyOf(getCalculatorConfig()).keepVariables(VariableStore.VAR_X)
                : getCalculatorConfig());
    }

    @Override
    public void refresh() {
        updateDisplay();
        updateStatus();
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

    /** An operator typed after a result continues from it: the new expression starts with Ans. */
    protected void reuseResult() {
        leaveResult(false);
        expression.add(VariableStore.variable(VariableStore.ANS));
        cursor = expression.size();
    }

    /** An operator after a result continues from the result (Ans). */
    protected void prepareForOperator() {
        if (isResultShown()) reuseResult();
    }

    /** A binary operator right after another replaces it, when the setting asks; a − after × or ÷ stays, as a sign. */
    private void insertOperator(Token... operator) {
        prepareForOperator();
        int at = cursorIndex();
        TokenType before = at > 0 ? expression.get(at - 1).getType() : null;
        boolean sign = operator[0].getType() == TokenType.OPERATOR_SUBTRACT
                && (before == TokenType.OPERATOR_MUL || before == TokenType.OPERATOR_DIV);
        if (getAppSettings().isAutoRemoveUnnecessaryOp() && operator[0] instanceof BinaryOperator && at > 0
                && expression.get(at - 1) instanceof BinaryOperator && !sign) onDelete();
        insertTokens(operator);
    }

    /** Drops the shown result and keeps the expression for editing. */
    protected void resetResult() {
        setDisplayState(DisplayState.NORMAL);
        if (display != null) display.setDeprecatedMenu(new ExprList());
    }

    /** A digit, a variable or a function after a result starts a new expression. */
    private void insertValue(Token... values) {
        if (isResultShown()) leaveResult(false);
        insertTokens(values);
    }

    // ---- keys ----

    /**
     * A key runs the action that its binder gave it for the SHIFT or ALPHA state (what the action
     * returns is the binder's, not whether the key was taken); then that state ends, unless the
     * key was SHIFT or ALPHA itself.
     */
    @Override
    public boolean onKeyClick(View target) {
        if (!(target instanceof MultiButton)) return onButtonClick(target);
        boolean result = ((MultiButton) target).performAction();
        if (target.getId() != R.id.btn_shift && target.getId() != R.id.btn_alpha) resetShift();
        updateStatus();
        return result;
    }

    public boolean onButtonClick(View target) {
        return onViewClicked(target);
    }

    /** A key of this controller's own: a mode may look at it first (the CALC prompt clears). */
    public boolean onViewClicked(View target) {
        boolean handled = dispatchKey(target);
        updateStatus();
        return handled;
    }

    /** A mode may take a key before the common handling; true when it did. */
    public boolean handleKey(int id) {
        return false;
    }

    /** Handles a key by its id, with the shift state; returns false for keys it does not know. */
    @Override
    public boolean onKeyPress(View target) {
        return onViewClicked(target);
    }

    /**
     * The status line: SHIFT, ALPHA, STO waiting for its variable, M when the memory holds a
     * value, the history arrows when there is history to browse, and the mode.
     */
    protected void updateStatus() {
        if (display == null) return;
        HistoryStore<HistoryEntry> store = getHistory();
        boolean history = store != null && store.size() > 0;
        ExprList memory = VariableStore.lookup(VariableStore.VAR_M);
        boolean memoryUsed = memory != null && !memory.isEmpty()
                && !"0".equals(app.expression.ExpressionConverter.toDisplayText(memory));
        display.updateStatus(new app.display2.EvalOptions()
                .setAsync(isShiftEnabled())
                .setStrict(isAlphaEnabled())
                .setVerbose(storeRequested)
                .setTrace(false)
                .setDebug(memoryUsed)
                .setCache(history)
                .setLenient(history && isResultShown())
                .setListener(getMode()));
    }

    private boolean dispatchKey(View target) {
        int id = target.getId();
        if (handleKey(id)) return true;
        boolean shift = buttonMode == ButtonMode.SHIFT;
        if (id != R.id.btn_shift && id != R.id.btn_alpha && id != R.id.btn_rcl) resetShift();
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
            case R.id.btn_seven:
                // SHIFT 7 is CONST, as on the calculator it copies
                if (shift) return onConstantClick();
                onDigit7();
                return true;
            case R.id.btn_eight:
                // SHIFT 8 is CONV: the SI prefixes and metric conversions
                if (shift) return onConversionClick();
                onDigit8();
                return true;
            case R.id.btn_nine: onDigit9(); return true;
            case R.id.btn_decimal_separator: return onDecimal();
            case R.id.btn_add: insertOperator(OperatorFactory2.plus()); return true;
            case R.id.btn_subtract: insertOperator(OperatorFactory2.subtract()); return true;
            case R.id.btn_multiply: insertOperator(OperatorFactory2.multiply()); return true;
            case R.id.btn_divied: insertOperator(OperatorFactory2.divide()); return true;
            case R.id.btn_power: return onPower();
            case R.id.btn_square: return insertSquare();
            case R.id.btn_fact: return onFactorial();
            case R.id.btn_reciprocal: onReciprocal(); return true;
            case R.id.btn_neg: return onPlusMinus();
            case R.id.btn_sqrt: return onRoot();
            case R.id.btn_frac: return onFractionClick();
            case R.id.btn_degree: return onDegreeClick();
            case R.id.btn_sin: return trig(shift, "Sin");
            case R.id.btn_cos: return trig(shift, "Cos");
            case R.id.btn_tan: return trig(shift, "Tan");
            case R.id.btn_hyp:
                hyperbolic = !hyperbolic;
                return true;
            case R.id.btn_undefined_integral: onUndefinedIntegralClick(); return true;
            case R.id.btn_symbolic_derivative: onSymbolicDerivativeClick(); return true;
            case R.id.btn_ln: return insertLn();
            case R.id.btn_log10: return insertLog10();
            case R.id.btn_log_n: return insertLogN();
            case R.id.btn_open_parentheses:
                insertValue(NodeFactory.parenOpen());
                addCloseBracket();
                return true;
            case R.id.btn_closed_parentheses:
                // With auto close bracket on, ")" steps over the ")" at the cursor.
                if (getAppSettings().isAutoAddCloseBracket() && !isResultShown() && cursorIndex() < expression.size()
                        && expression.get(cursorIndex()).getType() == TokenType.B_PARENTHESES_CLOSE) setCursor(cursorIndex() + 1);
                else insertTokens(NodeFactory.parenClose());
                return true;
            case R.id.btn_ans: onAnswer(); return true;
            case R.id.btn_delete: onDeletePressed(); return true;
            case R.id.btn_clear: return onClearPressed();
            case R.id.btn_left: return onLeftClick();
            case R.id.btn_right: return onRightClick();
            case R.id.btn_up: return onUpClick();
            case R.id.btn_down: return onDownClick();
            case R.id.btn_equals: return onEquals();
            case R.id.btn_calc: return onCalcClick(target);
            case R.id.btn_s_to_d: return onToggleClick();
            case R.id.btn_shift: return onShiftKey(target);
            case R.id.btn_alpha: return onAlphaKey(target);
            case R.id.btn_rcl:
                if (shift) {
                    resetShift();
                    onStoClick();
                    return true;
                }
                return onRclClick();
            case R.id.btn_m_plus: return memoryPlus();
            case R.id.btn_m_minus: return memoryMinus();
            case R.id.btn_m_recall: return memoryRecall();
            case R.id.btn_m_clear: return memoryClear();
            case R.id.btn_eng: return onEngClick();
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

    protected void resetShift() {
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

    public boolean onDecimal() {
        onDecimalEntered();
        return true;
    }

    /**
     * After a result the point starts a new line or goes on at the line's end, as the setting says;
     * with no digit before it, it is typed as "0." when the setting asks.
     */
    public void onDecimalEntered() {
        if (isResultShown()) leaveResult(!getAppSettings().isDecimalClearScreen());
        int at = cursorIndex();
        if (getAppSettings().isAutoAddZero() && (at == 0 || !(expression.get(at - 1) instanceof DigitToken))) {
            insertValue(TokenFactory.zero());
        }
        insertValue(TokenFactory.decimal());
    }

    public boolean onPlusMinus() {
        insertValue(OperatorFactory2.negate());
        return true;
    }

    /** x^y: the exponent goes into a superscript, the cursor inside it. */
    @Override
    public boolean onPower() {
        insertOperator(OperatorFactory2.power(), NodeFactory.superscriptOpen(), NodeFactory.superscriptClose());
        setCursor(cursor - 1);
        return true;
    }

    public boolean insertSquare() {
        insertOperator(OperatorFactory2.power(), NodeFactory.superscriptOpen(), TokenFactory.two(),
                NodeFactory.superscriptClose());
        return true;
    }

    @Override
    public void onReciprocal() {
        insertOperator(OperatorFactory2.power(), NodeFactory.superscriptOpen(), OperatorFactory2.negate(),
                TokenFactory.one(), NodeFactory.superscriptClose());
    }

    @Override
    public boolean onFactorial() {
        return insertFactorial();
    }

    public boolean insertFactorial() {
        insertOperator(OperatorFactory2.factorial());
        return true;
    }

    public boolean insertPercent() {
        insertOperator(OperatorFactory2.percent());
        return true;
    }

    /** The square root key. */
    @Override
    public boolean onRoot() {
        onSqrt();
        return true;
    }

    @Override
    public void onSqrt() {
        insertTemplate(1, new Function("Sqrt", TokenType.FUN_SQRT), NodeFactory.sqrtOpen(), NodeFactory.sqrtClose());
    }

    @Override
    public void onCbrt() {
        insertFunction(new Function("CubeRoot"));
    }

    public void onSquareRoot() {
        onSqrt();
    }

    public void onCubeRoot() {
        onCbrt();
    }

    public boolean insertAbs() {
        insertTemplate(1, new Function("Abs", TokenType.FUN_ABS), NodeFactory.absOpen(), NodeFactory.absClose());
        return true;
    }

    /** a/b: an empty fraction, the cursor in its numerator; after a value, a × first when the setting asks. */
    public boolean onFractionClick() {
        int at = cursorIndex();
        if (getAppSettings().isAutoAddMultiplyBeforeFraction() && !isResultShown() && at > 0
                && ShuntingYard.endsOperand(expression.get(at - 1))) insertTokens(OperatorFactory2.multiply());
        insertTemplate(5, NodeFactory.fractionOpen(), NodeFactory.termOpenNode(), NodeFactory.termCloseNode(),
                OperatorFactory2.fraction(), NodeFactory.termOpenNode(), NodeFactory.termCloseNode(),
                NodeFactory.fractionClose());
        return true;
    }

    /** ° ′ ″: the mark before the number being typed picks the next (° after none or ″, ′ after °, ″ after ′). */
    public boolean onDegreeClick() {
        prepareForOperator();
        app.matrix2.Pair<Integer, Token> mark = app.expression.FunctionLocator.findFunctionAt(expression, cursorIndex() - 1);
        insertOperator(mark == null || mark.second instanceof calc.token2.TokenFactories.DoubleQuoteToken
                ? calc.token2.TokenFactories.createDegreeToken() : mark.second instanceof calc.token2.TokenFactories.ApostropheToken
                ? calc.token2.TokenFactories.createDoubleQuoteToken() : calc.token2.TokenFactories.createApostropheToken());
        return true;
    }

    // Function keys: a function token with its opening bracket; the token carries the name the
    // evaluator reads.
    public boolean insertSin() { return insertNamed("Sin"); }
    public boolean insertArcsin() { return insertNamed("ArcSin"); }
    public boolean insertCos() { return insertNamed("Cos"); }
    public boolean insertArccos() { return insertNamed("ArcCos"); }
    public boolean insertTan() { return insertNamed("Tan"); }
    public boolean insertArctan() { return insertNamed("ArcTan"); }
    public boolean insertCot() { return insertNamed("Cot"); }
    public boolean insertArccot() { return insertNamed("ArcCot"); }
    public boolean insertLn() { return insertNamed("Log"); }
    public boolean insertLog10() { return insertNamed("Log10"); }
    /** log_b(x) is Symja's Log(b, x): the base is typed first. */
    public boolean insertLogN() { return insertNamed("Log"); }
    /** Surd(x, n): the real n-th root. */
    public boolean insertSurd() { return insertNamed("Surd"); }
    public boolean primeFactor() { return insertNamed("FactorInteger"); }

    /** sin, cos, tan; SHIFT gives the inverse, hyp (for the next one) the hyperbolic function. */
    private boolean trig(boolean inverse, String name) {
        String function = (inverse ? "Arc" : "") + name + (hyperbolic ? "h" : "");
        hyperbolic = false;
        return insertNamed(function);
    }

    /** ∫: Integrate(f, x), the cursor at f. */
    @Override
    public void onUndefinedIntegralClick() {
        insertTemplate(3, new Function("Integrate"), NodeFactory.parenOpen(),
                calc.token2.TokenFactories.createSeparatorToken(), VariableStore.variable(VariableStore.VAR_X),
                NodeFactory.parenClose());
    }

    /** d/dx: D(f, x), the cursor at f. */
    @Override
    public void onSymbolicDerivativeClick() {
        insertTemplate(3, new Function("D"), NodeFactory.parenOpen(),
                calc.token2.TokenFactories.createSeparatorToken(), VariableStore.variable(VariableStore.VAR_X),
                NodeFactory.parenClose());
    }

    private boolean insertNamed(String name) {
        insertFunction(new Function(name));
        return true;
    }

    @Override
    public void insertFunction(Function function) {
        insertValue(function, NodeFactory.parenOpen());
        addCloseBracket();
    }

    /** The ")" of a bracket just typed, after the cursor, when the setting asks. */
    private void addCloseBracket() {
        if (getAppSettings().isAutoAddCloseBracket()) insertTemplate(1, NodeFactory.parenClose());
    }

    public void onDeletePressed() {
        onDelete();
    }

    @Override
    public void onDelete() {
        if (isResultShown()) {
            leaveResult(true);
            updateDisplay();
            return;
        }
        int at = cursorIndex();
        // A template's markers are not deleted: DEL then steps the cursor over them
        if (at > 0 && !expression.get(at - 1).isCanDelete()) {
            setCursor(cursorStop(at, -1));
            return;
        }
        if (at > 0) {
            expression.remove(at - 1);
            cursor = at - 1;
        }
        updateDisplay();
    }

    public boolean onClearPressed() {
        return onClearAll();
    }

    @Override
    public boolean onClear() {
        return onClearAll();
    }

    /** AC: a new, empty expression; the history browsing starts again from the newest entry. */
    @Override
    public boolean onClearAll() {
        expression.clear();
        cursor = 0;
        lastResult = null;
        setDisplayState(DisplayState.NORMAL);
        if (display != null) display.setDeprecatedMenu(new ExprList());
        if (getHistory() != null) getHistory().reset();
        updateDisplay();
        return true;
    }

    public boolean onLeftClick() {
        return onCursorLeft();
    }

    public boolean onRightClick() {
        return onCursorRight();
    }

    public boolean onUpClick() {
        return onCursorUp();
    }

    public boolean onDownClick() {
        return onCursorDown();
    }

    public boolean onCursorLeft() {
        onMoveLeft();
        return true;
    }

    public boolean onCursorRight() {
        onMoveRight();
        return true;
    }

    public boolean onCursorUp() {
        onMoveUp();
        return true;
    }

    public boolean onCursorDown() {
        onMoveDown();
        return true;
    }

    @Override
    public void onMoveLeft() {
        if (isResultShown()) {
            leaveResult(true);
            updateDisplay();
            return;
        }
        int at = cursorIndex();
        setCursor(at > 0 ? cursorStop(at, -1) : expression.size());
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
        setCursor(at < expression.size() ? cursorStop(at, 1) : 0);
    }

    /**
     * The next place in that direction where the cursor may stand: after a token that takes it,
     * before one that takes it or that closes a template's slot (the hidden markers are passed).
     */
    private int cursorStop(int at, int step) {
        do {
            at += step;
        } while (at > 0 && at < expression.size() && !(expression.get(at - 1).isCanPutCursorAfter()
                && (expression.get(at).isCanPutCursorBefore() || expression.get(at) instanceof BracketNode
                && ((BracketNode) expression.get(at)).isClose())));
        return at;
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

    /** The = key. */
    public boolean onEquals() {
        return onEvaluate();
    }

    @Override
    public boolean onEvaluate() {
        return onEvaluate(new CalcTask.ResultListener[0]);
    }

    public boolean onEvaluate(CalcTask.ResultListener... listeners) {
        return execute(listeners);
    }

    public boolean calculate(CalcTask.ResultListener... listeners) {
        return evaluateAsync(listeners);
    }

    @Override
    public void onEqual() {
        onEquals();
    }

    /** CALC: see onCalcClick(). */
    public boolean onCalcClick(View anchor) {
        onCalcClick();
        return true;
    }

    /**
     * CALC asks for the value of each variable of the expression in turn (ComputeSetValueListener
     * has the keyboard meanwhile, this controller waits on the menu stack), then evaluates the
     * expression; without variables it evaluates at once.
     */
    public void onCalcClick() {
        java.util.ArrayList<app.expr.SymbolicExpr> variables = app.compute.ComputeSetValueListener.collectVariables(
                java.util.Collections.singletonList(new ExprList(expression)).iterator());
        if (variables.isEmpty() || delegate == null || delegate.getViewHolder() == null) {
            calculate();
            return;
        }
        delegate.getMenuStack().push(this);
        delegate.getViewHolder().setView(new app.compute.ComputeSetValueListener(variables.iterator()));
    }

    /** Evaluates the expression through the delegate; the result is shown, kept as Ans and in the history. */
    public boolean evaluateAsync(CalcTask.ResultListener... listeners) {
        if (delegate == null) return false;
        if (expression.isEmpty()) return false;
        beforeEvaluate();
        final ExprList input = new ExprList(expression);
        final CalcTask.ResultListener[] extra = listeners;
        final ResultFactory factory = createCallbackFactory();
        final EvaluateConfig config = hasCalculus(input)
                ? EvaluateConfig.copyOf(getCalculatorConfig()).keepVariables(VariableStore.VAR_X)
                : getCalculatorConfig();
        delegate.evaluateWithFactory(input, new ResultFactory() {
            @Override
            public Result create(ExprList list, EvaluateConfig ignored) {
                return factory.create(list, config);
            }
        }, new DisplayListener(this, delegate) {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                super.onValue(result);
                saveAnswer(result);
                saveToHistory(result);
                for (CalcTask.ResultListener l : extra) l.onValue(result);
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
                for (CalcTask.ResultListener l : extra) l.onError(exception);
            }
        });
        return true;
    }

    /** ∫ and d/dx take x as their variable, whatever value X holds. */
    private static boolean hasCalculus(ExprList input) {
        for (Token token : input) {
            if (token instanceof Function
                    && ("Integrate".equals(((Function) token).getName()) || "D".equals(((Function) token).getName())
                    || "NumericDerivative".equals(((Function) token).getName()))) {
                return true;
            }
        }
        return false;
    }

    /** Evaluates with a result factory of the caller's choice (keypad loaders). */
    public BaseMenuFragment<V, H> getCalcHandler() {
        return this;
    }

    public void execute(ExprList input, ResultFactory factory, CalcTask.ResultListener listener) {
        if (delegate != null) delegate.evaluateWithFactory(input, factory, listener);
    }

    protected void beforeEvaluate() {
        resetShift();
    }

    /** Shows a result in the output line and keeps it for S<->D and Ans. */
    public void showResult(Result result) {
        lastResult = result;
        setDisplayState(DisplayState.EVAL_RESULT);
        if (display != null) {
            display.setHomeEnabled(false);
            display.setDeprecatedMenu(result.toExpression(getFormatSettings()));
            updateStatus();
        }
    }

    public void displayResult(Result result) {
        showResult(result);
    }

    /** Keeps a result as Ans (the previous Ans becomes PreAns). */
    public void saveAnswer(Result result) {
        ExprList previous = VariableStore.lookup(VariableStore.ANS);
        if (previous != null) VariableStore.store(VariableStore.PRE_ANS, previous);
        VariableStore.store(VariableStore.ANS, result.toExpression(getFormatSettings()));
    }

    public void storeResult(Result result) {
        saveAnswer(result);
    }

    /** Adds the expression and its result to the history. */
    public void commitResult(Result result) {
        saveToHistory(result);
    }

    protected void saveToHistory(Result result) {
        HistoryStore<HistoryEntry> store = getHistory();
        if (store == null) return;
        store.add(new HistoryEntry(new ExprList(expression), result.toExpression(getFormatSettings()), getMode()));
        store.reset();
    }

    /** Typed input not yet written into the edited cell (matrix and data-table editors). */
    protected boolean hasPendingInput() {
        return !expression.isEmpty();
    }

    /** Writes the typed input into the edited cell and starts a new input. */
    protected void commitInput() {
        if (!hasPendingInput() || display == null) return;
        display.setNavigationAdapter(new calc.result.SimpleResult(new ExprList(expression)));
        expression.clear();
        cursor = 0;
        updateDisplay();
    }

    /** Reports an error through the presenter's error display. */
    public void reportError(Exception error) {
        if (delegate != null) delegate.reportException(error);
    }

    /** A key or action this mode does not offer. */
    public void showUnsupported() {
        if (getContext() != null) {
            com.soltavik.common.utils.ToastUtil.show(getContext(), R.string.msg_not_supported, android.widget.Toast.LENGTH_SHORT);
        }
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
        if (display != null) {
            display.setMenu(expression);
            display.setHomeEnabled(true);
            display.setDisplayOptions(Math.min(cursor, expression.size()));
        }
    }

    private int errorIndex(Exception error) {
        if (error instanceof SyntaxError) {
            Token token = ((SyntaxError) error).getToken();
            if (token != null) {
                for (int i = 0; i < expression.size(); i++) {
                    if (expression.get(i) == token) return i + 1;
                }
            }
        }
        return -1;
    }

    /** S<->D shows the kept result in the other form, exact or decimal. */
    public boolean onToggleClick() {
        return onToggleSd();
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

    /** ENG: the decimal format dialog for the shown value. */
    public boolean onEngClick() {
        if (delegate == null) return false;
        delegate.showDecimalFormatDialog(isResultShown() && lastResult != null
                ? lastResult.toExpression(getFormatSettings()) : expression);
        return true;
    }

    // ---- Ans, memory, variables and constants ----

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
        delegate.evaluate(sum, new DisplayListener(this, delegate) {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                display.show();
                VariableStore.store(VariableStore.VAR_M, result.toExpression(getFormatSettings()));
                setExpression(typed);
                if (display != null) display.setDeprecatedMenu(result.toExpression(getFormatSettings()));
                setDisplayState(DisplayState.EVAL_RESULT);
                updateStatus();
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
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

    /** RCL recalls M. */
    public boolean onRclClick() {
        return memoryRecall();
    }

    /** STO: the next variable key stores the value instead of inserting the variable. */
    public void onStoClick() {
        storeRequested = true;
    }

    /** Evaluates the expression and keeps the value in the named variable. */
    protected void storeVariable(final String name) {
        if (delegate == null) return;
        if (isResultShown() && lastResult != null) {
            VariableStore.store(name, lastResult.toExpression(getFormatSettings()));
            return;
        }
        if (expression.isEmpty()) return;
        delegate.evaluate(new ExprList(expression), new DisplayListener(this, delegate) {
            @Override
            public void onNode(ExprList node) {
            }

            @Override
            public void onValue(Result result) {
                VariableStore.store(name, result.toExpression(getFormatSettings()));
                super.onValue(result);
            }

            @Override
            public void onError(Exception exception) {
                super.onError(exception);
            }
        });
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
        if (storeRequested) {
            storeRequested = false;
            storeVariable(name);
            return true;
        }
        insertValue(VariableStore.variable(name));
        return true;
    }

    /** CONST: the constants sheet; the picked constant is inserted. */
    public boolean onConstantClick() {
        if (delegate == null) return false;
        delegate.setCallback(new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList constant) {
                insertValue(constant.toArray(new Token[0]));
            }

            @Override
            public void onValue(Result result) {
            }

            @Override
            public void onError(Exception exception) {
            }
        });
        return true;
    }

    /** CONV: SI prefixes and metric conversions, inserted after the value. */
    public boolean onConversionClick() {
        if (delegate == null) return false;
        delegate.showConstants(new app.ui.ConstantsFragment.ConstantListener() {
            @Override
            public void onConstantSelected(Token constant) {
                insertOperator(constant);
            }
        });
        return true;
    }

    /** Only the complex mode has a polar form to switch to. */
    public boolean toggleRectMode() {
        return false;
    }

    public boolean setPolarDefault() {
        return false;
    }

    /** Options of the complex-number menu; the complex mode implements them. */
    public boolean selectComplexOptionOne() { return false; }
    public boolean selectComplexOptionTwo() { return false; }
    public boolean selectComplexOptionThree() { return false; }
    public boolean selectComplexOptionFour() { return false; }
    public boolean selectComplexOptionFive() { return false; }
    public boolean selectComplexOptionSix() { return false; }

    // ---- the mode's option menu ----

    public boolean onOptionClick(View anchor) {
        return onOptionsClick(anchor);
    }

    public boolean onOptionsClick(View anchor) {
        return showOptionsMenu(anchor);
    }

    /** Pops up the mode's menu at anchor; its items go to the mode's menu handler. */
    public boolean showOptionsMenu(View anchor) {
        if (getContext() == null) return false;
        popup = new PopupMenu(getContext(), anchor);
        onCreateMenu(popup.getMenuInflater(), popup.getMenu());
        if (popup.getMenu().size() == 0) return false;
        popup.setOnMenuItemClickListener(createActionMode(anchor));
        popup.show();
        return true;
    }

    protected void dismissPopup() {
        if (popup != null) popup.dismiss();
    }

    protected void onCreateMenu(MenuInflater inflater, Menu menu) {
        inflateMenu(inflater, menu);
    }

    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        onCreateOptionsMenu(inflater, menu);
    }

    protected void onCreateOptionsMenu(MenuInflater inflater, Menu menu) {
    }

    protected ModeKeyboardHolder createActionMode(View anchor) {
        return createMenuHandler(anchor);
    }

    protected ModeKeyboardHolder createMenuHandler(View anchor) {
        return createActionHandler(anchor);
    }

    protected ModeKeyboardHolder createActionHandler(View anchor) {
        return createHolder(anchor);
    }

    protected ModeKeyboardHolder createHolder(View root) {
        return new ModeKeyboardHolder(this, root);
    }

    /** Leaves this controller for the one waiting under it on the host's menu stack. */
    protected void closeMenu() {
        if (delegate == null || delegate.getMenuStack().isEmpty()) return;
        BaseMenuFragment previous = delegate.getMenuStack().pop();
        if (delegate.getViewHolder() != null) delegate.getViewHolder().setView(previous);
    }

    // ---- state ----

    @Override
    public void saveToBundle(Bundle outState) {
        onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BaseMenuFragment.expression", new ExprList(expression));
    }

    @Override
    public void restoreInstanceState(@Nullable Bundle savedInstanceState) {
        onRestoreInstanceState(savedInstanceState);
    }

    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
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

    /** A setting changed (a number format, say): the expression and the shown result are drawn again. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        refresh();
        if (isResultShown() && lastResult != null) showResult(lastResult);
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

    public boolean isInputEnabled() {
        return isEditing();
    }

    public boolean isEditable() {
        return isInputEnabled();
    }

    protected boolean isEditorFocused() {
        return isEditing();
    }

    /** A key the mode does not take: it is ignored. */
    protected void onInvalidKey() {
    }

    protected boolean isKeyHandled(int id) {
        return id == R.id.btn_delete || id == R.id.btn_left || id == R.id.btn_right
                || id == R.id.btn_up || id == R.id.btn_down || id == R.id.btn_rcl;
    }

    // ---- hooks that the modes override; in the compute mode nothing reaches them ----

    public boolean changeMode(int newMode) { return false; }
    public boolean onSolveClick() { return false; }
    public boolean onSetupClick() { return false; }
    public void onModeClick() { }
    public void onSeparator() { }
    public void onFunction() { }
    public boolean onCopy() { return false; }
    public void onPaste() { }
    protected void updateInput() { updateDisplay(); }
    protected void resetState() { }
    /** Evaluates; a controller that waited on the menu stack takes the keyboard back first. */
    public boolean execute(CalcTask.ResultListener... listeners) {
        if (delegate != null && delegate.getViewHolder() != null && delegate.getViewHolder().getOverlay() != this) {
            delegate.getViewHolder().setView(this);
        }
        return calculate(listeners);
    }
    public void invoke() { }
    public boolean cancelEdit() { return false; }
    public boolean confirmEdit() { return false; }
    public boolean goBack() { return false; }
    public boolean goForward() { return false; }
    public boolean onBackPressed() { return false; }
    public void onFinish() { }
    public boolean onDone() { return false; }
    public boolean onSkip() { return false; }
    public boolean showAbout() { return false; }
    public boolean showHelp() { return false; }
    public boolean showHistory() { return false; }
    public boolean showSettings() { return false; }
    public boolean handleBack() { return false; }
    public boolean handleClear() { return false; }
    protected void handleClose() { }
    protected void initInput() { }
    public boolean isBackEnabled() { return false; }
    protected boolean isDeleteBlocked(View view) { return false; }
    public boolean showHistoryMenu(View anchor) { return false; }
    public void onDataReceived(Result result) { }
    protected void initDefaultVector() { }
    protected void resetToDefault() { }
    public boolean canRepeat() { return false; }
    public boolean canSwitch() { return false; }
    public boolean isAutoRepeatEnabled() { return false; }
    public boolean isDisplayedA() { return false; }
    public boolean isDisplayedB() { return false; }
    public boolean isDisplayedC() { return false; }
    public boolean isDisplayedD() { return false; }
    public boolean isFunctionEnabled() { return false; }
    public void onClearRequested() { }
    public void onConstantKey() { }
    public void onDisplayReady() { }
    public boolean onFunctionReset() { return false; }
    public void onHexKeyD() { }
    public void onHexKeyE() { }
    public void onHexKeyF() { }
    public boolean onInsertA() { return false; }
    public boolean onInsertB() { return false; }
    public boolean onInsertC() { return false; }
    public boolean onInsertD() { return false; }
    public boolean onInsertE() { return false; }
    public boolean onInsertF() { return false; }
    public boolean onInsertFunction1() { return false; }
    public boolean onInsertFunction2() { return false; }
    public boolean onInsertFunction3() { return false; }
    public void onKeypadHidden() { }
    public void onKeypadShown() { }
    public void onMemoryClear() { }
    public void onMemoryRecall() { }
    public void onMemoryStore() { }
    public void onModeChanged() { }
    public void onOverflow() { }
    public void onPrepare() { }
    public void onRedoAll() { }
    public void onRelease() { }
    public void onRepeat() { }
    public boolean onSecondaryInsert() { return false; }
    public void onSecondaryKey() { }
    public void onSettingsChanged() { }
    public void onSpare() { }
    public void onStatisticsKey() { }
    public boolean onSwapA() { return false; }
    public boolean onSwapB() { return false; }
    public void onTick() { }
    public void onUndoAll() { }
    public void onVariableKey() { }
    public boolean onViewLongClick(View view) { return false; }
    public boolean onViewSwipe(View view) { return false; }
    public boolean onViewTapped(View view) { return false; }
    public boolean switchToBinary() { return false; }
    public boolean switchToDecimal() { return false; }
    public boolean switchToHex() { return false; }
    public boolean switchToOctal() { return false; }

    // ---- the controller's other callbacks. Nothing in this app calls them, except the keypad
    // binders of app.calc.keypad (no keyboard here attaches them) and the mode-entry calls of
    // FullKeyboardFragment (onViewFocus, onViewHover, onViewDoubleTap), on which no mode acts. ----

    @Override public void onSin() { }
    @Override public void onCos() { }
    @Override public void onTan() { }
    @Override public void onArcSin() { }
    @Override public void onArcCos() { }
    @Override public void onArcTan() { }
    @Override public void onSinh() { }
    @Override public void onCosh() { }
    @Override public void onTanh() { }
    @Override public void onLog() { }
    @Override public void onLn() { }
    @Override public void onExp() { }
    @Override public void onSquare() { }
    @Override public void onCube() { }
    @Override public void onPercent() { }
    @Override public void onAbs() { }
    @Override public void onPi() { }
    @Override public void onEuler() { }
    @Override public boolean addResultListeners(CalcTask.ResultListener... listeners) { return false; }
    @Override public void onFraction() { }
    @Override public boolean isHypEnabled() { return hyperbolic; }
    @Override public void onMixedFraction() { }
    @Override public void onDegreeSymbol() { }
    @Override public boolean canUndo() { return false; }
    @Override public boolean canRedo() { return false; }
    @Override public boolean isInsertMode() { return false; }
    @Override public void onPreviousPage() { }
    @Override public void onFirstPage() { }
    @Override public void onLastPage() { }
    @Override public void onRefresh() { }
    @Override public void onClose() { }
    @Override public void onIntegral() { }
    @Override public boolean isCalculating() { return false; }
    @Override public boolean isDegreeMode() { return false; }
    @Override public boolean isRadianMode() { return false; }
    @Override public void onDerivative() { }
    @Override public void onSummation() { }
    @Override public void onProduct() { }
    @Override public void onLogBase() { }
    @Override public void onPermutation() { }
    @Override public void onCombination() { }
    @Override public void onRandom() { }
    @Override public void onRandomInt() { }
    @Override public boolean isGradianMode() { return false; }
    @Override public boolean isFixMode() { return false; }
    @Override public boolean isSciMode() { return false; }
    @Override public boolean isNormMode() { return false; }
    @Override public boolean isMathInput() { return false; }
    @Override public boolean isLinearInput() { return false; }
    @Override public boolean isDecimalOutput() { return false; }
    @Override public void onGcd() { }
    @Override public void onLcm() { }
    @Override public boolean isFractionOutput() { return false; }
    @Override public boolean isComplexOutput() { return false; }
    @Override public boolean isPolarOutput() { return false; }
    @Override public void onRound() { }
    @Override public boolean isRecurringDecimal() { return false; }
    @Override public void onFloor() { }
    @Override public void onCeil() { }
    @Override public void onInteger() { }
    @Override public void onFractionalPart() { }
    @Override public void onPolar() { }
    @Override public void onRectangular() { }
    @Override public void onEngineering() { }
    @Override public void onEngineeringBack() { }
    @Override public void onToDegree() { }
    @Override public void onToRadian() { }
    @Override public void onToGradian() { }
    @Override public boolean onSolve() { return false; }
    @Override public boolean onCalc() { return false; }
    @Override public boolean onSimplify() { return false; }
    @Override public boolean onFactor() { return false; }
    @Override public boolean onExpand() { return false; }
    @Override public void onConjugate() { }
    @Override public boolean onCopyResult() { return false; }
    @Override public void onArgument() { }
    @Override public void onRealPart() { }
    @Override public boolean onShowSteps() { return false; }
    @Override public void onImaginaryPart() { }
    @Override public void onImaginaryUnit() { }
    @Override public boolean onNextResult() { return false; }
    @Override public boolean onPreviousResult() { return false; }
    @Override public void onStore() { }
    @Override public void onRecall() { }
    @Override public void onMemoryAdd() { }
    @Override public void onMemorySubtract() { }
    @Override public void onClearMemory() { }
    @Override public void onComma() { }
    @Override public boolean onFormat() { return false; }
    @Override public boolean onToggleFraction() { return false; }
    @Override public void onColon() { }
    @Override public boolean onToggleDecimal() { return false; }
    @Override public void onOpenBracket() { }
    @Override public void onCloseBracket() { }
    @Override public void onNegate() { }
    @Override public boolean onVerify() { return false; }
    @Override public boolean onTable() { return false; }
    @Override public boolean onGraph() { return false; }
    @Override public boolean onKeyLongClick(View target) { return false; }
    @Override public boolean onViewFocus(View target) { return false; }
    @Override public boolean onViewHover(View target) { return false; }
    @Override public boolean onModeKey(View target) { return false; }
    @Override public boolean onMenuKey(View target) { return false; }
    @Override public boolean hasSelection() { return false; }
    @Override public boolean onNumberKey(View target) { return false; }
    @Override public boolean hasError() { return false; }
    @Override public boolean onViewDoubleTap(View target) { return false; }
    @Override public boolean isReadOnly() { return false; }
    @Override public boolean onOperatorKey(View target) { return false; }
    @Override public boolean isLocked() { return false; }
    @Override public boolean onUndo() { return false; }
    @Override public boolean onRedo() { return false; }
    @Override public void onInsertMode() { }
    @Override public void onShowHistory() { }
    @Override public void onShowVariables() { }
    @Override public void onShowConstants() { }
    @Override public void onShowSettings() { }
    /** The help: the documents screen, through the presenter. */
    @Override public void onShowHelp() { if (delegate != null) delegate.startActivityOfType(com.soltavik.calc.casio.v2.document.DocumentActivity.class); }
    @Override public void onReset() { }
    @Override public void selectBase(int base) { }
    @Override public void setSize(int width, int height) { }
    @Override public void onStart() { super.onStart(); }
    @Override public void onStop() { super.onStop(); }
    @Override public boolean onBooleanFunctionsClick(android.view.View anchor) { return showFunctions(R.array.BooleanFunctions, anchor); }
    @Override public boolean onExpandClick() { return insertNamed("Expand"); }
    @Override public void onExpandShiftClick() { }
    @Override public void onFactorClick() { insertNamed("Factor"); }
    @Override public void onFactorShiftClick() { }
    @Override public boolean onFunctionsClick(android.view.View anchor) { return showFunctions(R.array.Functions, anchor); }
    @Override public void onGammaAlphaClick() { }
    @Override public void onGammaShiftClick() { }
    /** GRAPH: the expression, as a function of x, on the graph screen. */
    @Override
    public boolean onGraphClick() {
        if (delegate == null || expression.isEmpty()) return false;
        String function;
        try {
            function = app.expression.ExpressionConverter.toTextWithSettings(expression,
                    EvaluateConfig.createDefault().keepVariables(VariableStore.VAR_X));
        } catch (SyntaxError e) {
            showError(e);
            return true;
        }
        graph.model.GraphList graphs = new graph.model.GraphList();
        graphs.add(new graph.model.FunctionGraph(function, function));
        delegate.launchGraph(graphs);
        return true;
    }
    /** MAT: the size dialog, then an empty matrix of the chosen size at the cursor. */
    @Override
    public boolean onInsertMatrixClick() {
        if (getActivity() == null) return false;
        app.dialog.MatrixSelectSizeDialog.newInstance(new app.dialog.MatrixSelectSizeDialog.SizeSelectListener() {
            @Override
            public void onSizeSelected(int row, int col) {
                insertToken(app.matrix.variable.VariableFactory.wrapMatrix(
                        app.matrix.variable.VariableFactory.createMatrix(row, col)));
            }
        }).show(getActivity().getSupportFragmentManager(), app.dialog.MatrixSelectSizeDialog.class.getName());
        return true;
    }
    @Override public boolean onLinearAlgebraClick(android.view.View anchor) { return showFunctions(R.array.LinearAlgebra, anchor); }
    @Override public boolean onNumberFunctionsClick(android.view.View anchor) { return showFunctions(R.array.NumberFunctions, anchor); }
    @Override public boolean onSimplifyClick() { return insertNamed("Simplify"); }

    /** The keyboard's menu of the function names of an array, under the key; a pick inserts one. */
    private boolean showFunctions(int names, View anchor) {
        if (!(getParentFragment() instanceof app.core.CalcHost)) return false;
        ((app.core.CalcHost) getParentFragment()).showFunctionMenu(names, anchor);
        return true;
    }

    /** The user's own functions and variables (CustomFunctionActivity); a pick inserts the name. */
    @Override
    public void onFunctionListClick() {
        View key = getActivity() == null ? null : getActivity().findViewById(R.id.btn_func_list);
        if (key == null) return;
        final java.util.Map<String, String> rules = app.variables.FunctionDefinitions.getCustomRules();
        popup = new PopupMenu(getContext(), key);
        for (String name : rules.keySet()) popup.getMenu().add(name);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                String name = item.getTitle().toString();
                if (rules.get(name).startsWith(name + "(")) insertNamed(name);
                else insertValue(VariableStore.variable(name));
                return true;
            }
        });
        popup.show();
    }
    /** SHIFT d/dx: the derivative at a point, NumericDerivative(f, a), the cursor at f. */
    @Override
    public void onSymbolicDerivativeShiftClick() {
        insertTemplate(2, new Function("NumericDerivative"), NodeFactory.parenOpen(),
                calc.token2.TokenFactories.createSeparatorToken(), NodeFactory.parenClose());
    }
    @Override public boolean isSoundEnabled() { return false; }
    @Override public boolean isKeyboardVisible() { return false; }
    @Override public boolean isPagingEnabled() { return false; }
    @Override public boolean isKeypadLocked() { return false; }
    @Override public boolean isGestureEnabled() { return false; }
    @Override public boolean isScrollEnabled() { return false; }
}
