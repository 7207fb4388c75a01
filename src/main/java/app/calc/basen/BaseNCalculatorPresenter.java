/*
 * Runs base-N mode. Digit keys and A to F are kept only when the active base accepts them, and
 * bitwise, shift and rotate tokens are inserted. When the base changes, the expression is
 * converted, and it is evaluated through the inherited calculator. Digit and letter handlers end
 * in refresh(), which redraws through the base class and starts a background evaluation that feeds
 * the live value to the display; evaluateAsync is the full evaluation that also saves history and
 * shows the result. The base and bitSize fields drive input filtering, evaluation and the
 * subtitle, and are kept in preferences and the instance bundle.
 */
package app.calc.basen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.menu.OperationSet;
import app.calculator.presenter.menu.OverflowMenu;
import calc.ui.menu.BaseMenuFragment;
import app.core.ScreenCallback;
import app.display.DisplayState;
import app.keyboard.button.ButtonMode;
import app.mode.CalcMode;
import app.mode.Mode;
import app.operator.OperatorFactory2;
import calc.ops.FormatMode;
import calc.ops.OperatorTable;
import calc.result.Result;
import calc.task.CalcTask;
import app.history2.HistoryEntry;
import app.matrix2.ExprList;
import calc.node.NodeFactory;
import calc.token.TokenFactory;
import calc.token2.Token;
import calc.token2.TokenFactories;
import calc.ops2.BitFunctions;
import calc.ops2.BitwiseOperators;
import ui.multibutton.MultiButton;

import com.soltavik.calc.casio.v2.R;

/**
 * Presenter for BaseN calculator mode. Handles HEX/DEC/OCT/BIN input, base switching, bit-width
 * selection, bitwise operator insertion and evaluation of base-N expressions.
 */
