/*
 * Declares the two interfaces that connect the solver presenter and its screen. SystemSolverView
 * lists the solve actions the presenter offers, each reporting back through a Callback typed by
 * its result class. SolverView lists what the presenter may read from or change on the screen.
 */
package app.solver;

import app.calculator.presenter.AppDelegate;
import app.solve.Controls;
import app.mode.InequalityMode;
import app.solver.result.Bounds;
import app.solver.result.Pair;
import app.solver.result.QuadraticResult;
import app.solver.result.RankCheck;
import app.solver.result.SolutionSet;
import calc.result.Result;
import calc.task.CalcTask;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;

import java.io.InterruptedIOException;
import java.math.MathContext;
import java.nio.DoubleBuffer;

public class SolverContract {
    public MathContext mathContext;
    private Long getLongValue() {
        return null;
    }
    public InterruptedIOException interruptedError;
    protected DoubleBuffer getDoubleBuffer() {
        return null;
    }

    public interface SystemSolverView extends AppDelegate.DelegateHost {

        /**
         * Results arrive through the CalcTask listener rather than a Callback, unlike the other
         * methods here.
         */
        void solveInequality(InequalityMode mode, CalcTask.ResultListener resultListener);

        void setDialog(Callback<QuadraticResult> callback);

        void showPolynomialResult(Callback<SolutionSet> callback);

        void showInequalityResult(Callback<Pair> callback);

        void showEquationResult(Callback<Bounds> callback);

        void showModeResult(Callback<RankCheck> callback);
    }

    public interface SolverView extends AppDelegate.ActionBarHost, Controls {
        void showSolverResult(ExprList errorText, Result result);

        boolean isReady();

        /**
         * SolverPresenter uses only row 0 of this matrix for solveInequality, setDialog and
         * showPolynomialResult, and the whole matrix for the other three methods.
         */
        Matrix2 getExpression();

        void reset();

        boolean isEnabled();

        void setBusy(boolean busy);

        /** The solution display: a label (x1=, y-VALUE MAXIMUM=, ...) and a result or a text. */
        void setLabel(ExprList label);

        void showResult(Result result);

        void showExpression(ExprList text);

        void setEditable(boolean editable);

        void updateResultView();

        void hideProgress();
    }
}
