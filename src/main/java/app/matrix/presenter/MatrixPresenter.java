/*
 * Presenter for a solver's coefficient grid: it routes the calculator keys either into typing one
 * cell or into solving the whole grid, depending on the display state it shares with its base
 * class. While a cell is typed, = evaluates that cell, writes the value into the grid through the
 * view and moves to EVAL_RESULT. In EVAL_RESULT, = asks the delegate for the solver matching
 * calcMode, and each callback passes its result to the SolveResultHandler through applySolution,
 * which moves to SOLVE_RESULT, where key clicks go to that handler. setSolver has to be called
 * before onAttach, since onAttach calls attach on the handler.
 */
package app.matrix.presenter;

import android.view.View;

import app.calculator.presenter.AppDelegate;
import app.display.DisplayState;
import app.solver.Callback;
import app.solver.SolverContract;
import app.matrix.solver.SolveResultHandler;
import app.matrix.rank.SolverService;
import app.solver.result.Bounds;
import app.solver.result.Pair;
import app.solver.result.QuadraticResult;
import app.solver.result.RankCheck;
import app.solver.result.SolutionSet;
import app.mode.Mode;
import app.mode.SolverMode;
import app.mode.EquationMode;
import app.mode.InequalityMode;
import app.mode.SystemEquationMode;
import calc.ui.menu.BaseMenuFragment;
import app.matrix2.ExprList;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import calc.engine.config.NumberMode;
import math.eval.MathEvaluator;
import calc.result.Result;
import calc.task.AbstractListener;
import calc.task.CalcTask;
import app.expression.ExpressionConverter;
import graph.model.FunctionGraph;
import graph.model.GraphList;
import app.expr.VariableStore;
import com.soltavik.calc.casio.v2.R;

public class MatrixPresenter extends BaseMenuFragment<SolverContract.SolverView, SolverContract.SystemSolverView> {

    /**
     * Chosen mode; the no-argument constructor leaves it null, and then no instanceof test in
     * onEvaluate matches, so = in EVAL_RESULT solves nothing.
     */
    private final SolverMode calcMode;
    /**
     * Receives each solution and, in SOLVE_RESULT, every key click.
     */
    private SolveResultHandler solver;

    public MatrixPresenter(SolverMode mode) {
        this.calcMode = mode;
    }

    /**
     * Made again by the fragment manager when the screen is recreated; the keyboard then replaces
     * it with a presenter of its saved mode.
     */
    public MatrixPresenter() {
        this(null);
    }

    /**
     * The grid's own AC arrives through handleKey and onClear, so this clear hook only refuses.
     */
    @Override
    public boolean onClearPressed() {
        showUnsupported();
        return false;
    }

    @Override
    public void onDeletePressed() {
        showUnsupported();
    }

    /**
     * Attaches at once and returns this so the call can be chained after the constructor; onAttach
     * attaches the same handler again.
     */
    public MatrixPresenter setSolver(SolveResultHandler handler) {
        this.solver = handler;
        solver.attach(this);
        return this;
    }

    @Override
    public void onAttach(AppDelegate.DelegateHost c) {
        super.onAttach(c);
        solver.attach(this);
    }

    /**
     * The grid's own keys: = evaluates the cell (or solves), AC clears the grid, DEL deletes, (-)
     * and the decimal point are typed into the cell; the hooks those keys reach otherwise refuse.
     */
    @Override
    public boolean handleKey(int keyCode) {
        switch (keyCode) {
            case R.id.btn_equals: return onEvaluate();
            case R.id.btn_clear: onClear(); return true;
            case R.id.btn_delete: onDelete(); return true;
            // Calls the base implementation directly, because this class's own onPlusMinus and
            // onDecimal refuse the key everywhere else.
            case R.id.btn_neg: return super.onPlusMinus();
            case R.id.btn_decimal_separator: return super.onDecimal();
        }
        return false;
    }

    /**
     * The old result is cleared before the new one is set, and the state changes last, so
     * onKeyClick only hands clicks to the handler once it holds this solution.
     */
    private <A> void applySolution(A data, SolveResultHandler<A> solver) {
        view.show();
        solver.clearResult();
        solver.setResult(data);
        setState(DisplayState.SOLVE_RESULT);
    }

