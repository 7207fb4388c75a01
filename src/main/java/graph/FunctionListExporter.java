/*
 * Splits an expression list at its separators and turns each group into one text string, returned
 * in the order of the groups. Each group is evaluated with settings built from config.copy(),
 * which keep the variable x and use the JSX engine.
 */
package graph;

import java.io.SequenceInputStream;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import app.expression.ExpressionChecker;
import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import math.eval.MathEvaluator;
import math.config.EvaluateConfig;

public class FunctionListExporter {
    public static String[] exportExpressions(ExprList list, EvaluateConfig config) {
        EvaluateConfig copy = config.copy().keepVariables(new String[]{"x"});
        copy.setEngine(EvaluateConfig.Engine.JSX);
        List<String> exprStrings = new ArrayList<>();
        List<ExprList> separated = ExpressionChecker.splitBySeparator(list);
        for (ExprList group : separated) {
            // Evaluation and conversion use the same settings object, so both steps see x as kept
            // and the JSX engine.
            MathEvaluator.evaluateList(group, copy);
            String string = ExpressionConverter.toTextWithSettings(group, copy);
            exprStrings.add(string);
        }
        // If splitBySeparator returns no groups, the result is an empty array.
        String[] array = new String[exprStrings.size()];
        return exprStrings.toArray(array);
    }

    public SequenceInputStream openStream() {
        return null;
    }

    protected MathContext createMathContext() {
        return null;
    }
}
