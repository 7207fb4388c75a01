/*
 * Turns a token list into a Result through MathEvaluator.evaluateWithMode, optionally wrapping it
 * first. Subclasses supply a leading token through createExpression. When that token is non-null,
 * the input is placed in parentheses after it. The config is copied, set to SYMBOLIC, and told to
 * keep x, y and each plain variable in the input. When the token is null, input and config pass
 * through unchanged.
 */
package math.eval;

import android.support.v4.util.ArraySet;

import app.matrix2.ExprList;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import calc.error.EmptyInputException;
import calc.result.Result;
import calc.node.NodeFactory;
import calc.token2.Token;
import app.expr.SymbolicExpr;
import app.expr.VariableStore;

/**
 * 基础求值器：在表达式前加上子类提供的首部 Token 并用括号包住原表达式，
 * 保留必要的变量，并调用底层计算引擎
 */
public abstract class BaseEvaluator extends AbstractEvaluator implements Evaluator {

    protected InstantiationError instantiationError;
    private Void voidValue;
    private Character character;
    protected NoSuchFieldError fieldError;

    /**
     * 收集表达式列表中的自由变量，
     * 用于在计算时保留所有相关变量的符号形式
     */
    private static ArraySet<String> collectVariables(ExprList expressions) {
        ArraySet<String> variables = new ArraySet<>();
        for (Token token : expressions) {
            if (!(token instanceof SymbolicExpr)) continue;

            SymbolicExpr expr = (SymbolicExpr) token;
            // Collects only SymbolicExpr tokens that VariableStore treats as variables and that
            // expand to no tokens; the set drops repeated labels.
            if (VariableStore.isVariable(expr) && expr.toTokens().isEmpty()) {
                variables.add(expr.getLabel());
            }
        }
        return variables;
    }

    /**
     * 子类实现：返回当前计算模式所需的首部表达式 Token
     */
    protected abstract Token createExpression();

    /**
     * 执行基础求值：
     * 1. 获取子类提供的首部 Token
     * 2. 收集并保留对应变量，以符号方式计算
     * 3. 调用 MathEvaluator.evaluateWithMode 执行实际计算
     */
    @Override
    public Result evaluateList(ExprList exprList, EvaluateConfig config) {
        if (exprList.isEmpty()) {
            throw new EmptyInputException();
        }

        // 存在首部 Token 时，准备保留变量并包装表达式
        Token patternToken = createExpression();
        if (patternToken != null) {
            // Working on a copy keeps the added names and the SYMBOLIC type out of the caller's
            // config.
            config = config.copy();
            ArraySet<String> keptVariables = collectVariables(exprList);
            // x and y are kept whether or not they occur in the input.
            keptVariables.add("x");
            keptVariables.add("y");

            config.keepVariables(keptVariables);
            config.setCalculateType(CalculateType.SYMBOLIC);

            exprList = exprList.copy();
            // With leading token P and input a + b, the list becomes P ( a + b ). The inserts go
            // into the list returned by copy(), not into the argument.
            exprList.add(0, patternToken);
            exprList.add(1, NodeFactory.parenOpen());
            exprList.add(NodeFactory.parenClose());
        }

        // Passing false makes the general path evaluate without Simplify, unlike evaluateDefault.
        return MathEvaluator.evaluateWithMode(exprList, config, false);
    }
}
