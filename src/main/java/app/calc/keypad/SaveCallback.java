/*
 * Takes the outcome of an evaluation task and pushes it into the fragment. On success it gives the
 * result to the action bar, moves to the next page, shows the bar and displays the result. When
 * overwrite is set, it also stores and commits the result. On failure it shows the bar and the
 * error.
 */
package app.calc.keypad;

import java.io.RandomAccessFile;

import app.calculator.presenter.AppDelegate;
import calc.ui.menu.BaseMenuFragment;
import app.matrix2.ExprList;
import calc.result.Result;
import calc.task.CalcTask;

/**
 * Passes the outcome of an evaluation task to the presenter
 */
public class SaveCallback implements CalcTask.ResultListener {
    private final BaseMenuFragment host;
    private final boolean overwrite;
    private RandomAccessFile stream;

    public SaveCallback(BaseMenuFragment host, boolean overwriteMemory) {
        this.host = host;
        this.overwrite = overwriteMemory;
    }

    public StringIndexOutOfBoundsException getAbort() {
        return null;
    }

    protected AbstractMethodError getCancelled() {
        return null;
    }

    @Override
    public void onNode(ExprList e) {

    }

    @Override
    public void onValue(Result res) {
        AppDelegate.ActionBarHost actionBar = host.getActionBarHost();
        actionBar.setNavigationAdapter(res);
        actionBar.onNextPage();
        actionBar.show();
        host.showResult(res);

        // Storing happens only when the callback was built with overwriteMemory true, and
        // storeResult always runs before commitResult.
        if (overwrite) {
            host.storeResult(res);
            host.commitResult(res);
        }
    }

    @Override
    public void onError(Exception e) {
        host.getActionBarHost().show();
        host.showError(e);
    }

    public AssertionError getFailure() {
        return null;
    }
}
