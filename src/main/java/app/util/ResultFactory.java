/*
 * Builds a Result from an expression list and an evaluation config.
 */
package app.util;

import app.matrix2.ExprList;
import calc.result.Result;
import math.config.EvaluateConfig;

public interface ResultFactory {
    Result create(ExprList exprList, EvaluateConfig requestId);
}
