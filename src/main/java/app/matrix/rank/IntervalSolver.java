/*
 * Contract for a solver that takes an expression string, a variable token, a config and a from–to
 * range, and returns a set of doubles.
 */
package app.matrix.rank;

import android.support.v4.util.ArraySet;
import calc.token2.Token;
import math.config.EvaluateConfig;

public interface IntervalSolver {
   ArraySet<Double> solveInterval(String expression, Token variable, EvaluateConfig config, double from, double to);
}
