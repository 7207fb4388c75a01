/*
 * Contract for a solver that takes a matrix and an evaluation config and returns a result of type
 * T.
 */
package app.matrix.rank;

import app.matrix2.Matrix2;
import math.config.EvaluateConfig;

interface Evaluator<T> {
   T solve(Matrix2 matrix, EvaluateConfig config);
}
