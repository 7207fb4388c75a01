/*
 * Calls the solvers directly, without the UI. row() parses each cell string into an ExprList, and
 * grid() stacks such rows into a Matrix2. text() and value() turn a Result into its display string
 * or a double. Coefficients are given in descending powers, and systems as augmented rows, then
 * compared with hand-worked answers.
 */
package parts.modesb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.calculator.solver.core.InequalitySolver;
import app.calculator.solver.core.MatrixSolver;
import app.expression.ExpressionConverter;
import app.matrix.rank.SolverService;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.mode.InequalityMode;
import app.solver.result.Bounds;
import app.solver.result.Pair;
import app.solver.result.QuadraticResult;
import app.solver.result.RankCheck;
import app.solver.result.SolutionSet;
import calc.result.Result;
import math.config.EvaluateConfig;

/** The equation, system and inequality solvers the solve presenter runs, on the grid cells a user types. */
public class SolverJobsTest {

    static ExprList[] row(String... cells) {
        ExprList[] row = new ExprList[cells.length];
        // Each cell is parsed on its own, so "3-1" becomes a single coefficient, as the sum case
        // in the quadratic test relies on.
        for (int i = 0; i < cells.length; i++) row[i] = ExpressionConverter.parse(cells[i]);
        return row;
    }

    static Matrix2 grid(String[]... rows) {
        ExprList[][] cells = new ExprList[rows.length][];
        for (int i = 0; i < rows.length; i++) cells[i] = row(rows[i]);
        return new Matrix2(cells, false);
    }

    static String text(Result result) {
        return ExpressionConverter.toDisplayText(result.getOutput());
    }

    static double value(Result result) {
        // Works only when the display text is a plain number; a fraction such as ((3)/(2)) makes
        // Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(text(result));
    }

    static String inequality(String op, String... cells) {
        // The degree given to InequalityMode is cells.length - 1, so three cells make a quadratic
        // and five a quartic.
        return text(new InequalitySolver().solve(row(cells), new InequalityMode(cells.length - 1, op),
                EvaluateConfig.createDefault()));
    }

    @Test
    public void quadraticRootsAndVertex() {
        // x²−3x+2 = (x−2)(x−1), so the roots are 2 and 1. The vertex is at x = 3/2, where y = 9/4
        // − 9/2 + 2 = −1/4, and the parabola opens upward.
        QuadraticResult r = SolverService.solveQuadratic(row("1", "-3", "2"), EvaluateConfig.createDefault());
        assertEquals("2", text(r.getX1()));
        assertEquals("1", text(r.getX2()));
        assertEquals("((3)/(2))", text(r.getXMinMax()));
        assertEquals("((-1)/(4))", text(r.getYMinMax()));
        assertFalse(r.isLessThanZero());
        QuadraticResult complex = SolverService.solveQuadratic(row("1", "0", "1"), EvaluateConfig.createDefault());
        assertEquals("I", text(complex.getX1()));
        assertEquals("-I", text(complex.getX2()));
        // a cell holding a sum is one coefficient: x^2+(3-1)x+1 has the double root -1
        QuadraticResult sum = SolverService.solveQuadratic(row("1", "3-1", "1"), EvaluateConfig.createDefault());
        assertEquals("-1", text(sum.getX1()));
        assertEquals("-1", text(sum.getX2()));
    }

    @Test
    public void cubicAndQuarticRoots() {
        // x³−6x²+11x−6 = (x−1)(x−2)(x−3); roots are expected in ascending order within 1e-9.
        SolutionSet cubic = SolverService.solveSet(row("1", "-6", "11", "-6"), EvaluateConfig.createDefault());
        assertEquals(3, cubic.getSolutions().size());
        for (int i = 0; i < 3; i++) assertEquals(i + 1, value(cubic.getSolutions().get(i)), 1e-9);
        // x⁴−5x²+4 = (x²−1)(x²−4), so the roots are −2, −1, 1 and 2.
        SolutionSet quartic = SolverService.solveSet(row("1", "0", "-5", "0", "4"), EvaluateConfig.createDefault());
        double[] roots = {-2, -1, 1, 2};
        assertEquals(4, quartic.getSolutions().size());
        for (int i = 0; i < 4; i++) assertEquals(roots[i], value(quartic.getSolutions().get(i)), 1e-9);
    }

