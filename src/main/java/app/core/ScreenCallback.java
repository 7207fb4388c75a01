package app.core;

/**
 * Screen events a mode controller may react to: calculation, history, input and menu changes.
 */
public interface ScreenCallback {
    void onCalculationStart();

    void onCalculationEnd();

    void onCalculationCleared();

    void onHistoryOpened();

    void onHistoryClosed();

    void onInputChanged();

    void onInputReset();

    void onDigitEntered();

    void onDecimalEntered();

    void onInputCommitted();

    void onInputCancelled();

    void onMenuOpened();

    void onMenuClosed();
}
