/*
 * Groups the OperationListener contract, which extends DelegateHost with two evaluation entry
 * points: a synchronous evaluate that returns an ExprList, and evaluateAsync, which reports
 * through a ResultListener. ExpressionPresenter implements it.
 */
package app.calculator.presenter.menu;

import app.calculator.presenter.AppDelegate;
import app.matrix2.ExprList;
import calc.ops.FormatMode;
import calc.task.CalcTask;

import java.io.InvalidObjectException;

public class OperationSet {

    public InvalidObjectException first;
    private StringIndexOutOfBoundsException second;

    public interface OperationListener extends AppDelegate.DelegateHost {

        ExprList evaluate(ExprList expression, FormatMode format, FormatMode operator);

        void evaluateAsync(ExprList expression, FormatMode format, FormatMode operator, CalcTask.ResultListener listener);
    }
}
