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
    void setDelegate(DelegateHost listener);

    void insertTokens(Token... token);

    /**
     * FullKeyboardFragment passes pending input here as soon as a controller and a delegate are
     * both attached.
     */
    void setExpression(ExprList expression);

    void updateDisplay();

    Result getResult();
    void setDisplayState(DisplayState displayState);

    /**
     * Writes into the same bundle where the fragment stores KEY_MODE, so the keys used here must
     * not collide with it.
     */
    void saveToBundle(Bundle outState);

    void restoreInstanceState(@Nullable Bundle savedInstanceState);

    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences sharedPreferences);

    void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key);

    ExprList getExpression();

    ButtonMode getButtonMode();

    void selectBase(int base);

    @NonNull
    DisplayInfo getDisplayInfo();

    void setSize(int width, int height);

    void onStart();

    void onStop();

    HistoryStore<HistoryEntry> getHistory();

}
