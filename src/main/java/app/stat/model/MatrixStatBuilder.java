/*
 * Holds the single-variable statistics produced for an input expression and renders them as a
 * matrix of "label = value" rows. The values list is read by fixed index: 0–7 are the mean, sums,
 * spread measures and n, and 8–12 are the five-number summary (minX, Q1, median, Q3, maxX). Its
 * static toDecimal converts a values list element by element and is shared with the
 * paired-variable and regression builders. The instance toDecimal wraps that helper and links the
 * new copy back through exact, which toSymbolic and isDecimal then read.
 */
package app.stat.model;

import calc.result.BaseResult;
import calc.result.Result;
import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;
import app.matrix.variable.VariableFactory;
import calc.node.NodeFactory;
import app.operator.OperatorFactory;
import app.token.stat.StatisticsFactory;
import app.expr.VariableStore;
import math.config.EvaluateConfig;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Build result to matrix
 */
public class MatrixStatBuilder extends BaseResult {
    public Exception exception;
    protected IllegalStateException illegalState;
    private NoClassDefFoundError classDefError;
    private final ExprList expression;
    /**
     * Must hold at least 13 results; index i is shown in row i of the table.
     */
    private final List<Result> history;
    /** The exact list this decimal one was made from; null when this list is the exact one. */
    private MatrixStatBuilder exact;

    public MatrixStatBuilder(ExprList expression, List<Result> history) {
        this.expression = expression;
        this.history = history;
    }

    /** S<->D: the same list with each value in decimal (a value with no decimal form stays). */
    @Override
    public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
        // Delegates to the static overload below, then links the copy back to this exact list.
        MatrixStatBuilder list = new MatrixStatBuilder(expression, toDecimal(history, settings, config));
        list.exact = this;
        return list;
    }

    /** Each value in decimal; a value with no decimal form stays. The paired lists share this. */
    static List<Result> toDecimal(List<Result> history, NumberFormatSettings settings, EvaluateConfig config) {
        // A new list is built, so the original list stays exact for toSymbolic. Size and order are
        // preserved: for [p, q], where q.toDecimal returns null, the result is [p's decimal form,
        // q itself].
        List<Result> values = new ArrayList<>();
        for (Result value : history) {
            Result decimal = value.toDecimal(settings, config);
            // A null decimal form keeps the original object, so toExpression never meets a null
            // entry at that index.
            values.add(decimal != null ? decimal : value);
        }
        return values;
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        // Returns the exact list only for a copy made by toDecimal; otherwise returns this. The
        // arguments are not used.
        return exact != null ? exact : this;
    }

    @Override
    public boolean isDecimal() {
        // True only for a copy made by toDecimal, whatever its values hold.
        return exact != null;
    }

    private ObjectOutputStream openOutput() {
        return null;
    }

    private StackOverflowError overflowError() {
        return null;
    }


    @Override
    public ExprList toExpression(NumberFormatSettings numberFormat) {
        // The X header row puts variable X between the repeat-decimal open and close nodes, with
        // its value at index 0.
        ExprList x = new ExprList(NodeFactory.repeatDecimalOpen(), VariableStore.varX(), NodeFactory.repeatDecimalClose());// X
        ExprList equal = new ExprList(OperatorFactory.createEqual());
        ExprList e = history.get(0).toExpression(numberFormat);

        ExprList y = new ExprList(StatisticsFactory.sumX());// ∑X
        ExprList equal1 = new ExprList(OperatorFactory.createEqual());
        ExprList e1 = history.get(1).toExpression(numberFormat);

        ExprList z = new ExprList(StatisticsFactory.sumX2());// ∑X2
        ExprList equal2 = new ExprList(OperatorFactory.createEqual());
        ExprList e2 = history.get(2).toExpression(numberFormat);

        ExprList z1 = new ExprList(StatisticsFactory.populationStd2X());// σ2X
        ExprList equal3 = new ExprList(OperatorFactory.createEqual());
        ExprList e3 = history.get(3).toExpression(numberFormat);

        ExprList z2 = new ExprList(StatisticsFactory.populationStdX());// σX
        ExprList equal4 = new ExprList(OperatorFactory.createEqual());
        ExprList e4 = history.get(4).toExpression(numberFormat);

        ExprList z3 = new ExprList(StatisticsFactory.sampleStd2X());// s2X
        ExprList equal5 = new ExprList(OperatorFactory.createEqual());
        ExprList e5 = history.get(5).toExpression(numberFormat);

        ExprList z4 = new ExprList(StatisticsFactory.sampleStdX());// sX
        ExprList equal6 = new ExprList(OperatorFactory.createEqual());
        ExprList e6 = history.get(6).toExpression(numberFormat);

        ExprList z5 = new ExprList(StatisticsFactory.numberOfItems());// n
        ExprList equal7 = new ExprList(OperatorFactory.createEqual());
        ExprList e7 = history.get(7).toExpression(numberFormat);

        // From index 8 on come the five-number summary values in ascending order: minX, Q1,
        // median, Q3 and maxX.
        ExprList z6 = new ExprList(StatisticsFactory.minX());// minX
        ExprList equal8 = new ExprList(OperatorFactory.createEqual());
        ExprList e8 = history.get(8).toExpression(numberFormat);

        ExprList z7 = new ExprList(StatisticsFactory.quantile1());// Q1
        ExprList equal9 = new ExprList(OperatorFactory.createEqual());
        ExprList e9 = history.get(9).toExpression(numberFormat);

        ExprList z8 = new ExprList(StatisticsFactory.median());// Med
        ExprList equal10 = new ExprList(OperatorFactory.createEqual());
        ExprList e10 = history.get(10).toExpression(numberFormat);

        ExprList z9 = new ExprList(StatisticsFactory.quantile3());// Q3
        ExprList equal11 = new ExprList(OperatorFactory.createEqual());
        ExprList e11 = history.get(11).toExpression(numberFormat);

        ExprList z10 = new ExprList(StatisticsFactory.maxX());// maxX
        ExprList equal12 = new ExprList(OperatorFactory.createEqual());
        ExprList e12 = history.get(12).toExpression(numberFormat);

        // Row position equals history index; a new statistic needs a row here and a value at the
        // same index.
        ExprList[][] rows = {
                {x, equal, e},// x
                {y, equal1, e1},// sum x
                {z, equal2, e2},// sum x ^ 2
                {z1, equal3, e3},// σ2X
                {z2, equal4, e4},// σX
                {z3, equal5, e5},// s2X
                {z4, equal6, e6},// sX
                {z5, equal7, e7},// n
                {z6, equal8, e8},// minX
                {z7, equal9, e9},// Q1
                {z8, equal10, e10},// med
                {z9, equal11, e11},// Q3
                {z10, equal12, e12},// maxX
        };
        return new ExprList(VariableFactory.wrapRows(rows, false));
    }


    public List<Result> computeStrict() {
        // Returns the live list, not a copy.
        return history;
    }

    public TypeNotPresentException typeError() {
        return null;
    }

    @Override
    public ExprList getInput() {
        return expression;
    }

    @Override
    public ExprList getOutput() {
        // Rebuilt with a null number format on every call.
        return toExpression((NumberFormatSettings) null);
    }

    public Exception lastException() {
        return null;
    }
}