public class BaseNCalculatorPresenter extends BaseMenuFragment<AppDelegate.ActionBarHost, OperationSet.OperationListener>
        implements BaseChangeListener, ScreenCallback {
    /**
     * Active base; it starts as decimal and changes only in onBaseChanged and the two restore
     * methods. It decides which digits are accepted and is passed as both the input and the output
     * base to evaluation.
     */
    private FormatMode base = FormatMode.DECIMAL;
    /**
     * Width shown in the subtitle, kept in step with the settings store: setBitSize writes both,
     * while onBaseChanged and restoreState copy it back from the store.
     */
    private OperatorTable.BitWidth bitSize = OperatorTable.BitWidth.BIT_32;

    /** Shows a history entry for the up and down keys. */
    private boolean handleKeyPress(int keyId, boolean autoRepeat) {
        // History is browsed only when nothing has been typed, or with autoRepeat set, as
        // handleViewClick passes while a result is shown; with no history or an empty one the key
        // falls through to normal handling.
        if ((expression.size() == 0 || autoRepeat)
                && getHistory() != null
                && getHistory().size() > 0) {
            HistoryEntry historyEntry;
            // Up steps to the previous entry and down to the next; any other key returns false so
            // onKeyClick keeps processing it.
            switch (keyId) {
                case R.id.btn_up:
                    historyEntry = (HistoryEntry) getHistory().previous();
                    break;
                case R.id.btn_down:
                    historyEntry = (HistoryEntry) getHistory().next();
                    break;
                default:
                    return false;
            }
            // The entry's input and output go to the display, the input becomes the live
            // expression, and the state becomes EVAL_RESULT, as after evaluateAsync.
            display.setMenu(historyEntry.getInput());
            display.setDeprecatedMenu(historyEntry.getOutput());
            display.setHomeEnabled(false);
            setExpression(historyEntry.getInput());
            setDisplayState(DisplayState.EVAL_RESULT);
            return true;
        }
        return false;
    }

    @Override
    public void onCalculationStart() {
    }

    @Override
    public void onCalculationEnd() {
    }

    @Override
    public void onCalculationCleared() {
    }

    @Override
    public void onHistoryOpened() {
    }

    @Override
    public void onHistoryClosed() {
    }

    /**
     * Live preview: evaluates the expression in the active base and only pushes the value to the
     * display, with no answer, history or state change; node results are dropped and errors are
     * not passed to handleError.
     */
    private void evaluateExpression() {
        // The base is read once, so the request runs with the base in force when it was started.
        FormatMode base = this.base;
        calculator.evaluateAsync(expression, base, base, new CalcTask.ResultListener() {
            @Override
            public void onValue(Result value) {
                display.setNavigationAdapter(value);
            }

            @Override
            public void onNode(ExprList mathExpression) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public void onInputChanged() {
    }

    @Override
    public void onInputReset() {
    }

    @Override
    public void onDigitEntered() {
    }

    @Override
    public void onDecimalEntered() {
    }

    @Override
    public void onInputCommitted() {
    }

    @Override
    public void onInputCancelled() {
    }

    /** Handles a key press while a result is shown. */
    private boolean handleViewClick(View view) {
        // Keys this mode handles act on the shown result; any other key discards the result and
        // clears the expression, then continues as fresh input.
        if (isKeyHandled(view.getId())) {
            switch (view.getId()) {
                case R.id.btn_rcl:
                    break;
                case R.id.btn_up:
                case R.id.btn_down:
                    // Passing true lets history browsing work even with an expression present.
                    return handleKeyPress(view.getId(), true);
                // Right and left both leave the result for normal editing, passing 0 or the
                // expression length to setDisplayOptions, clearing the secondary line and
                // consuming the key.
                case R.id.btn_right:
                    display.setDisplayOptions(0);
                    display.setHomeEnabled(true);
                    display.getInputDisplay().updateCursor();
                    display.setDeprecatedMenu(new ExprList());
                    displayState = DisplayState.NORMAL;
                    return true;
                case R.id.btn_left:
                    display.setDisplayOptions(expression.size());
                    display.setHomeEnabled(true);
                    display.getInputDisplay().updateCursor();
                    display.setDeprecatedMenu(new ExprList());
                    displayState = DisplayState.NORMAL;
                    return true;
                // These keys return false with the display state untouched, so onKeyClick handles
                // them while the result stays shown.
                case R.id.btn_s_to_d:
                case R.id.btn_shift:
                case R.id.btn_degree:
                case R.id.btn_hyp:
                case R.id.btn_ln:
                case R.id.btn_log10:
                case R.id.btn_square:
                case R.id.btn_power:
                case R.id.btn_equals:
                case R.id.btn_calc:
                case R.id.btn_alpha:
                    return false;
                // Other handled keys drop the result but keep the expression, so the key goes on
                // to edit it.
                default:
                    display.setHomeEnabled(true);
                    resetResult();
                    updateDisplay();
                    break;
            }
        } else {
            resetResult();
            expression.clear();
            updateDisplay();
        }
        // Reached after rcl, the default case and unhandled keys; false lets onKeyClick go on with
        // the key.
        displayState = DisplayState.NORMAL;
        return false;
    }

    @Override
    public void onMenuOpened() {
    }

    @Override
    public void onMenuClosed() {
    }

    /**
     * Goes through the base class's onClearAll because this class's own override does nothing and
     * returns false.
     */
    @Override
    public void onReset() {
        super.onClearAll();
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onClearRequested() {
    }

    @Override
    public boolean isAutoRepeatEnabled() {
        return false;
    }

    @Override
    public void onSettingsChanged() {
    }

    protected CalcMode getMode() {
        return CalcMode.BASE_N;
    }

    @Override
    public void saveState(SharedPreferences.Editor prefsEditor) {
        super.saveState(prefsEditor);
        // Only the base is written here, since the bit width is kept by the settings store;
        // apply() writes the editor's changes in the background.
        prefsEditor.putString("base", base.name()).apply();
    }

    @Override
    public void restoreState(SharedPreferences prefs) {
        super.restoreState(prefs);
        // An unknown stored name makes valueOf throw and the catch keeps the current values;
        // because the base is parsed first, a bad base also skips reloading the bit width.
        try {
            base = FormatMode.valueOf(prefs.getString("base", FormatMode.DECIMAL.name()));
            bitSize = calculator.getSettingsStore().getBitSize();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void saveToBundle(Bundle outState) {
        // The bundle carries both base and bit width by name, read back in restoreInstanceState.
        super.saveToBundle(outState);
        outState.putString("base", base.name());
        outState.putString("bitsize", bitSize.name());
    }

    @Override
    public void onDigit0() {
        // Digits the current base rejects are not inserted; either way refresh() re-evaluates the
        // live result. The same pattern applies to 1 through 9.
        if (base.isValidDigit('0')) {
            super.onDigit0();
        }
        refresh();
    }

    @Override
    public void onDigit1() {
        if (base.isValidDigit('1')) {
            super.onDigit1();
        }
        refresh();
    }

    @Override
    public void onDigit2() {
        if (base.isValidDigit('2')) {
            super.onDigit2();
        }
        refresh();
    }

    @Override
    public void onDigit3() {
        if (base.isValidDigit('3')) {
            super.onDigit3();
        }
        refresh();
    }

    @Override
    public void onDigit4() {
        if (base.isValidDigit('4')) {
            super.onDigit4();
        }
        refresh();
    }

    @Override
    public void onDigit5() {
        if (base.isValidDigit('5')) {
            super.onDigit5();
        }
        refresh();
    }

    @Override
    public void onDigit6() {
        if (base.isValidDigit('6')) {
            super.onDigit6();
        }
        refresh();
    }

    @Override
    public void onDigit7() {
        if (base.isValidDigit('7')) {
            super.onDigit7();
        }
        refresh();
    }

    /**
     * Adds eng, ln, log10, square and power to the base class's set; while a result is shown,
     * handleViewClick then keeps the expression for eng and leaves the other four to onKeyClick.
     */
    @Override
    public boolean isKeyHandled(int id) {
        if (super.isKeyHandled(id)) {
            return true;
        }
        switch (id) {
            case R.id.btn_eng:
            case R.id.btn_ln:
            case R.id.btn_log10:
            case R.id.btn_square:
            case R.id.btn_power:
                return true;
            default:
                return false;
        }
    }

    /**
     * Inserts digit C when the base allows it and never reads the view, which handleKey may pass
     * as null.
     */
    @Override
    public boolean onViewTapped(View view) {
        onInsertC();
        return false;
    }

    /**
     * Converts the expression from oldBase to newBase via calculator.evaluate and shows it,
     * passing its length to setDisplayOptions. It then clears the secondary line, adopts newBase,
     * rereads the width and refreshes. Calls are synchronized on this presenter, so two switches
     * cannot interleave. It returns true whether or not conversion succeeded; failures go to
     * handleError.
     */
    @Override
    public synchronized boolean onBaseChanged(FormatMode oldBase, FormatMode newBase) {
        try {
            setExpression(calculator.evaluate(expression, oldBase, newBase));
            display.setMenu(getExpression());
            display.setDisplayOptions(getExpression().size());
            display.setDeprecatedMenu(new ExprList());
            // If calculator.evaluate throws, both the expression and the base stay as they were.
            base = newBase;
            bitSize = calculator.getSettingsStore().getBitSize();
            refresh();
        } catch (Exception e) {
            handleError(e);
        }
        return true;
    }

    /**
     * Writes the width to settings and to this field, then runs a change from the current base to
     * itself, so the expression passes through calculator.evaluate after the width is stored. It
     * then redraws the subtitle and returns false.
     */
    public boolean setBitSize(OperatorTable.BitWidth size) {
        calculator.getSettingsStore().setBitSize(size);
        bitSize = size;
        onBaseChanged(base, base);
        updateDisplay();
        return false;
    }

    @Override
    public void onModeChanged() {
    }

    @Override
    public boolean canSwitch() {
        return false;
    }

    /**
     * Each switch passes the current base as the old one and returns onBaseChanged's result, which
     * is true.
     */
    @Override
    public boolean switchToOctal() {
        return onBaseChanged(base, FormatMode.OCTAL);
    }

    @Override
    public boolean switchToDecimal() {
        return onBaseChanged(base, FormatMode.DECIMAL);
    }

    @Override
    public boolean switchToHex() {
        return onBaseChanged(base, FormatMode.HEXADECIMAL);
    }

    @Override
    public boolean switchToBinary() {
        return onBaseChanged(base, FormatMode.BINARY);
    }

    /**
     * A inserts rotate-left and B rotate-right through insertFunction; handleKey binds them to rcl
     * and eng.
     */
    @Override
    public boolean onSwapA() {
        insertFunction(BitFunctions.rotateLeftFunction());
        return false;
    }

    @Override
    public boolean onSwapB() {
        insertFunction(BitFunctions.rotateRightFunction());
        return false;
    }

    @Override
    public boolean isFunctionEnabled() {
        return false;
    }

    /**
     * Shift operators call prepareForOperator before inserting one token: 1 is shift left, 2 shift
     * right, 3 unsigned shift right.
     */
    @Override
    public boolean onInsertFunction1() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.shiftLeftOperator()});
        return false;
    }

    @Override
    public boolean onFunctionReset() {
        return false;
    }

    @Override
    public boolean onInsertFunction2() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.shiftRightOperator()});
        return false;
    }

    @Override
    public boolean onInsertFunction3() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.unsignedShiftRightOperator()});
        return false;
    }

    @Override
    public void onSpare() {
    }

    /**
     * Bound to the degree key in handleKey; inserts digit B.
     */
    @Override
    public boolean onSecondaryInsert() {
        return onInsertB();
    }

    @Override
    public void onSecondaryKey() {
    }

    /**
     * A digit the base rejects only refreshes. Otherwise the index is min(display.getHeight(),
     * expression.size()), which never passes the end of the list: a height of 7 with 3 tokens
     * inserts at 3 and leaves cursor at 4. B to F below follow the same steps.
     */
    @Override
    public boolean onInsertA() {
        if (base.isValidDigit('A')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitA());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public boolean onInsertB() {
        if (base.isValidDigit('B')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitB());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public boolean onInsertC() {
        if (base.isValidDigit('C')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitC());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public boolean onInsertD() {
        if (base.isValidDigit('D')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitD());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public boolean onInsertE() {
        if (base.isValidDigit('E')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitE());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public boolean onInsertF() {
        if (base.isValidDigit('F')) {
            int cursor = Math.min(display.getHeight(), expression.size());
            expression.add(cursor, TokenFactory.digitF());
            this.cursor = cursor + 1;
            refresh();
        } else {
            refresh();
        }
        return false;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public boolean isDisplayedA() {
        return false;
    }

    @Override
    public boolean isDisplayedB() {
        return false;
    }

    @Override
    public boolean isDisplayedC() {
        return false;
    }

    @Override
    public boolean isDisplayedD() {
        return false;
    }

    @Override
    public void onDigit8() {
        if (base.isValidDigit('8')) {
            super.onDigit8();
        }
        refresh();
    }

    @Override
    public void onDigit9() {
        if (base.isValidDigit('9')) {
            super.onDigit9();
        }
        refresh();
    }

    @Override
    public void onMemoryStore() {
    }

    @Override
    public void onMemoryRecall() {
    }

    @Override
    public void onMemoryClear() {
    }

    /**
     * Opens the overflow menu anchored to the given view; handleKey's fact key passes the view it
     * looked up, which is null without an activity.
     */
    @Override
    public boolean onViewSwipe(View view) {
        new OverflowMenu(this, calculator).showMenu(view);
        return false;
    }

    @Override
    public void onDisplayReady() {
    }

    /**
     * Bound to the neg key in handleKey; inserts digit A.
     */
    @Override
    public void onRepeat() {
        onInsertA();
    }

    @Override
    public boolean canRepeat() {
        return false;
    }

    @Override
    public void onKeypadShown() {
    }

    @Override
    public void onKeypadHidden() {
    }

    @Override
    public boolean onClearAll() {
        return false;
    }

    /**
     * Calls the base class's switchToDecimal directly, not this class's override that runs
     * onBaseChanged; onUndoAll does the same with switchToHex.
     */
    @Override
    public void onRedoAll() {
        super.switchToDecimal();
    }

    @Override
    public void onUndoAll() {
        super.switchToHex();
    }

    @Override
    public boolean canUndo() {
        return false;
    }

    @Override
    public void onTick() {
    }

    @Override
    public boolean onUndo() {
        return false;
    }

    @Override
    public boolean onRedo() {
        return false;
    }

    @Override
    public void onOverflow() {
    }

    @Override
    public void onHexKeyD() {
        onInsertD();
    }

    @Override
    public void onVariableKey() {
    }

    @Override
    public void onHexKeyE() {
        onInsertE();
    }

    @Override
    public void onConstantKey() {
    }

    @Override
    public void onHexKeyF() {
        onInsertF();
    }

    @Override
    public void onStatisticsKey() {
    }

    @Override
    public boolean onViewHover(View view) {
        return false;
    }

    /**
     * The subtitle joins the base name and the width: for example, base DECIMAL with a width whose
     * getBits() is 16 gives "DECIMAL(16 bits)".
     */
    @Override
    public void updateDisplay() {
        super.updateDisplay();
        display.setSubtitle(base.name() + "(" + bitSize.getBits() + " bits)");
    }

    /**
     * Keys come from saveToBundle. The base is parsed first, so a missing or bad bitsize keeps the
     * restored base and the old width, while a bad base keeps both current values.
     */
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        if (savedInstanceState.containsKey("base")) {
            try {
                base = FormatMode.valueOf(savedInstanceState.getString("base"));
                bitSize = OperatorTable.BitWidth.valueOf(savedInstanceState.getString("bitsize"));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean onViewLongClick(final View view) {
        return false;
    }

    /**
     * A shown result first goes to handleViewClick, then history browsing, then the key's own
     * action for a MultiButton or the base class's click handling otherwise; past the first two
     * checks it returns false.
     */
    @Override
    public boolean onKeyClick(View view) {
        if (isResultShown() && handleViewClick(view)) {
            return true;
        }
        if (handleKeyPress(view.getId(), false)) {
            return true;
        }
        if (view instanceof MultiButton) {
            boolean done = ((MultiButton) view).performAction();
            // Shift is reset after every MultiButton key except shift and alpha, so a shifted
            // action applies to one key; an action that reports false triggers onInvalidKey.
            if (view.getId() != R.id.btn_shift && view.getId() != R.id.btn_alpha) resetShift();
            updateStatus();
            if (!done) {
                onInvalidKey();
                return false;
            }
        } else {
            super.onKeyClick(view);
        }
        return false;
    }

    /**
     * Redraws through the base class, then starts the live preview; the digit and letter handlers
     * all end here.
     */
    @Override
    public void refresh() {
        super.refresh();
        evaluateExpression();
    }

    /**
     * Full evaluation in the active base. A value disables home, is saved as the answer and to
     * history, is shown, and sets EVAL_RESULT; errors go to handleError. Returns true once the
     * request is handed off.
     */
    @Override
    public boolean evaluateAsync(CalcTask.ResultListener... listeners) {
        calculator.evaluateAsync(expression, base, base, new CalcTask.ResultListener() {
            @Override
            public void onNode(ExprList mathExpression) {
            }

            @Override
            public void onValue(Result value) {
                display.setNavigationAdapter(value);
                display.setHomeEnabled(false);
                saveAnswer(value);
                saveToHistory(value);
                showResult(value);
                setDisplayState(DisplayState.EVAL_RESULT);
            }

            @Override
            public void onError(Exception error) {
                handleError(error);
            }
        });
        return true;
    }

    @Override
    public boolean onViewFocus(View view) {
        return false;
    }

    @Override
    protected Mode getModeFactory() {
        // CalcMode is returned as a Mode, so the BASE_N value doubles as the mode factory.
        return getMode();
    }

    /**
     * NOT skips prepareForOperator, which each binary logic operator below calls first.
     */
    public boolean insertFunctionG() {
        insertTokens(new Token[]{BitwiseOperators.notOperator()});
        return false;
    }

    /**
     * handleKey pairs these by shift: calc gives AND or, shifted, NAND; reciprocal gives XOR or,
     * shifted, XNOR.
     */
    public boolean insertFunctionA() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.andOperator()});
        return false;
    }

    public void insertFunctionB() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.nandOperator()});
    }

    public boolean insertFunctionC() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.orOperator()});
        return false;
    }

    public void insertFunctionD() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.norOperator()});
    }

    public boolean insertFunctionE() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.xorOperator()});
        return false;
    }

    public void insertFunctionF() {
        prepareForOperator();
        insertTokens(new Token[]{BitwiseOperators.xnorOperator()});
    }

    /**
     * The base-N meaning of the keys, as their labels (ButtonLabelProvider) show it: the bases,
     * the digits A to F, the shifts, rotations and logic operators; the LOGIC key opens the bit
     * menu. Digits 1 to 4 and the square root are bound by KeyboardLayout itself.
     */
    @Override
    public boolean handleKey(int id) {
        // Shift is read once before dispatch; it picks the alternate action and, at the end,
        // decides whether onShiftKey(null) clears it.
        boolean shift = getButtonMode() == ButtonMode.SHIFT;
        // Null when the fragment has no activity; only onViewTapped and onViewSwipe receive it.
        View key = getActivity() != null ? getActivity().findViewById(id) : null;
        switch (id) {
            // Power, square, log10 and ln switch to hex, decimal, binary and octal, each
            // converting the expression through onBaseChanged.
            case R.id.btn_power: switchToHex(); break;
            case R.id.btn_square: switchToDecimal(); break;
            case R.id.btn_log10: switchToBinary(); break;
            case R.id.btn_ln: switchToOctal(); break;
            case R.id.btn_neg: onRepeat(); break;
            case R.id.btn_degree: onSecondaryInsert(); break;
            case R.id.btn_hyp: onViewTapped(key); break;
            case R.id.btn_sin: onHexKeyD(); break;
            case R.id.btn_cos: onHexKeyE(); break;
            case R.id.btn_tan: onHexKeyF(); break;
            case R.id.btn_s_to_d: onInsertFunction1(); break;
            // Unshifted M+ inserts a right shift, shifted an unsigned right shift.
            case R.id.btn_m_plus:
                if (shift) onInsertFunction3();
                else onInsertFunction2();
                break;
            case R.id.btn_rcl: onSwapA(); break;
            case R.id.btn_eng: onSwapB(); break;
            case R.id.btn_calc:
                if (shift) insertFunctionB();
                else insertFunctionA();
                break;
            case R.id.btn_reciprocal:
                if (shift) insertFunctionF();
                else insertFunctionE();
                break;
            case R.id.btn_log_n: insertFunctionG(); break;
            // Shift inserts a square; alpha calls prepareForOperator and inserts a power with a
            // superscript 3 exponent; any other mode calls onPower.
            case R.id.btn_frac:
                if (shift) insertSquare();
                else if (getButtonMode() != ButtonMode.ALPHA) onPower();
                else {
                    prepareForOperator();
                    insertTokens(new Token[]{OperatorFactory2.power(), NodeFactory.superscriptOpen(),
                            TokenFactory.three(), NodeFactory.superscriptClose()});
                }
                break;
            case R.id.btn_fact: onViewSwipe(key); break;
            case R.id.btn_closed_parentheses:
                // Only the shifted close-parenthesis inserts a separator here; unshifted goes to
                // the base class and returns before the shift cleanup.
                if (!shift) return super.handleKey(id);
                insertTokens(TokenFactories.createSeparatorToken());
                break;
            // AC: onClearAll of this mode is empty; onReset clears through the base class.
            case R.id.btn_clear: onReset(); break;
            // Unknown keys return the base class's answer and skip the shift cleanup below.
            default:
                return super.handleKey(id);
        }
        if (shift) onShiftKey(null);
        return true;
    }
}
