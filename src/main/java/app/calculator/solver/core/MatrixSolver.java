/*
 * Static entry points that create a fresh solver on each call and hand it the augmented matrix and
 * config: Rank2Solver returns a Pair, Rank3Solver returns Bounds, and MatrixRankSolver returns a
 * RankCheck.
 */
package app.calculator.solver.core;

import app.matrix.rank.MatrixRankSolver;
import app.matrix.rank.Rank2Solver;
import app.matrix.rank.Rank3Solver;
import app.matrix2.Matrix2;
import app.solver.result.Bounds;
import app.solver.result.Pair;
import app.solver.result.RankCheck;
import math.config.EvaluateConfig;

/**
 * Linear systems of 2, 3 and 4 unknowns: the augmented grid goes to the rank solver of its size.
 */
public class MatrixSolver {
    public static Pair solvePair(Matrix2 matrix, EvaluateConfig config) {
        return new Rank2Solver().computeRank(matrix, config);
    }

    public static Bounds solveBounds(Matrix2 matrix, EvaluateConfig config) {
        return new Rank3Solver().computeRank(matrix, config);
    }

    /**
     * This one calls checkRank rather than computeRank, so it returns a RankCheck.
     */
    public static RankCheck solveRank(Matrix2 matrix, EvaluateConfig config) {
        return new MatrixRankSolver().checkRank(matrix, config);
    }
}
