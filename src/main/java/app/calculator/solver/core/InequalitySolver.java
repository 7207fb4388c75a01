/*
 * Finds the real roots of the polynomial built from the coefficients with the engine's Solve, then
 * sorts and merges them. It tests the mode's relation on the 2k+1 pieces that k roots cut the line
 * into, using a sample point inside each interval and the value zero at each root. Runs of
 * neighbouring pieces that hold are joined into one condition and written as tokens, with exact
 * roots where the engine gave them. For x²-3x+2 with ">", roots 1 and 2 give "x<1 or x>2".
 */
package app.calculator.solver.core;

import app.expression.ExpressionConverter;
import app.matrix.rank.SolverService;
import app.matrix2.ExprList;
import app.mode.InequalityMode;
import calc.result.ExpressionResult;
import calc.result.Result;
import calc.token.NumberToken;
import calc.token2.StringToken;
import math.config.EvaluateConfig;
import math.eval.Converter;
import math.eval.MathEvaluator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.INum;

/**
 * Solves a polynomial inequality p(x) REL 0 whose coefficients are the cells of the first grid row
 * (highest power first): the real roots of p split the line into open intervals, the relation of
 * the mode is tested on each interval and at each root, and the runs that satisfy it are written
 * as "x<1 or x>2".
 */
public class InequalitySolver {
    /**
     * Tolerance for treating an imaginary part or a value as zero and for treating two roots as
     * equal.
     */
    private static final double EPS = 1e-9;

    public Result solve(ExprList[] coefficients, InequalityMode mode, EvaluateConfig config) {
        MathEvaluator evaluator = MathEvaluator.getInstance();
        String polynomial = SolverService.buildPolynomial(coefficients, config, "x");
        // An empty polynomial text is read as the constant 0, so the Solve call and the
        // substitutions below still get an expression.
        if (polynomial.isEmpty()) polynomial = "0";
        List<double[]> roots = new ArrayList<>();
        List<IExpr> exact = new ArrayList<>();
        IExpr solution = evaluator.parse(String.format("Solve(%s==0,x)", polynomial));
        ExpressionConverter.checkNode(solution);
        if (solution.isList()) {
            // Index 0 of an AST is its head, so the solution items start at 1; each item is a rule
            // list such as {x->1}.
            for (int i = 1; i < solution.size(); i++) {
                IExpr rules = solution.getAt(i);
                if (!rules.isList() || rules.size() < 2) continue;
                // The right-hand side of the first rule x->value, kept as the exact form of the
                // root.
                IExpr value = ((IAST) rules).arg1().getAt(2);
                IExpr numeric = Converter.convert(value);
                double re;
                if (numeric instanceof INum) {
                    re = ((INum) numeric).doubleValue();
                } else if (numeric instanceof IComplexNum
                        && Math.abs(((IComplexNum) numeric).imDoubleValue()) < EPS) {
                    re = ((IComplexNum) numeric).reDoubleValue();
                    value = null;
                } else {
                    // Non-real roots do not split the real line, so they are skipped.
                    continue;
                }
                add(roots, exact, re, value);
            }
        }
        int k = roots.size();
        // pieces in order: interval before root 0, root 0, interval, root 1, ..., interval after the last root
        boolean[] holds = new boolean[2 * k + 1];
        for (int piece = 0; piece <= 2 * k; piece++) {
            double at;
            if (piece % 2 == 1) {
                // The polynomial is zero at a root, so the relation is tested on 0 itself rather
                // than on a sampled value.
                holds[piece] = test(evaluator, mode, 0.0);
                continue;
            } else if (k == 0) {
                // Sample points are 0 when there are no roots, one below the first root, one above
                // the last, and midpoints between neighbours; roots 1 and 2 give 0, 1.5 and 3.
                at = 0;
            } else if (piece == 0) {
                at = roots.get(0)[0] - 1;
            } else if (piece == 2 * k) {
                at = roots.get(k - 1)[0] + 1;
            } else {
                at = (roots.get(piece / 2 - 1)[0] + roots.get(piece / 2)[0]) / 2;
            }
            // toPlainString writes the point as a plain decimal, so 1e-5 becomes 0.000010 rather
            // than 1.0E-5.
            IExpr value = evaluator.parse(String.format("N(ReplaceAll(%s,x->%s))", polynomial,
                    BigDecimal.valueOf(at).toPlainString()));
            holds[piece] = test(evaluator, mode, value.evalDouble());
        }
        ExprList out = new ExprList();
        int piece = 0;
        while (piece <= 2 * k) {
            if (!holds[piece]) {
                piece++;
                continue;
            }
            int end = piece;
            while (end < 2 * k && holds[end + 1]) end++;
            if (!out.isEmpty()) out.add(new StringToken(" or "));
            // A run covering every piece, from the first interval to the last, means the relation
            // holds everywhere.
            if (piece == 0 && end == 2 * k) {
                out.add(new StringToken("All Real Numbers"));
            } else if (piece == end && piece % 2 == 1) {
                out.add(new StringToken("x="));
                out.addAll(root(exact, roots, piece / 2));
            } else if (piece == 0) {
                // An odd end is an included root, hence ≤ rather than <, and its root index is
                // end/2.
                out.add(new StringToken(end % 2 == 1 ? "x≤" : "x<"));
                out.addAll(root(exact, roots, end / 2));
            } else if (end == 2 * k) {
                out.add(new StringToken(piece % 2 == 1 ? "x≥" : "x>"));
                // (piece-1)/2 is the index of the root at an odd piece and of the root just before
                // an even one.
                out.addAll(root(exact, roots, (piece - 1) / 2));
            } else {
                out.addAll(root(exact, roots, (piece - 1) / 2));
                out.add(new StringToken(piece % 2 == 1 ? "≤x" : "<x"));
                out.add(new StringToken(end % 2 == 1 ? "≤" : "<"));
                out.addAll(root(exact, roots, end / 2));
            }
            piece = end + 1;
        }
        // When no piece holds, the text says so; x²+1<0 has no roots, and its sample at 0 gives
        // 1<0, which is false.
        if (out.isEmpty()) out.add(new StringToken("No Solution"));
        return new ExpressionResult(out);
    }

