/*
 * Holds the paired-variable statistics produced for an input expression and renders them as a
 * matrix of three-column rows, each a statistic label, an equals sign and its value. The values
 * list is read by fixed index: 0–7 describe X, 8–14 describe Y, 15–18 are the mixed and
 * higher-power sums, and 19–22 are the X and Y minimum and maximum. toDecimal builds a second
 * instance whose values pass through the shared MatrixStatBuilder.toDecimal helper, and it links
 * back to this one through exact. toSymbolic follows that link back, and isDecimal reports whether
 * the link is set. getOutput renders with a null number format on every call.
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

import java.nio.BufferUnderflowException;
import java.util.List;

/**
 * Build paired-variable result to matrix
 */
public class DistributionBuilder extends BaseResult {
    protected InstantiationException instantiationError;
    protected BufferUnderflowException underflow;
    /**
     * The input expression, returned unchanged by getInput and carried over unchanged into any
     * decimal copy.
     */
    private final ExprList expression;
    /**
     * Must hold at least 23 results in the index order toExpression reads them; with fewer,
     * history.get throws IndexOutOfBoundsException while the table is being built.
     */
    private final List<Result> history;

    /** The exact list this decimal one was made from; null when this list is the exact one. */
    private DistributionBuilder exact;

    /**
     * Both references are stored as given; the list is not copied, so later changes to it show up
     * in the rendered table.
     */
    public DistributionBuilder(ExprList expression, List<Result> history) {
        this.expression = expression;
        this.history = history;
    }

