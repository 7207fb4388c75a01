/*
 * Full contract of a keyboard controller. It joins KeyboardListener, KeyboardActions and
 * KeyboardHost with expression editing, display and result access, state saving and restoring, and
 * insert, memory and variable-input calls. FullKeyboardFragment holds one controller and passes it
 * the delegate, pending expressions and the preference keys it does not handle itself. It also
 * asks the controller to save and restore its state next to the mode.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.display.DisplayState;
import app.calculator.presenter.AppDelegate.DelegateHost;
import app.history2.HistoryEntry;
import app.history2.HistoryStore;
import app.display2.DisplayInfo;
import app.matrix2.ExprList;
import calc.result.Result;
import calc.token2.Token;
import app.keyboard.button.ButtonMode;

/**
 * This controller can be used to control keyboard
 */
public interface KeyboardController extends KeyboardListener, KeyboardActions, KeyboardHost {
    /**
     * FullKeyboardFragment passes its delegate here when the delegate is set, and when a
     * controller is attached while a delegate exists.
     */
    void setDelegate(DelegateHost listener);

    void insertTokens(Token... token);

    /**
     * Receives expressions from setPendingInput directly, or later from setController when one was
     * queued.
     */
    void setExpression(ExprList expression);

    void updateDisplay();

    Result getResult();
    void setDisplayState(DisplayState displayState);

    /**
     * Writes into the bundle that also holds KEY_MODE, so its keys must not collide with that key.
     */
    void saveToBundle(Bundle outState);

    /**
     * Called only after the saved mode has been reapplied.
     */
    void restoreInstanceState(@Nullable Bundle savedInstanceState);

    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences sharedPreferences);

    /**
     * Gets only keys other than sound path, scrolling, decimal separator and division sign.
     */
    void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key);

    ExprList getExpression();

    /**
     * Read when a controller is attached, to select the matching variant on every multi-button.
     */
    ButtonMode getButtonMode();

    void selectBase(int base);

    @NonNull
    DisplayInfo getDisplayInfo();

    void setSize(int width, int height);

    void onStart();

    void onStop();

    HistoryStore<HistoryEntry> getHistory();

    /** Redraws the expression, e.g. after the display restored it. */
    void refresh();

    /** Saves the keyboard state to the default preferences. */
    void saveState();

    boolean insertSin();

    boolean insertArcsin();

    boolean insertCos();

    boolean insertArccos();

    boolean insertTan();

    boolean insertArctan();

    boolean insertCot();

    boolean insertArccot();

    boolean insertLn();

    boolean insertLog10();

    boolean insertAbs();

    boolean insertLogN();

    boolean insertSurd();

    boolean insertFactorial();

    boolean insertPercent();

    boolean insertSquare();

    boolean memoryPlus();

    boolean memoryMinus();

    boolean memoryClear();

    boolean memoryRecall();

    boolean primeFactor();

    boolean onBooleanFunctionsClick(android.view.View anchor);

    boolean onExpandClick();

    void onExpandShiftClick();

    void onFactorClick();

    void onFactorShiftClick();

    void onFunctionListClick();

    boolean onFunctionsClick(android.view.View anchor);

    void onGammaAlphaClick();

    void onGammaShiftClick();

    boolean onGraphClick();

    boolean onInsertMatrixClick();

    boolean onLinearAlgebraClick(android.view.View anchor);

    boolean onNumberFunctionsClick(android.view.View anchor);

    boolean onSimplifyClick();

    void onSymbolicDerivativeClick();

    void onSymbolicDerivativeShiftClick();

    void onUndefinedIntegralClick();

    boolean inputVarX2();

    boolean inputVarY2();

    boolean inputRandVar();

    boolean inputVarS();

    boolean inputVarT();

    boolean inputVarU();

    boolean inputVarV();

    boolean inputVarZ();

    boolean toggleRectMode();

    boolean setPolarDefault();
}