    /** Real roots in increasing order, equal ones once. */
    private static void add(List<double[]> roots, List<IExpr> exact, double re, IExpr value) {
        // Walks past roots that are smaller by more than EPS, drops a root within EPS of the one
        // found, and inserts at the same index in both lists so they stay parallel; a double root
        // of (x-1)² is kept once.
        int at = 0;
        while (at < roots.size() && roots.get(at)[0] < re - EPS) at++;
        if (at < roots.size() && Math.abs(roots.get(at)[0] - re) <= EPS) return;
        roots.add(at, new double[]{re});
        exact.add(at, value);
    }

    private static boolean test(MathEvaluator evaluator, InequalityMode mode, double value) {
        // Values within EPS are snapped to exact zero, so rounding near a root does not flip the
        // relation; any result but true counts as not holding.
        IExpr number = Math.abs(value) < EPS ? F.C0 : F.num(value);
        return evaluator.evaluateWithTimeout(F.binaryAST2(mode.getRelation(), number, F.C0)).isTrue();
    }

    /** The root in exact form when it has a real one, else its value. */
    private static ExprList root(List<IExpr> exact, List<double[]> roots, int index) {
        IExpr value = exact.get(index);
        // Exact forms that are symbolic, such as a square root, or rational are shown as parsed; a
        // null or inexact value falls back to the stored double.
        if (value != null && !value.isNumber() || value != null && value.isRational()) {
            return ExpressionConverter.parseFromNode(value);
        }
        return new ExprList(new NumberToken(roots.get(index)[0]));
    }
}