    /** S<->D: the same list with each value in decimal. */
    @Override
    public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
        // Only the values list is rebuilt. Calling toDecimal on a decimal copy links the new copy
        // to that copy rather than to the first exact list, so a single toSymbolic step goes back
        // just one level.
        DistributionBuilder list = new DistributionBuilder(expression, MatrixStatBuilder.toDecimal(history, settings, config));
        list.exact = this;
        return list;
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        // An exact list returns itself, so calling toSymbolic twice is harmless. The settings and
        // config arguments are not used.
        return exact != null ? exact : this;
    }

    @Override
    public boolean isDecimal() {
        // Decimal status comes from the back link alone. A copy whose values all had no decimal
        // form, and so were kept as they were, still reports true.
        return exact != null;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings numberFormat) {
        // The X header row puts variable X between the nodes from NodeFactory.repeatDecimalOpen
        // and repeatDecimalClose, and its value is history[0].
        ExprList x = new ExprList(NodeFactory.repeatDecimalOpen(), VariableStore.varX(), NodeFactory.repeatDecimalClose());// X
        ExprList equal = new ExprList(OperatorFactory.createEqual());
        // Each value is rendered with the caller's numberFormat; getOutput passes null here.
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

        // n, at index 7, closes the X block; the Y block starts at index 8 with a header built
        // like the X one.
        ExprList z5 = new ExprList(StatisticsFactory.numberOfItems());// n
        ExprList equal7 = new ExprList(OperatorFactory.createEqual());
        ExprList e7 = history.get(7).toExpression(numberFormat);

        // y
        ExprList y8 = new ExprList(NodeFactory.repeatDecimalOpen(), VariableStore.varY(), NodeFactory.repeatDecimalClose());
        ExprList equal8 = new ExprList(OperatorFactory.createEqual());
        ExprList e8 = history.get(8).toExpression(numberFormat);

        ExprList y9 = new ExprList(StatisticsFactory.sumY());// ∑Y
        ExprList equal9 = new ExprList(OperatorFactory.createEqual());
        ExprList e9 = history.get(9).toExpression(numberFormat);

        ExprList y10 = new ExprList(StatisticsFactory.sumY2());// ∑Y2
        ExprList equal10 = new ExprList(OperatorFactory.createEqual());
        ExprList e10 = history.get(10).toExpression(numberFormat);

        ExprList y11 = new ExprList(StatisticsFactory.populationStd2Y());// σ2Y
        ExprList equal11 = new ExprList(OperatorFactory.createEqual());
        ExprList e11 = history.get(11).toExpression(numberFormat);

        ExprList y12 = new ExprList(StatisticsFactory.populationStdY());// σY
        ExprList equal12 = new ExprList(OperatorFactory.createEqual());
        ExprList e12 = history.get(12).toExpression(numberFormat);

        ExprList y13 = new ExprList(StatisticsFactory.sampleStd2Y());// s2Y
        ExprList equal13 = new ExprList(OperatorFactory.createEqual());
        ExprList e13 = history.get(13).toExpression(numberFormat);

        ExprList y14 = new ExprList(StatisticsFactory.sampleStdY());// sY
        ExprList equal14 = new ExprList(OperatorFactory.createEqual());
        ExprList e14 = history.get(14).toExpression(numberFormat);

        // xy
        ExprList xy_15 = new ExprList(StatisticsFactory.sumXY());// ∑XY
        ExprList equal15 = new ExprList(OperatorFactory.createEqual());
        ExprList e15 = history.get(15).toExpression(numberFormat);

        ExprList xy12 = new ExprList(StatisticsFactory.sumX3());// ∑X3
        ExprList equal16 = new ExprList(OperatorFactory.createEqual());
        ExprList e16 = history.get(16).toExpression(numberFormat);

        ExprList xy13 = new ExprList(StatisticsFactory.sumX2Y());// ∑X2Y
        ExprList equal17 = new ExprList(OperatorFactory.createEqual());
        ExprList e17 = history.get(17).toExpression(numberFormat);

        ExprList xy14 = new ExprList(StatisticsFactory.sumX4());// ∑x4
        ExprList equal18 = new ExprList(OperatorFactory.createEqual());
        ExprList e18 = history.get(18).toExpression(numberFormat);

        // min-max
        ExprList z6 = new ExprList(StatisticsFactory.minX());// minX
        ExprList equal19 = new ExprList(OperatorFactory.createEqual());
        ExprList e19 = history.get(19).toExpression(numberFormat);

        ExprList z10 = new ExprList(StatisticsFactory.maxX());// maxX
        ExprList equal20 = new ExprList(OperatorFactory.createEqual());
        ExprList e20 = history.get(20).toExpression(numberFormat);

        ExprList miny = new ExprList(StatisticsFactory.minY());// minY
        ExprList equal21 = new ExprList(OperatorFactory.createEqual());
        ExprList e21 = history.get(21).toExpression(numberFormat);

        ExprList mayY = new ExprList(StatisticsFactory.maxY());// maxY
        ExprList equal22 = new ExprList(OperatorFactory.createEqual());
        ExprList e22 = history.get(22).toExpression(numberFormat);


        // Row position equals history index, so row i shows history.get(i). Adding a statistic
        // needs a new row here and a value at the matching index in the list.
        ExprList[][] rows = {
                {x, equal, e},// x
                {y, equal1, e1},// sum x
                {z, equal2, e2},// sum x ^ 2
                {z1, equal3, e3},// σ2X
                {z2, equal4, e4},// σX
                {z3, equal5, e5},// s2X
                {z4, equal6, e6},// sX
                {z5, equal7, e7},// n
                {y8, equal8, e8},// y
                {y9, equal9, e9},// ∑Y
                {y10, equal10, e10},// ∑Y2
                {y11, equal11, e11},//σ2Y
                {y12, equal12, e12},//σY
                {y13, equal13, e13},//s2Y
                {y14, equal14, e14},//sY
                {xy_15, equal15, e15},//xy
                {xy12, equal16, e16},// ∑X3
                {xy13, equal17, e17},
                {xy14, equal18, e18},
                // min max
                {z6, equal19, e19},
                {z10, equal20, e20},
                {miny, equal21, e21},
                {mayY, equal22, e22},
        };
        // The rows go through VariableFactory.wrapRows with the flag false, the same call
        // MatrixStatBuilder makes for the single-variable table.
        return new ExprList(VariableFactory.wrapRows(rows, false));
    }


    public List<Result> computeStrict() {
        // Returns the live list rather than a copy, so a caller who edits it changes what
        // toExpression renders.
        return history;
    }

    protected Runtime getRuntime() {
        return null;
    }

    @Override
    public ExprList getInput() {
        return expression;
    }

    @Override
    public ExprList getOutput() {
        // The table is rebuilt from history on each call; nothing is cached.
        return toExpression((NumberFormatSettings) null);
    }
}