    @Test
    public void linearSystems() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // x+y = 3 and x−y = 1 give x = 2 and y = 1.
        Pair two = MatrixSolver.solvePair(grid(new String[]{"1", "1", "3"}, new String[]{"1", "-1", "1"}), config);
        assertEquals("2", text(two.getLeft()));
        assertEquals("1", text(two.getRight()));
        // isLeftFlag is "No Solution", isRightFlag "Infinite Solution" for the result handler
        assertTrue(MatrixSolver.solvePair(grid(new String[]{"1", "1", "3"}, new String[]{"2", "2", "1"}), config).isLeftFlag());
        // 2x+2y = 6 is the first equation doubled, so every point on the line solves it.
        assertTrue(MatrixSolver.solvePair(grid(new String[]{"1", "1", "3"}, new String[]{"2", "2", "6"}), config).isRightFlag());
        // x+y+z = 6, 2y+5z = −4 and 2x+5y−z = 27 are met by (5, 3, −2): 5+3−2 = 6, 6−10 = −4 and
        // 10+15+2 = 27.
        Bounds three = MatrixSolver.solveBounds(grid(new String[]{"1", "1", "1", "6"},
                new String[]{"0", "2", "5", "-4"}, new String[]{"2", "5", "-1", "27"}), config);
        assertEquals("5", text(three.getLower()));
        assertEquals("3", text(three.getMiddle()));
        assertEquals("-2", text(three.getUpper()));
        // The first two rows have equal left sides but right sides 6 and 7, and this inconsistent
        // case is expected to set isHasLower.
        assertTrue(MatrixSolver.solveBounds(grid(new String[]{"1", "1", "1", "6"},
                new String[]{"1", "1", "1", "7"}, new String[]{"1", "-1", "0", "0"}), config).isHasLower());
    }

    @Test
    public void rankDeficientSystemsOfThreeAndFourUnknownsHaveInfiniteSolutions() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // The second row is twice the first, leaving two independent equations for three unknowns,
        // and isHasUpper is expected.
        Bounds three = MatrixSolver.solveBounds(grid(new String[]{"1", "1", "1", "6"},
                new String[]{"2", "2", "2", "12"}, new String[]{"1", "-1", "0", "0"}), config);
        assertTrue(three.isHasUpper());
        // The fourth column is zero in every row, so the fourth unknown is free. The rows agree (x
        // = 1, y = 2, z = 3, sum 6), and isSolvable is expected.
        RankCheck four = MatrixSolver.solveRank(grid(new String[]{"1", "0", "0", "0", "1"},
                new String[]{"0", "1", "0", "0", "2"}, new String[]{"0", "0", "1", "0", "3"},
                new String[]{"1", "1", "1", "0", "6"}), config);
        assertTrue(four.isSolvable());
        // With a 1 in the last row's fourth column, 1+2+3+w = 10 gives w = 4.
        RankCheck solved = MatrixSolver.solveRank(grid(new String[]{"1", "0", "0", "0", "1"},
                new String[]{"0", "1", "0", "0", "2"}, new String[]{"0", "0", "1", "0", "3"},
                new String[]{"1", "1", "1", "1", "10"}), config);
        assertEquals("4", text(solved.getFourth()));
    }

    @Test
    public void inequalitySets() {
        // x²−3x+2 has roots 1 and 2 and opens upward, so > holds outside them and < between them;
        // ≥ and ≤ add the endpoints.
        assertEquals("x<1 or x>2", inequality(">", "1", "-3", "2"));
        assertEquals("x≤1 or x≥2", inequality(">=", "1", "-3", "2"));
        assertEquals("1<x<2", inequality("<", "1", "-3", "2"));
        assertEquals("1≤x≤2", inequality("<=", "1", "-3", "2"));
        // x²+1 is positive everywhere, so > holds for all x and < for none.
        assertEquals("All Real Numbers", inequality(">", "1", "0", "1"));
        assertEquals("No Solution", inequality("<", "1", "0", "1"));
        // (x−1)² is zero only at 1, so ≤ holds only there and > everywhere else.
        assertEquals("x=1", inequality("<=", "1", "-2", "1"));
        assertEquals("x<1 or x>1", inequality(">", "1", "-2", "1"));
        // (x−1)(x−2)(x−3) is negative below 1 and between 2 and 3.
        assertEquals("x<1 or 2<x<3", inequality("<", "1", "-6", "11", "-6"));
        // (x+2)(x+1)(x−1)(x−2) is non-negative outside ±2 and on the interval from −1 to 1.
        assertEquals("x≤-2 or -1≤x≤1 or x≥2", inequality(">=", "1", "0", "-5", "0", "4"));
    }
}
