package math.eval;

import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import calc.result.Result;
import org.matheclipse.core.interfaces.IExpr;

/**
 * 表达式求值接口
 */
public interface Evaluator {

    /**
     * 从字符串表达式求值
     */
    Result evaluate(String expression, EvaluateConfig config);

    /**
     * 从 Token 列表求值
     */
    Result evaluateList(ExprList exprList, EvaluateConfig config);

    /**
     * 从表达式树求值
     */
    Result evaluate(IExpr node, EvaluateConfig config);
}
