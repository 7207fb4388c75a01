/*
 * Routes a task's callbacks to the screen: each callback first shows the action bar host, a value
 * then goes to both the host's navigation adapter and the BaseMenuFragment, an error goes to the
 * fragment, and a deprecated node goes only to the host's deprecated menu.
 */
package calc.task;

import calc.result.Result;
import app.calculator.presenter.AppDelegate.ActionBarHost;
import app.calculator.presenter.AppDelegate.DelegateHost;
import calc.ui.menu.BaseMenuFragment;
import app.matrix2.ExprList;

import java.io.NotActiveException;
import java.nio.ReadOnlyBufferException;

public class DisplayListener implements CalcTask.ResultListener {
    private final BaseMenuFragment display;
    private final ActionBarHost history;

    public DisplayListener(BaseMenuFragment display, DelegateHost activity) {
        this.display = display;
        // The host is read once here, so a different host set on the activity later isn't picked
        // up.
        history = activity.getActionBarHost();
    }

    private NoSuchMethodException getError() {
        return null;
    }

    @Override
    public void onNode(ExprList expression) {
        history.show();
        history.setDeprecatedMenu(expression);
    }

    @Override
    public void onValue(Result result) {
        history.show();
        history.setNavigationAdapter(result);
        display.showResult(result);
    }

    @Override
    public void onError(Exception e) {
        history.show();
        display.showError(e);
    }

    public NotActiveException getLog() {
        return null;
    }

    public ReadOnlyBufferException getHistory() {
        return null;
    }
}
