/*
 * Evaluates the keypad's expression and converts the numeric result from one unit to another. The
 * token list is validated and turned into text using the evaluation settings. The shared Symja
 * engine then evaluates it numerically. A real result is converted from the source unit's measure
 * into the target's and returned as a one-number expression result. The generic Evaluator entry
 * points are not supported and throw.
 */
package app.calc.base;

import java.io.FilterReader;
import java.math.BigDecimal;

import app.model.Unit;
import app.calculator.presenter.AppDelegate;
import app.matrix2.ExprList;
import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import math.eval.Evaluator;
import math.eval.MathEvaluator;
import calc.result.ExpressionResult;
import calc.result.Result;
import app.math.error.InputChecker;
import app.math.validate.NotRealNumberException;
import calc.error.SyntaxError;
import calc.token.NumberToken;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Evaluator for converter
 */


public class UnitConverterCalculator implements Evaluator {
    protected StringBuffer buffer;
    private Integer cachedCount;

    private ClassNotFoundException getLoadError() { return null; }

    public Result calculate(AppDelegate.DelegateHost host, ExprList tokens, EvaluateConfig config, Unit sourceUnit, Unit selectedTarget) {
        InputChecker.validate(tokens);
        // Both units must be chosen; a missing one is reported as a syntax error.
        if (sourceUnit == null || selectedTarget == null) {
            throw new SyntaxError("Select source unit and target unit before calculate");
        }

        String expr = ExpressionConverter.toTextWithSettings(tokens, config);
        org.matheclipse.core.eval.ExprEvaluator evaluator = MathEvaluator.getInstance().getEngine();
        IExpr symjaExpr;
        // The engine is one shared instance, so evaluation is serialized on it. The inner eval
        // parses and evaluates the text, and F.N forces a numeric value from that result.
        synchronized (evaluator) {
            symjaExpr = evaluator.eval(F.N(evaluator.eval(expr)));
        }
        // Only a real number is converted. Anything else raises NotRealNumberException.
        if (symjaExpr.isReal()) {
            // The value passes through a double, so precision is limited to a double's.
            // String.valueOf may give exponent form such as 1.0E-5, which the BigDecimal
            // constructor accepts.
            BigDecimal input = new BigDecimal(ExpressionConverter.stripWhitespace(String.valueOf(symjaExpr.evalDouble())));
            // The host's activity is passed as the context for the unit conversion.
            BigDecimal result = sourceUnit.getUnitOfMeasure().convertTo(host.getActivity(), input, selectedTarget.getUnitOfMeasure());
            ExprList exprList = new ExprList();
            exprList.add(new NumberToken(result));
            Result returnResult = new ExpressionResult(exprList);
            return returnResult;
        } else {
            throw new NotRealNumberException("Not a real number");
        }
    }

    @Override
    public Result evaluate(String s, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Result evaluate(IExpr expression, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    public FilterReader getReader() { return null; }

    @Override
    public Result evaluateList(ExprList exprList, EvaluateConfig evaluateConfig) {
        throw new UnsupportedOperationException();
    }

    protected String getExpression() { return null; }
}
