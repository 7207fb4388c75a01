package app.matrix.rank;

import android.support.v4.util.ArraySet;

import app.expr.SymbolicExpr;
import calc.token2.Token;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Searches one interval for real roots of an expression in one variable: the interval is walked
 * in steps, every sign change (or zero) is narrowed by bisection. The expression is read with the
 * shared engine when the worker is made; run() only evaluates numbers, on its own thread.
 */
public class IntervalWorker implements Runnable, IntervalSolver {
    private final String text;
    private final SymbolicExpr variable;
    private final EvaluateConfig config;
    private final double from;
    private final double to;
    private final double step;
    private IExpr function;
    private IExpr symbol;
    private ArraySet<Double> result = new ArraySet<>();

    public IntervalWorker(String text, SymbolicExpr variable, EvaluateConfig config, double from, double to, double step) {
        this.text = text;
        this.variable = variable;
        this.config = config;
        this.from = from;
        this.to = to;
        this.step = step;
        MathEvaluator evaluator = MathEvaluator.getInstance();
        IExpr parsed = evaluator.parse(text);
        // an equation lhs==rhs is searched as lhs-rhs
        function = parsed.isAST(F.Equal, 3) ? F.Subtract(parsed.first(), parsed.second()) : parsed;
        symbol = evaluator.parseRaw(variable.getLabel());
    }

    @Override
    public void run() {
        result = solveInterval(text, variable, config, from, to);
    }

    public ArraySet<Double> getResult() {
        return result;
    }

    @Override
    public ArraySet<Double> solveInterval(String expression, Token variable, EvaluateConfig config, double from, double to) {
        ArraySet<Double> roots = new ArraySet<>();
        double x0 = from;
        double y0 = valueAt(x0);
        int count = (int) Math.round((to - from) / step);
        for (int i = 1; i <= count; i++) {
            double x1 = i == count ? to : from + i * step;
            double y1 = valueAt(x1);
            if (y0 == 0) {
                roots.add(round(x0));
            } else if (y1 == 0) {
                roots.add(round(x1));
            } else if (!Double.isNaN(y0) && !Double.isNaN(y1) && (y0 < 0) != (y1 < 0)) {
                double a = x0, b = x1, ya = y0;
                for (int k = 0; k < 60; k++) {
                    double m = (a + b) / 2;
                    double ym = valueAt(m);
                    if (ym == 0 || Double.isNaN(ym)) { a = b = m; break; }
                    if ((ym < 0) == (ya < 0)) { a = m; ya = ym; } else { b = m; }
                }
                double root = (a + b) / 2;
                // a sign change across a pole is no root
                if (Math.abs(valueAt(root)) < 1e-6) roots.add(round(root));
            }
            x0 = x1;
            y0 = y1;
        }
        return roots;
    }

    private double valueAt(double x) {
        try {
            return F.subst(function, symbol, F.num(x)).evalDouble();
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static double round(double x) {
        double r = Math.round(x * 1e9) / 1e9;
        return r == 0 ? 0.0 : r;
    }
}
