/*
 * Presents the solver screen, adding the SystemSolverView solve actions and solver-specific error
 * messages to the calculator presenter. Each solve first reads its input from the SolverView
 * returned by getActionBarHost, then hands the work to a task. solveInequality goes through
 * runTask with a CalcTask listener. The other five reload settings, switch on complex mode and
 * dismiss the view, then wrap a solver call in a ViewBinder and run it in a task given the
 * caller's Callback. reportException turns failures into a short toast.
 */
package app.solver;

import android.view.View;
import android.widget.Toast;

import app.calculator.presenter.AppDelegate;
import app.calculator.presenter.CalculatorPresenter;
import app.mode.InequalityMode;
import app.calculator.solver.core.InequalitySolver;
import app.calculator.solver.core.MatrixSolver;
import app.matrix.rank.SolverService;
import app.solver.result.Bounds;
import app.solver.result.Pair;
import app.solver.result.QuadraticResult;
import app.solver.result.RankCheck;
import app.solver.result.SolutionSet;
import app.matrix.task.BasisTask;
import app.matrix.task.DeterminantTask;
import app.matrix.task.InverseTask;
import app.matrix.task.RankTask;
import app.matrix.task.SolveTask;
import app.util3.ViewBinder;
import math.config.EvaluateConfig;
import app.math.core.MathException;
import calc.error.EmptyInputException;
import app.math.core.error.EmptyPlaceException;
import app.math.core.error.ParseError;
import calc.error.SyntaxError;
import calc.error.UnbalancedParenException;
import calc.result.Result;
import calc.task.CalcTask;
import app.util.ResultFactory;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.main.CalculatorActivity;
import com.soltavik.common.utils.ToastUtil;

import java.io.IOException;

public class SolverPresenter extends CalculatorPresenter implements SolverContract.SystemSolverView {
    public IOException ioError;
    public SolverPresenter(CalculatorActivity context, final SolverContract.SolverView view, AppDelegate.ViewHolder mainView) {
        super(context, view, mainView);
    }

    @Override
    public void solveInequality(final InequalityMode mode, CalcTask.ResultListener resultListener) {
        // The first row is fetched at call time and captured by the factory below; unlike the
        // other solve methods, this one neither reloads settings nor forces complex mode.
        final ExprList[] cells = ((SolverContract.SolverView) getActionBarHost()).getExpression().row(0);
        ResultFactory resultFactory = new ResultFactory() {
            @Override
            public Result create(ExprList input, EvaluateConfig config) {
                InequalitySolver solver = new InequalitySolver();
                return solver.solve(cells, mode, SolverPresenter.this.settings);
            }
        };
        // Null is passed as the input since create never reads it.
        runTask(null, resultFactory, getEvaluateConfig(), resultListener);
    }