    @Override
    public boolean onEvaluate(CalcTask.ResultListener... listeners) {
        // EVAL_RESULT means the selected cell already shows its value, so = now solves the whole
        // grid instead of evaluating the cell.
        if (isSolveMode()) {
            if (calcMode instanceof EquationMode) {
                // A degree-2 equation goes through setDialog with a QuadraticResult callback;
                // every other degree goes through showPolynomialResult with a SolutionSet.
                if (calcMode.getDegree() == 2) {
                    Callback<QuadraticResult> equationResultCallback =
                            new Callback<QuadraticResult>() {
                                @Override
                                public void onResult(QuadraticResult result) {
                                    applySolution(result, solver);
                                }

                                @Override
                                public void onError(Exception e) {
                                    showError(e);
                                }
                            };
                    delegate.setDialog(equationResultCallback);
                } else {
                    delegate.showPolynomialResult(new Callback<SolutionSet>() {
                        @Override
                        public void onResult(SolutionSet data) {
                            MatrixPresenter.this.applySolution(data, solver);

                        }

                        @Override
                        public void onError(Exception e) {
                            MatrixPresenter.this.showError(e);

                        }
                    });
                }
            } else if (calcMode instanceof SystemEquationMode) {
                // The number of equations picks the delegate call and result type: 2 gives a Pair,
                // 3 a Bounds and 4 a RankCheck; any other count makes no call, and the method
                // still returns true.
                int count = ((SystemEquationMode) calcMode).getCount();
                switch (count) {
                    case 2:
                        delegate.showInequalityResult(new Callback<Pair>() {
                            @Override
                            public void onResult(Pair data) {
                                MatrixPresenter.this.applySolution(data, solver);

                            }

                            @Override
                            public void onError(Exception e) {
                                MatrixPresenter.this.showError(e);
                            }
                        });
                        break;
                    case 3:
                        delegate.showEquationResult(new Callback<Bounds>() {
                            @Override
                            public void onResult(Bounds data) {
                                MatrixPresenter.this.applySolution(data, solver);

                            }

                            @Override
                            public void onError(Exception e) {
                                MatrixPresenter.this.showError(e);
                            }
                        });
                        break;
                    case 4:
                        Callback<RankCheck> callback1 = new Callback<RankCheck>() {
                            @Override
                            public void onResult(RankCheck data) {
                                MatrixPresenter.this.applySolution(data, solver);

                            }

                            @Override
                            public void onError(Exception e) {
                                MatrixPresenter.this.showError(e);

                            }
                        };
                        delegate.showModeResult(callback1);
                        break;
                }
            } else if (calcMode instanceof InequalityMode) {
                // Inequality errors only go to reportError, so unlike showError the state stays
                // EVAL_RESULT.
                delegate.solveInequality((InequalityMode) calcMode, new AbstractListener() {
                    @Override
                    public void onValue(Result result) {
                        applySolution(result, solver);
                    }

                    @Override
                    public void onError(Exception e) {
                        reportError(e);
                    }
                });
            }
        } else {
            // Cells are always evaluated as approximate decimal values in complex number mode,
            // whatever the delegate's config held before.
            EvaluateConfig config = delegate.getEvaluateConfig();
            config.setCalculateType(CalculateType.DECIMAL);
            config.setNumberMode(NumberMode.COMPLEX);
            config.setApproximate(true);
            delegate.evaluateWith(expression, new AbstractListener() {
                @Override
                public void onValue(Result result) {
                    // The result's input goes to VariableStore.shiftAns before the cell is drawn.
                    VariableStore.shiftAns(result.getInput());
                    view.show();
                    view.showSolverResult(expression, result);
                    // isEnabled is true only on the grid's last cell, so onEnd is called on the
                    // view whenever any other cell was just filled.
                    if (!view.isEnabled()) view.onEnd();
                    // EVAL_RESULT together with a read-only cell makes the next = solve the grid
                    // instead of editing this value.
                    setState(DisplayState.EVAL_RESULT);
                    view.setEditable(false);
                }

                @Override
                public void onError(Exception e) {
                    // As in COMPUTE, the entry is drawn again after the error (a syntax error
                    // empties the line), so the line shows what the keys edit.
                    MatrixPresenter.super.showError(e);
                    view.show();
                }
            }, config);
        }
        return true;
    }

    /**
     * Used by every solve callback except the inequality one: the error is reported, the state
     * returns to NORMAL so typing resumes, and the view is shown again.
     */
    public void showError(Exception e) {
        reportError(e);
        setState(DisplayState.NORMAL);
        view.show();
    }

    /**
     * The cell shows its value and nothing new is typed: = then solves the grid, the arrows move
     * between cells and AC clears the grid. Stepping through a solution is SOLVE_RESULT.
     */
    public boolean isSolveMode() {
        return state == DisplayState.EVAL_RESULT;
    }

    /**
     * Sets SOLVE_RESULT directly, which routes later key clicks to the handler without a new
     * result being applied.
     */
    public void enterSolveMode() {
        setState(DisplayState.SOLVE_RESULT);
    }

