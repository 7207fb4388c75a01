/*
 * A SolvePresenter subclass whose constructor passes the activity, view and view holder straight
 * to the parent, and which adds a CharArrayReader field that this constructor does not assign.
 */
package app.math.eval;

import app.calculator.presenter.AppDelegate;
import app.solve.SolveContract;
import app.solve.SolvePresenter;

import com.soltavik.calc.casio.v2.main.CalculatorActivity;

import java.io.CharArrayReader;

public class ExpressionReader extends SolvePresenter {
    protected CharArrayReader reader;

    public ExpressionReader(CalculatorActivity activity, SolveContract.View2 view, AppDelegate.ViewHolder viewHolder) {
        super(activity, view, viewHolder);
    }

}
