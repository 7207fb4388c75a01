/*
 * Outcome of MatrixRankSolver.checkRank in one of two shapes: up to four solution Results, or two
 * flags. Each constructor fills only its own shape, so the other shape keeps null or false.
 */
package app.solver.result;

import calc.result.Result;

import java.io.FilterReader;
import java.io.LineNumberReader;

public class RankCheck {
    private LineNumberReader reader;
    private Result first;
    private Result second;
    private Result third;
    private Result fourth;
    /**
     * True only in RankCheck(true, false), which checkRank returns when the ranks differ or cannot
     * be shown equal.
     */
    private boolean rankFull;
    private boolean solvable;

    /**
     * Filled from LinearSolve's result; absent entries arrive as null, and both flags stay false.
     */
    public RankCheck(Result first, Result second, Result third, Result fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Used with (false, true) when the rank is below the unknown count or LinearSolve stays
     * unevaluated.
     */
    public RankCheck(boolean rankFull, boolean solvable) {
        this.rankFull = rankFull;
        this.solvable = solvable;
    }

    private FilterReader openFilter() {
        return null;
    }

    public Result getThird() {
        return third;
    }

    public Result getFirst() {
        return first;
    }

    public Result getSecond() {
        return second;
    }

    public Result getFourth() {
        return fourth;
    }

    public boolean isRankFull() {
        return rankFull;
    }

    public boolean isSolvable() {
        return solvable;
    }

    protected ClassNotFoundException missingClass() {
        return null;
    }

    protected Character firstChar() {
        return null;
    }
}
