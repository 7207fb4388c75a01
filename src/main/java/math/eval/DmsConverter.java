/*
 * Converts an angle expression into degrees, minutes and seconds. It defines and calls ToDms on
 * the shared engine under the engine's lock. It then returns the three parts together with the
 * normalized input tokens as a DmsResult.
 */
package math.eval;

import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import calc.result.DmsResult;
import calc.result.Result;
import app.math.tree.TreeBuilder;
import app.math.tree.node.ExpressionNode;
import calc.token2.Token;

import java.io.FileNotFoundException;
import java.io.ObjectStreamException;
import java.io.Writer;

/**
 * DMS（度分秒）转换器
 * 在计算引擎中定义转换函数，并用它把角度值拆分为度、分、秒
 */
public class DmsConverter {

    /**
     * 转换函数定义
     * 根据任意角度值构建度分秒格式
     */
    public static final String TO_DMS_FUNCTION = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);"
            + "m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    protected ObjectStreamException streamError;
    public ThreadDeath deathError;
    private FileNotFoundException fileError;

    private ClassLoader getLoader() {
        return null;
    }

    private Writer getWriter() {
        return null;
    }

    /**
     * 将当前表达式转换为度分秒格式结果
     */
    public Result convert(ExprList exprList, ExpressionNode<? extends Token> expression, EvaluateConfig config) {
        ExprList normalizedInput = TreeBuilder.normalize(exprList);
        String expressionString = expression.toExpressionString(config);
        org.matheclipse.core.eval.ExprEvaluator engine = MathEvaluator.getInstance().getEngine();
        org.matheclipse.core.interfaces.IAST vector;
        // The engine is held as MathEvaluator holds it, one evaluation at a time.
        synchronized (engine) {
            // The definition is re-evaluated on every call, inside the same locked block as the
            // call that uses it. Both evals run on the calling thread rather than through
            // evaluateWithTimeout.
            engine.eval(TO_DMS_FUNCTION);

            // For 12.345: d = 12, m = IntegerPart(20.7) = 20, and s = (12.345 - 12 - 20/60) * 3600
            // = 42, giving {12, 20, 42}. Index 0 of the IAST is its head, so the parts sit at 1 to
            // 3.
            vector = (org.matheclipse.core.interfaces.IAST) engine.eval("ToDms(" + expressionString + ")");
        }
        long degreePart = (long) vector.get(1).evalDouble();
        long minutePart = (long) vector.get(2).evalDouble();
        double secondPart = vector.get(3).evalDouble();

        return new DmsResult(normalizedInput, degreePart, minutePart, secondPart);
    }
}
