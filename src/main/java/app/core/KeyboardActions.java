/*
 * Package-private list of keyboard actions that KeyboardController inherits, so every controller
 * implements them. The void methods insert a function, constant or symbol, move the cursor, or
 * open history, variables, constants, settings and help. The boolean methods either report a state
 * (shift, alpha, hyp, angle unit, number format, input style, output form, cursor and editing
 * state) or perform an action and return a boolean result. FullKeyboardFragment uses a few of
 * them: onKeyClick for ordinary keys, and onViewDoubleTap, onViewFocus and onViewHover when it
 * enters the stat, matrix and vector modes.
 */
package app.core;

import android.view.View;

import calc.task.CalcTask;
import app.term.function.Function;
import calc.token2.Token;

interface KeyboardActions {
    void onSin();

    void onCos();

    void onTan();

    void onArcSin();

    void onArcCos();

    void onArcTan();

    void onSinh();

    void onCosh();

    void onTanh();

    void onLog();

    void onLn();

    boolean isShiftEnabled();

    void onExp();

    void onSqrt();

    void onCbrt();

    boolean isAlphaEnabled();

    void onSquare();

    void onCube();

    boolean onPower();

    boolean onRoot();

    void onReciprocal();

    boolean onFactorial();

    void onPercent();

    void onAbs();

    void onPi();

    void onEuler();

    void insertFunction(Function function);

    void insertToken(Token token);

    boolean onKeyPress(View target);

    /**
     * Takes any number of listeners in one call.
     */
    boolean addResultListeners(CalcTask.ResultListener... listeners);

    void onFraction();

    boolean isHypEnabled();

    void onMixedFraction();

    void onDegreeSymbol();

    boolean canUndo();

    boolean canRedo();

    boolean isInsertMode();

    boolean isEmpty();

    boolean hasResult();

    /**
     * FullKeyboardFragment's methods with these page and bar names forward to its delegate's
     * action bar host rather than to these.
     */
    void onPreviousPage();

    void onFirstPage();

    void onLastPage();

    void onRefresh();

    void onClose();

    void onIntegral();

    boolean isEditing();

    boolean isCalculating();

    boolean isDegreeMode();

    boolean isRadianMode();

    void onDerivative();

    void onSummation();

    void onProduct();

    void onLogBase();

    void onPermutation();

    void onCombination();

    void onRandom();

    void onRandomInt();

    boolean isGradianMode();

    boolean isFixMode();

    boolean isSciMode();

    boolean isNormMode();

    boolean isMathInput();

    boolean isLinearInput();

    boolean isDecimalOutput();

    void onGcd();

    void onLcm();

    boolean isFractionOutput();

    boolean isComplexOutput();

    boolean isPolarOutput();

    void onRound();

    boolean isRecurringDecimal();

    void onFloor();

    /**
     * Called by FullKeyboardFragment.onClick for every key without a fixed-id case. An exception
     * from it is caught there and reported when the controller is a BaseMenuFragment.
     */
    boolean onKeyClick(View target);

    void onCeil();

    void onInteger();

    void onFractionalPart();

    void onPolar();

    void onRectangular();

    void onEngineering();

    void onEngineeringBack();

    void onToDegree();

    void onToRadian();

    void onToGradian();

    boolean onSolve();

    boolean onCalc();

    boolean onEvaluate();

    boolean onSimplify();

    boolean onFactor();

    boolean onExpand();

    boolean onToggleResult();

    void onConjugate();

    boolean onCopyResult();

    void onArgument();

    void onRealPart();

    boolean onShowSteps();

    void onImaginaryPart();

    void onImaginaryUnit();

    void onAnswer();

    void onPreAnswer();

    boolean onNextResult();

    boolean onPreviousResult();

    void onStore();

    void onRecall();

    void onMemoryAdd();

    void onMemorySubtract();

    void onClearMemory();

    void onComma();

    boolean onFormat();

    boolean onToggleFraction();

    void onColon();

    boolean onToggleDecimal();

    boolean onToggleSd();

    void onOpenBracket();

    void onCloseBracket();

    void onNegate();

    boolean onVerify();

    boolean onTable();

    boolean onGraph();

    boolean onKeyLongClick(View target);

    void onDelete();

    boolean onShiftKey(View target);

    boolean isCursorAtStart();

    /**
     * FullKeyboardFragment calls this with the four key right after switching to matrix mode.
     */
    boolean onViewFocus(View target);

    boolean onClear();

    /**
     * FullKeyboardFragment calls this with the five key right after switching to vector mode.
     */
    boolean onViewHover(View target);

    boolean onClearAll();

    boolean onAlphaKey(View target);

    void onEqual();

    boolean onModeKey(View target);

    boolean isCursorAtEnd();

    boolean onMenuKey(View target);

    boolean hasSelection();

    boolean onNumberKey(View target);

    boolean hasError();

    /**
     * FullKeyboardFragment calls this with the one key right after switching to statistics mode.
     */
    boolean onViewDoubleTap(View target);

    boolean isReadOnly();

    boolean onOperatorKey(View target);

    void onMoveLeft();

    void onMoveRight();

    void onMoveUp();

    boolean isLocked();

    void onMoveDown();

    boolean onUndo();

    boolean onRedo();

    void onInsertMode();

    void onShowHistory();

    void onShowVariables();

    void onShowConstants();

    void onShowSettings();

    void onShowHelp();

    void onReset();
}
