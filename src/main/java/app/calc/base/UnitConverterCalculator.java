package app.calc.base;

import java.io.FilterReader;
import java.math.BigDecimal;

import app.model.Unit;
import app.calculator.presenter.AppDelegate;
import app.matrix2.ExprList;
import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import app.math.eval.Evaluator;
import math.eval.MathEvaluator;
import calc.result.ExpressionResult;
import calc.result.Result;
import app.math.validate.ExpressionValidator;
import app.math.validate.NotRealNumberException;
import calc.error.SyntaxError;
import calc.token.NumberToken;

import org.f.c.f.aa;
import org.f.c.m.v;

/**
 * Evaluator for converter
 */


public class UnitConverterCalculator implements Evaluator {
    protected StringBuffer buffer;
    private Integer cachedCount;

    private ClassNotFoundException getLoadError() { return null; }

    public Result calculate(AppDelegate.ActionBarHost host, ExprList tokens, EvaluateConfig config, Unit sourceUnit, Unit selectedTarget) {
        // Validation runs first, so malformed tokens fail before the unit check.
        ExpressionValidator.validate(tokens);
        // Both units must be selected; otherwise SyntaxError.
        if (sourceUnit == null || selectedTarget == null) {
            throw new SyntaxError("Select source unit and target unit before calculate");
        }

        String expr = ExpressionConverter.toTextWithSettings(tokens, config);
        org.f.c.e.d_2 evaluator = MathEvaluator.getInstance().getEngine();
        v symjaExpr = evaluator.a(aa.bq(evaluator.a(expr)));
        // Only a result passing cp() is converted. Anything else raises NotRealNumberException.
        if (symjaExpr.cp()) {
            // Whitespace is stripped because the BigDecimal constructor rejects it: "- 2" becomes
            // "-2".
            BigDecimal input = new BigDecimal(ExpressionConverter.stripWhitespace(symjaExpr.F()));
            BigDecimal result = sourceUnit.getUnitOfMeasure().convert(host.getActionBar(), input, selectedTarget.getUnitOfMeasure());
            ExprList exprList = new ExprList();
            // The converted value is returned as a single number token.
            exprList.add(new NumberToken(result));
            Result returnResult = new ExpressionResult(exprList);
            return returnResult;
        } else {
            throw new NotRealNumberException("Not a real number");
        }
    }

    /**
     * Only calculate is supported; the generic Evaluator entry points always throw.
     */
    @Override
    public Result evaluate(String s, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Result evaluate(v expression, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    public FilterReader getReader() { return null; }

    @Override
    public Result evaluateList(ExprList exprList, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    protected String getExpression() { return null; }
}