    @Override
    public void reportException(Exception exception) {
        // The parent's handling runs first; the toast below is shown after it.
        super.reportException(exception);
        String error;
        // Checks run top to bottom and the first matching type wins, so an exception that is an
        // instance of two listed types gets the earlier message; ParseError and SyntaxError both
        // map to syntax_error.
        if (exception instanceof MathException) {
            error = activity.getString(R.string.math_error);
        } else if (exception instanceof ParseError) {
            error = activity.getString(R.string.syntax_error);
        } else if (exception instanceof EmptyPlaceException) {
            error = activity.getString(R.string.empty_place);
        } else if (exception instanceof UnbalancedParenException) {
            error = activity.getString(R.string.non_balance_bracket);
        } else if (exception instanceof EmptyInputException) {
            error = activity.getString(R.string.input_empty);
        } else if (exception instanceof SyntaxError) {
            error = activity.getString(R.string.syntax_error);
        } else {
            // A null exception fails every instanceof test and lands here, giving invalid_input.
            // An exception with message x gives the unknown_error text immediately followed by x,
            // with no separator added.
            if (exception != null && exception.getMessage() != null && !exception.getMessage().equals("")) {
                error = activity.getString(R.string.unknown_error) + exception.getMessage();
            } else {
                error = activity.getString(R.string.invalid_input);
            }
        }

        ToastUtil.show(activity, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void setDialog(Callback<QuadraticResult> resultCallback) {
        loadSettings();
        // Complex mode is set after the reload on each call, so this solve runs with it on
        // whatever loadSettings restored.
        settings.setComplexMode(true);
        view.dismiss();
        ExprList[] cells = ((SolverContract.SolverView) getActionBarHost()).getExpression().row(0);
        ViewBinder computation = new ViewBinder() {
            public QuadraticResult solve(ExprList[] input, View view) {
                return SolverService.solveQuadratic(input, SolverPresenter.this.settings);
            }

            @Override
            public Object bind(Object input, View view) {
                return solve((ExprList[]) input, view);
            }
        };
        // The row is wrapped as the only element of the array given to execute, and resultCallback
        // goes to the task together with the binder.
        new InverseTask(computation, resultCallback).execute(new ExprList[][]{cells});
    }

    @Override
    public void showPolynomialResult(Callback<SolutionSet> callback) {
        // Same sequence as setDialog: reload settings, force complex mode and dismiss the view,
        // then solve row 0, here with SolverService.solveSet in a BasisTask.
        loadSettings();
        settings.setComplexMode(true);
        view.dismiss();
        ExprList[] cells = ((SolverContract.SolverView) getActionBarHost()).getExpression().row(0);
        ViewBinder computation = new ViewBinder() {
            public SolutionSet solve(ExprList[] input, View view) {
                return SolverService.solveSet(input, SolverPresenter.this.settings);
            }

            @Override
            public Object bind(Object input, View view) {
                return solve((ExprList[]) input, view);
            }
        };
        new BasisTask(computation, callback).execute(new ExprList[][]{cells});
    }

    @Override
    public void showInequalityResult(Callback<Pair> callback) {
        loadSettings();
        settings.setComplexMode(true);
        view.dismiss();
        // Unlike the row-based solves, the whole matrix is read and passed to
        // MatrixSolver.solvePair.
        final Matrix2 matrix = ((SolverContract.SolverView) getActionBarHost()).getExpression();
        ViewBinder computation = new ViewBinder() {
            public Pair solve(Matrix2 input, View view) {
                return MatrixSolver.solvePair(input, SolverPresenter.this.settings);
            }

            @Override
            public Object bind(Object input, View view) {
                // The cast requires Matrix2 inputs, which matches the one-element array passed
                // to execute.
                return solve((Matrix2) input, view);
            }
        };
        new DeterminantTask(computation, callback).execute(new Matrix2[]{matrix});
    }

    @Override
    public void showEquationResult(Callback<Bounds> callback) {
        loadSettings();
        settings.setComplexMode(true);
        view.dismiss();
        // Same pattern as showInequalityResult, solving the whole matrix with
        // MatrixSolver.solveBounds in a SolveTask.
        final Matrix2 matrix = ((SolverContract.SolverView) getActionBarHost()).getExpression();
        ViewBinder computation = new ViewBinder() {
            public Bounds solve(Matrix2 input, View view) {
                return MatrixSolver.solveBounds(input, SolverPresenter.this.settings);
            }

            @Override
            public Object bind(Object input, View view) {
                return solve((Matrix2) input, view);
            }
        };
        new SolveTask(computation, callback).execute(new Matrix2[]{matrix});
    }

    @Override
    public void showModeResult(Callback<RankCheck> callback) {
        loadSettings();
        settings.setComplexMode(true);
        view.dismiss();
        // Same pattern again, with MatrixSolver.solveRank in a RankTask; the binder's cast to
        // Matrix2 matches the one-element Matrix2 array given to execute.
        final Matrix2 matrix = ((SolverContract.SolverView) getActionBarHost()).getExpression();
        ViewBinder computation = new ViewBinder() {
            public RankCheck solve(Matrix2 input, View view) {
                return MatrixSolver.solveRank(input, SolverPresenter.this.settings);
            }

            @Override
            public Object bind(Object input, View view) {
                return solve((Matrix2) input, view);
            }
        };
        new RankTask(computation, callback).execute(new Matrix2[]{matrix});
    }
}