    public void exitSolveMode() {
        setState(DisplayState.NORMAL);
    }

    /** While a solution step is shown, its name stays in the input line. */
    @Override
    public void updateDisplay() {
        if (state != DisplayState.SOLVE_RESULT) super.updateDisplay();
    }

    /** The step now shown; S<->D and Ans work on it. */
    public void showSolution(Result solution) {
        lastResult = solution;
    }

    @Override
    protected Mode getModeValue() {
        return calcMode;
    }

    /**
     * The whole grid is reset and made editable only in EVAL_RESULT or when the cell's expression
     * is already empty; for example, AC on an empty cell clears every cell, while AC on a cell
     * holding "12" only clears that cell through the base class. The state is always NORMAL
     * afterwards, and false is returned.
     */
    @Override
    public boolean onClear() {
        if (isSolveMode() || expression.isEmpty()) {
            view.reset();
            view.setEditable(true);
        }
        super.onClear();
        setState(DisplayState.NORMAL);
        return false;
    }

    /**
     * Cleared, as on the return from Settings: the grid shows again with its cells and = solves it
     * (AC's onClear then goes back to typing).
     */
    @Override
    public boolean onClearAll() {
        super.onClearAll();
        // With the fragment's setBusy, true shows the grid and hides the output line.
        view.setBusy(true);
        setState(DisplayState.EVAL_RESULT);
        return true;
    }

    /**
     * An operator first in a cell starts the number typed (the − key is its sign), as in STAT's
     * data cells, rather than going on from Ans.
     */
    @Override
    protected void reuseResult() {
        expression.clear();
    }

    @Override
    public void onSeparator() {
        showUnsupported();
    }

    @Override
    public boolean onDecimal() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onPlusMinus() {
        showUnsupported();
        return false;
    }

    @Override
    public void onFunction() {
        showUnsupported();
    }

    /**
     * In SOLVE_RESULT clicks never reach the base class: with no handler set they are refused by
     * returning false; every other state uses the base handling.
     */
    @Override
    public boolean onKeyClick(View v) {
        switch (state) {
            case SOLVE_RESULT:
                if (solver != null) {
                    solver.onClick(v);
                    return true;
                }
                return false;
        }
        return super.onKeyClick(v);
    }

    /**
     * Only equation modes copy: row 0's coefficients are built into a polynomial in x, parsed,
     * rewritten as decimal text and opened as one graph, for example coefficients 1, -3, 2 give
     * the function of x² − 3x + 2. Any failure is reported, and true is returned either way; other
     * modes return false so the base class decides.
     */
    @Override
    public boolean onCopy() {
        if (calcMode instanceof EquationMode) {
            try {
                ExprList[] first = getDisplay().getExpression().row(0);
                String equation = SolverService.buildPolynomial(first, getConfig(), "x");
                String polynomial = MathEvaluator.getInstance().parse(equation).toString();
                polynomial = ExpressionConverter.toDecimalText(ExpressionConverter.parse(polynomial));
                GraphList graphs = new GraphList();
                graphs.add(new FunctionGraph(polynomial, polynomial));
                delegate.launchGraph(graphs);
            } catch (Exception e) {
                reportError(e);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The arrows drive the grid only while it is visible and in EVAL_RESULT: left calls the view's
     * onBegin, right onEnd, up onClear and down onPrevious; otherwise the base cursor handling
     * runs.
     */
    @Override
    public boolean onCursorLeft() {
        if (getDisplay().isReady() && isSolveMode()) {
            view.onBegin();
            return true;
        }
        return super.onCursorLeft();
    }

    @Override
    public boolean onCursorRight() {
        if (getDisplay().isReady() && isSolveMode()) {
            view.onEnd();
            return true;
        }
        return super.onCursorRight();
    }

    @Override
    public boolean onCursorUp() {
        if (getDisplay().isReady() && isSolveMode()) {
            view.onClear();
            return true;
        }
        return super.onCursorUp();
    }

    @Override
    public boolean onCursorDown() {
        if (getDisplay().isReady() && isSolveMode()) {
            view.onPrevious();
            return true;
        }
        return super.onCursorDown();
    }

    /**
     * Powers, roots and factorials cannot be typed into a cell; the key is refused with a message.
     */
    @Override
    public boolean onPower() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onRoot() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onFactorial() {
        showUnsupported();
        return false;
    }

    /**
     * = reaches onEvaluate through handleKey, so this separate equals hook only refuses.
     */
    @Override
    public boolean onEquals() {
        showUnsupported();
        return false;
    }

}
