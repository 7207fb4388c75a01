package app.matrix.rank;

import android.support.v4.e.b_2;
import calc.token2.Token;
import math.config.EvaluateConfig;

/**
 * Each call covers a single interval, from "from" to "to".
 */
public interface IntervalSolver {
   b_2<Double> solveInterval(String expression, Token variable, EvaluateConfig config, double from, double to);
}
