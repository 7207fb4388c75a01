/*
 * Builds a value table for f(x), and for g(x) when simplify is set. The inputs are validated,
 * rendered to text with x kept symbolic, and wrapped in Table(expr, {x, start, end, step})
 * commands for the shared MathEvaluator. The parsed lists are walked together, and each element is
 * re-rendered and evaluated with the caller's config. This gives parallel x, f(x) and g(x) result
 * lists packed into a TableResult.
 */
package app.table.calc;

import app.expression.ExpressionConverter;
import app.table.model.TableInput;
import app.table.model.TableResult;

import calc.result.Result;

import math.config.EvaluateConfig;
import app.math.error.InputChecker;
import math.eval.MathEvaluator;

import java.util.ArrayList;

/**
 * Class contain method for calculating table
 */

public class TableCalculator {
    private UnsupportedOperationException lastOp;
    private Character getSymbol() {
        return null;
    }

    /**
     * Any failure in validation, parsing or evaluation leaves this method as an exception, which
     * TableTask catches and passes to its callback.
     */
    public static TableResult calculate(TableInput input, EvaluateConfig api) {
        // validate fx
        InputChecker.validate(input.getFx());
        // validate gx
        if (api.getSimplify())
            InputChecker.validate(input.getGx());


        // validate start, end and step
        InputChecker.validate(input.getStart());
        InputChecker.validate(input.getEnd());
        InputChecker.validate(input.getStep());

        // render expressions
        EvaluateConfig config = api.copy().keepVariables(new String[]{"x"});

        String start = ExpressionConverter.toTextWithSettings(input.getStart(), config);
        String end = ExpressionConverter.toTextWithSettings(input.getEnd(), config);
        String step = ExpressionConverter.toTextWithSettings(input.getStep(), config);
        String textFx = ExpressionConverter.toTextWithSettings(input.getFx(), config);
        // g(x) is rendered and parsed only when getSimplify() is true.
        String textGx = api.getSimplify() ? ExpressionConverter.toTextWithSettings(input.getGx(), config) : "";

        MathEvaluator engine = MathEvaluator.getInstance();

        // Example: f(x)=x^2, start 1, end 3, step 1 gives "Table((x^2), {x,(1),(3),(1)})", which
        // expands to the list {1,4,9}.
        String tableFx = "Table((" + textFx + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        String tableGx = "Table((" + textGx + "), {x,(" + start + "),(" + end + "),(" + step + ")})";
        // Tabulating x itself yields the x column with exactly the same start, end and step as the
        // function columns.
        String tableValue = "Table(x,{x,(" + start + "),(" + end + "),(" + step + ")})";

        org.matheclipse.core.interfaces.IAST funcAll = (org.matheclipse.core.interfaces.IAST) engine.parseExpression(tableFx);
        // Without simplify, gx is the same list as funcAll, so the loop bound below reduces to
        // funcAll.size().
        org.matheclipse.core.interfaces.IAST gx = api.getSimplify() ? (org.matheclipse.core.interfaces.IAST) engine.parseExpression(tableGx) : funcAll;
        org.matheclipse.core.interfaces.IAST xx = (org.matheclipse.core.interfaces.IAST) engine.parseExpression(tableValue);
        // a step the engine cannot iterate (0, or not a number) leaves Table unevaluated
        if (!xx.isList()) throw new app.math.core.MathException("Step");

        ArrayList<Result> fxValues = new ArrayList<>();
        ArrayList<Result> gxValues = new ArrayList<>();
        ArrayList<Result> xValues = new ArrayList<>();

        // Starts at index 1 and stops at the smaller of funcAll.size() and gx.size(), so all three lists
        // get the same length.
        for (int i = 1; i < funcAll.size() && i < gx.size(); i++) {
            // Each element is rendered back to text and evaluated with api, so the caller's
            // settings shape every cell's Result.
            fxValues.add(
                    MathEvaluator.evaluate(ExpressionConverter.renderNode(funcAll.get(i)),
                            api));
            if (api.getSimplify()) {
                gxValues.add(
                        MathEvaluator.evaluate(ExpressionConverter.renderNode(gx.get(i)),
                                api));
            }
            xValues.add(
                    MathEvaluator.evaluate(ExpressionConverter.renderNode(xx.get(i)),
                            api));
        }

        // A null g(x) list tells the view to draw two columns instead of three.
        ArrayList<Result> calculated = !api.getSimplify() ? null : gxValues;

        return new TableResult(xValues, fxValues, calculated);
    }
}
