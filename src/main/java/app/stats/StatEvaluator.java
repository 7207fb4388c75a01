/*
 * Evaluates statistics over the calculator's data table through a shared symbolic engine.
 * evaluateList, evaluateMatrix, evaluateDescriptive and evaluateRegression first call prepare.
 * prepare copies the single- or paired-variable table, drops rows with empty cells, expands rows
 * by frequency into a list bound to $data, binds the mode's expression to $expr and registers the
 * Templates definitions once. The three fixed-statistic methods then evaluate their tokens one at
 * a time and pass the tokens and index-aligned results to a builder.
 */
package app.stats;

import app.stat.model.DistributionBuilder;
import app.stat.model.MatrixStatBuilder;
import app.stat.model.StatExpressionBuilder;
import app.stat.model.StatMode;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.expression.ExpressionConverter;
import math.config.EvaluateConfig;
import math.eval.AbstractEvaluator;
import math.eval.Evaluator;
import math.eval.MathEvaluator;
import app.math.error.InputChecker;
import app.math.error.EvaluationException;
import calc.error.SyntaxError;
import calc.result.Result;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;
import calc.token2.Token;
import app.token.stat.StatTokens;
import app.token.stat.StatisticsFactory;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistical evaluation (singleton)
 */
public class StatEvaluator extends AbstractEvaluator implements Evaluator {

    /**
     * Engine variable names that the Templates strings refer to; bindData defines both, so
     * renaming either here means changing every template that uses it.
     */
    private static final String EXPR_VARIABLE = "$expr";
    private static final String DATA_VARIABLE = "$data";
    private static final String TAG = "StatEvaluator";
    /**
     * Created by getInstance on its first call and returned on every later call.
     */
    private static StatEvaluator instance;

    private StatEvaluator() {
    }

    public static StatEvaluator getInstance() {
        if (instance == null) {
            instance = new StatEvaluator();
        }
        return instance;
    }

    /**
     * Copies the data matrix and removes the rows that contain an empty cell
     */
    private Matrix2 dropEmptyColumns(Matrix2 mat) {
        Matrix2 normalizeData = mat.copy();
        // rows() is read again on every pass because removals shrink the matrix. Example: rows
        // [1,2], [ ,3], [4, ] remove index 1 and step back to 0, then find the former third row at
        // index 1 and remove it too, leaving one row.
        for (int i = 0; i < normalizeData.rows(); i++) {
            boolean found = false;
            ExprList[] row = normalizeData.row(i);
            for (ExprList anRow : row) {
                if (anRow.isEmpty()) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // the next row moves up to index i, so it is inspected next
                normalizeData.removeRow(i--);
            }
        }
        return normalizeData;
    }

    /**
     * Does not call prepare, so any statistic it names reads whatever $data and $expr the engine
     * last received.
     */
    public static Result evaluateDirect(ExprList tokens, EvaluateConfig config) {
        return MathEvaluator.evaluateDefault(tokens, config);
    }

    public static Result evaluateSingle(Token token, EvaluateConfig evalConfig) {
        // Wraps one statistic token in its own list so that each token yields exactly one Result.
        ExprList tokens = new ExprList(token);
        return evaluateDirect(tokens, evalConfig);
    }

    /**
     * Add variable if not found
     */
    private void ensureVariables(org.matheclipse.core.eval.ExprEvaluator engine) {
        // Only this one template is probed; the rest are taken to be present whenever it is.
        IExpr x2 = engine.getVariable(Templates.SUM_X2_FORMULA);
        // When the lookup gives null, $Aborted or Null, all templates are passed to the engine in
        // this order. Any other result skips registration entirely.
        if (x2 == null || x2 == F.$Aborted || x2 == F.Null) {
            engine.eval(Templates.SUM_X2_FORMULA);
            engine.eval(Templates.SUM_X_FORMULA);
            engine.eval(Templates.SUM_Y2_FORMULA);
            engine.eval(Templates.SUM_Y_FORMULA);
            engine.eval(Templates.SUM_XY_FORMULA);
            engine.eval(Templates.SUM_X3_FORMULA);
            engine.eval(Templates.SUM_X2Y_FORMULA);
            engine.eval(Templates.SUM_X4_FORMULA);

            engine.eval(Templates.COUNT_FORMULA);
            engine.eval(Templates.MEAN_X_FORMULA);
            engine.eval(Templates.POPULATION_STD_X_FORMULA);
            engine.eval(Templates.POPULATION_VARIANCE_X_FORMULA);
            engine.eval(Templates.SAMPLE_STD_X_FORMULA);
            engine.eval(Templates.SAMPLE_VARIANCE_X_FORMULA);
            engine.eval(Templates.MEAN_Y_FORMULA);
            engine.eval(Templates.POPULATION_STD_Y_FORMULA);
            engine.eval(Templates.POPULATION_VARIANCE_Y_FORMULA);
            engine.eval(Templates.SAMPLE_STD_Y_FORMULA);
            engine.eval(Templates.SAMPLE_VARIANCE_Y_FORMULA);
            engine.eval(Templates.MIN_X_FORMULA);
            engine.eval(Templates.MAX_X_FORMULA);
            engine.eval(Templates.MEDIAN_FORMULA);
            engine.eval(Templates.QUANTILE_1_FORMULA);
            engine.eval(Templates.QUANTILE_3_FORMULA);
            engine.eval(Templates.MIN_Y_FORMULA);
            engine.eval(Templates.MAX_Y_FORMULA);

            engine.eval(Templates.CORRELATION_FORMULA);

            engine.eval(Templates.A_COEFFICIENT_FORMULA);
            engine.eval(Templates.B_COEFFICIENT_FORMULA);
            engine.eval(Templates.C_COEFFICIENT_FORMULA);

            engine.eval(Templates.ESTIMATE_X_FORMULA);
            engine.eval(Templates.ESTIMATE_Y_FORMULA);

            // These four build on MeanX and PopulationStdX, so they follow the data bound to $data
            // when they are called.
            engine.eval(Templates.NORMALIZE_FORMULA);
            engine.eval(Templates.CDF_NORMAL_P_FORMULA);
            engine.eval(Templates.CDF_NORMAL_Q_FORMULA);
            engine.eval(Templates.CDF_NORMAL_R_FORMULA);
        }
    }

    /**
     * Rebinds $data on every call, so results reflect the table as it is now, then registers
     * templates only if they are missing.
     */
    private void prepare(EvaluateConfig evalConfig) {
        bindData(evalConfig);
        org.matheclipse.core.eval.ExprEvaluator evaluator = MathEvaluator.getInstance().getEngine();
        synchronized (evaluator) {
            ensureVariables(evaluator);
        }
    }

    /**
     * Single-variable modes read the one-variable table and build one-element rows; every other
     * mode reads the paired table and builds {x, y} rows. The list is built before taking the
     * engine lock, so only the definitions are made while it is held.
     */
    private void bindData(EvaluateConfig evalConfig) {
        org.matheclipse.core.eval.ExprEvaluator engine = MathEvaluator.getInstance().getEngine();
        StatMode mode = evalConfig.getVariableMode();

        Matrix2 data;
        if (mode.isSingleVariable()) {
            data = StatTokens.singleVariableToken().getMatrix();
        } else {
            data = StatTokens.pairedVariableToken().getMatrix();
        }
        MatrixVariable variable = VariableFactory.wrapMatrix(dropEmptyColumns(data));

        IAST expr;
        if (mode.isSingleVariable()) {
            expr = buildDataMatrix(variable, evalConfig);
        } else {
            expr = buildPairMatrix(variable, evalConfig);
        }
        synchronized (engine) {
            engine.defineVariable(DATA_VARIABLE, expr);
            // With no expression, this method leaves any $expr defined by an earlier call
            // unchanged.
            if (mode.getExpression() != null) {
                engine.defineVariable(EXPR_VARIABLE, engine.parse(mode.getExpression()));
            }
        }
    }

    /**
     * Evaluates thirteen one-variable statistics as separate engine calls and passes tokens and
     * results in matching order to MatrixStatBuilder, so reordering the tokens reorders the
     * output.
     */
    public MatrixStatBuilder evaluateMatrix(EvaluateConfig evalConfig) {
        prepare(evalConfig);
        ExprList tokens = new ExprList(
                StatisticsFactory.meanX(),
                StatisticsFactory.sumX(),
                StatisticsFactory.sumX2(),
                StatisticsFactory.populationStd2X(),
                StatisticsFactory.populationStdX(),
                StatisticsFactory.sampleStd2X(),
                StatisticsFactory.sampleStdX(),
                StatisticsFactory.numberOfItems(),
                StatisticsFactory.minX(),
                StatisticsFactory.quantile1(),
                StatisticsFactory.median(),
                StatisticsFactory.quantile3(),
                StatisticsFactory.maxX()
        );
        List<Result> results = new ArrayList<>();
        for (Token token : tokens) {
            results.add(evaluateSingle(token, evalConfig));
        }
        return new MatrixStatBuilder(tokens, results);
    }

    /**
     * Turns each row into repeated {value} entries: column 0 is the value and column 1 is its
     * frequency only when getCacheEnabled is true, otherwise 1. Example: row [5, 3] appends {5}
     * three times, giving {{5},{5},{5}}.
     */
    protected IAST buildDataMatrix(MatrixVariable variable, EvaluateConfig evalConfig) {
        MathEvaluator mathEvaluator = MathEvaluator.getInstance();
        Matrix2 value = variable.getMatrix();
        IAST matrixData = F.List();
        for (int i = 0; i < value.rowCount(); i++) {
            ExprList[] tokens = value.row(i);
            InputChecker.check(tokens[0]);
            String pair = ExpressionConverter.toTextWithSettings(tokens[0], evalConfig);
            String freq = "1";
            if (evalConfig.getCacheEnabled()) {
                InputChecker.check(tokens[1]);
                freq = ExpressionConverter.toTextWithSettings(tokens[1], evalConfig);
            }
            // The value is only parsed, while the frequency is also evaluated, so an expression
            // such as 2+1 becomes the integer 3.
            IExpr p1 = mathEvaluator.parseRaw(pair);
            IExpr p2 = mathEvaluator.parseRaw(freq);
            p2 = mathEvaluator.evaluateWithTimeout(p2);
            if (!p2.isInteger()) {
                throw new SyntaxError("Frequency must be integer value");
            } else {
                IInteger val = (IInteger) p2;
                // A frequency of exactly 1000 passes and 1001 throws. Zero or negative frequencies
                // pass, but the loop below then runs no times and the row adds nothing.
                if (val.toLong() > 1000L) {
                    throw new SyntaxError("Frequency must be lower than 1000");
                }
                for (int j = 0; j < val.toInt(); j++) {
                    matrixData = matrixData.appendClone(F.List(new IExpr[]{p1}));
                }
            }
        }
        // Reached when the table had no complete rows or every frequency was zero or negative.
        if (matrixData.argSize() == 0) {
            throw new EvaluationException("Data is empty");
        }
        return matrixData;
    }

    /**
     * Evaluates the user's own expression after prepare, so statistic names in it see the current
     * table.
     */
    @Override
    public Result evaluateList(ExprList tokens, EvaluateConfig evalConfig) {
        prepare(evalConfig);
        return MathEvaluator.evaluateDefault(tokens, evalConfig);
    }

    /**
     * Same pattern as evaluateMatrix for paired data: twenty-three statistics over x, y and their
     * cross and higher-power sums, with results aligned by index for DistributionBuilder.
     */
    public Result evaluateDescriptive(EvaluateConfig evalConfig) {
        prepare(evalConfig);
        ExprList tokens = new ExprList(
                StatisticsFactory.meanX(),
                StatisticsFactory.sumX(),
                StatisticsFactory.sumX2(),
                StatisticsFactory.populationStd2X(),
                StatisticsFactory.populationStdX(),
                StatisticsFactory.sampleStd2X(),
                StatisticsFactory.sampleStdX(),
                StatisticsFactory.numberOfItems(),
                StatisticsFactory.meanY(),
                StatisticsFactory.sumY(),
                StatisticsFactory.sumY2(),
                StatisticsFactory.populationStd2Y(),
                StatisticsFactory.populationStdY(),
                StatisticsFactory.sampleStd2Y(),
                StatisticsFactory.sampleStdY(),
                StatisticsFactory.sumXY(),
                StatisticsFactory.sumX3(),
                StatisticsFactory.sumX2Y(),
                StatisticsFactory.sumX4(),
                StatisticsFactory.minX(),
                StatisticsFactory.maxX(),
                StatisticsFactory.minY(),
                StatisticsFactory.maxY()
        );
        List<Result> results = new ArrayList<>();
        for (Token token : tokens) {
            results.add(evaluateSingle(token, evalConfig));
        }
        return new DistributionBuilder(tokens, results);
    }

    /**
     * Paired form of buildDataMatrix: columns 0 and 1 become {x, y}, and column 2 is read as the
     * frequency only when getCacheEnabled is true and the row has a third cell. Example: row [1,
     * 2, 2] appends {1, 2} twice. The integer and 1000 limits apply as before.
     */
    protected IAST buildPairMatrix(MatrixVariable variable, EvaluateConfig evalConfig) {
        MathEvaluator mathEvaluator = MathEvaluator.getInstance();
        Matrix2 value = variable.getMatrix();
        IAST matrixData = F.List();
        for (int i = 0; i < value.rowCount(); i++) {
            ExprList[] tokens = value.row(i);
            String pair1 = ExpressionConverter.toTextWithSettings(tokens[0], evalConfig);
            String pair2 = ExpressionConverter.toTextWithSettings(tokens[1], evalConfig);
            String freq = "1";
            if (evalConfig.getCacheEnabled() && tokens.length > 2) {
                freq = ExpressionConverter.toTextWithSettings(tokens[2], evalConfig);
            }
            IExpr p1 = mathEvaluator.parseRaw(pair1);
            IExpr p2 = mathEvaluator.parseRaw(pair2);
            IExpr p3 = mathEvaluator.parseRaw(freq);
            p3 = mathEvaluator.evaluateWithTimeout(p3);
            if (!p3.isInteger()) {
                throw new SyntaxError("Frequency must be integer value");
            } else {
                IInteger val = (IInteger) p3;
                if (val.toLong() > 1000L) {
                    throw new SyntaxError("Frequency must be lower than 1000");
                }
                for (int j = 0; j < val.toInt(); j++) {
                    matrixData = matrixData.appendClone(F.List(new IExpr[]{p1, p2}));
                }
            }
        }
        if (matrixData.argSize() == 0) {
            throw new EvaluationException("Data is empty");
        }
        return matrixData;
    }

    /**
     * The token list is a, b, then c only for QUADRATIC_REG, then r, giving three or four results.
     * StatExpressionBuilder receives the mode to interpret them.
     */
    public StatExpressionBuilder evaluateRegression(EvaluateConfig evalConfig) {
        prepare(evalConfig);
        StatMode mode = evalConfig.getVariableMode();
        ExprList tokens = new ExprList(
                StatisticsFactory.aCoefficient(),
                StatisticsFactory.bCoefficient()
        );
        if (mode == StatMode.QUADRATIC_REG) {
            tokens.add(StatisticsFactory.cCoefficient());
        }
        tokens.add(StatisticsFactory.rCorrelation());

        List<Result> results = new ArrayList<>();
        for (Token token : tokens) {
            results.add(evaluateSingle(token, evalConfig));
        }
        return new StatExpressionBuilder(tokens, results, mode);
    }

    /**
     * Engine definitions registered by ensureVariables. Each uses :=, so its right side is
     * evaluated at every use and reads the $data and $expr bound at that moment.
     */
    static class Templates {
        /**
         * The first %s is the defined name and the second is the term added for row $i; Block
         * keeps $sum and $i local. Example: SumX over {{1},{2},{3}} adds 1, 2 and 3 to give 6.
         */
        static final String SUM_TEMPLATE = "%s:=Block({$sum,$i},$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+%s);$sum)";

        /**
         * Counts rows after frequency expansion, so a value entered once with frequency 3 counts
         * as 3.
         */
        static final String COUNT_FORMULA = "NumberOfItem:=Length($data)";

        /**
         * Mean of the list of rows is taken per column, and [[1]] keeps the x part. Example:
         * {{2},{4}} gives {3}, so MeanX is 3.
         */
        static final String MEAN_X_FORMULA = "MeanX:=Block({$res},$res=Mean($data);$res[[1]])";
        /**
         * Divides by n. Example: {{2},{4}} has mean 3 and squared deviations summing to 2, so the
         * result is Sqrt(2/2) = 1.
         */
        static final String POPULATION_STD_X_FORMULA = "PopulationStdX:=Block({$var,$mean,$res,$i},$mean=Mean($data);$var=Total(Table(($data[[$i]]-$mean)^2,{$i,1,Length($data)}));$res=Sqrt($var/Length($data));$res[[1]])";
        static final String POPULATION_VARIANCE_X_FORMULA = "PopulationStd2X:=PopulationStdX^2";
        /**
         * StandardDeviation divides by n-1, so {{2},{4}} gives Sqrt(2) here, against 1 for
         * PopulationStdX.
         */
        static final String SAMPLE_STD_X_FORMULA = "SampleStdX:=StandardDeviation($data)[[1]]";
        static final String SAMPLE_VARIANCE_X_FORMULA = "SampleStd2X:=SampleStdX^2";

        static final String MEAN_Y_FORMULA = "MeanY:=Block({$res},$res=Mean($data);$res[[2]])";
        /**
         * Assigned in the static block below from the text of the x formula.
         */
        static final String POPULATION_STD_Y_FORMULA;
        static final String POPULATION_VARIANCE_Y_FORMULA = "PopulationStd2Y:=PopulationStdY^2";
        static final String SAMPLE_STD_Y_FORMULA = "SampleStdY:=StandardDeviation($data)[[2]]";
        static final String SAMPLE_VARIANCE_Y_FORMULA = "SampleStd2Y:=SampleStdY^2";

        static final String MIN_X_FORMULA = "MinX:=Block({$tmp},$tmp=$data[[;;,1]];Min($tmp))";
        static final String MAX_X_FORMULA = "MaxX:=Block({$tmp},$tmp=$data[[;;,1]];Max($tmp))";
        static final String MEDIAN_FORMULA = "med:=Median($data)[[1]]";
        /**
         * The halves of the sorted data leave out the middle row when the length is odd. With 7
         * rows, Quantile1 takes the first Floor(7/2)=3 rows and Quantile3 drops the first Ceiling(7/2)=4 rows. With 6
         * rows, both split at 3.
         */
        static final String QUANTILE_1_FORMULA = "Quantile1:=Median(take(Sort($data), Floor(Length($data)/2)))[[1]]";
        static final String QUANTILE_3_FORMULA = "Quantile3:=Median(drop(Sort($data), Ceiling(Length($data)/2)))[[1]]";
        static final String MIN_Y_FORMULA = "MinY:=Block({$tmp},$tmp=$data[[;;,2]];Min($tmp))";
        static final String MAX_Y_FORMULA = "MaxY:=Block({$tmp},$tmp=$data[[;;,2]];Max($tmp))";

        //SumX2:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,1]]^2)
        static final String SUM_X2_FORMULA = String.format(SUM_TEMPLATE, "SumX2", "($data[[$i,1]])^2");
        //SumX:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,1]])
        static final String SUM_X_FORMULA = String.format(SUM_TEMPLATE, "SumX", "$data[[$i,1]]");

        //For paired data
        //SumY2:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,2]]^2)
        static final String SUM_Y2_FORMULA = String.format(SUM_TEMPLATE, "SumY2", "($data[[$i,2]])^2");
        //SumY:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,2]])
        static final String SUM_Y_FORMULA = String.format(SUM_TEMPLATE, "SumY", "($data[[$i,2]])");
        //SumXY:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,1]]*$data[[$i,2]])
        static final String SUM_XY_FORMULA = String.format(SUM_TEMPLATE, "SumXY", "($data[[$i,1]]*$data[[$i,2]])");

        //SumX3 = $sum = 0; For($i = 1, $i <= Length($data), $i++, $sum = $sum + $data[[$i, 1]]^3)
        static final String SUM_X3_FORMULA = String.format(SUM_TEMPLATE, "SumX3", "($data[[$i,1]])^3");
        //SumX2Y:=$sum=0;For($i=1,$i<=Length($data),$i++,$sum=$sum+$data[[$i,1]]^2*$data[[$i,2]])
        static final String SUM_X2Y_FORMULA = String.format(SUM_TEMPLATE, "SumX2Y", "($data[[$i,1]]^2*$data[[$i,2]])");
        //SumX4 := $sum = 0; For($i = 1, $i <= Length($data), $i++, $sum = $sum + ($data[[$i, 1]])^4)
        static final String SUM_X4_FORMULA = String.format(SUM_TEMPLATE, "SumX4", "($data[[$i,1]])^4");


        /**
         * FindFit returns rules for $a, $b and $c in that order, and [[k]][[2]] takes the right
         * side of the k-th rule. Example: {$a->2, $b->3, $c->0} gives BCoefficient 3. Each
         * coefficient runs its own fit.
         */
        static final String A_COEFFICIENT_FORMULA = "ACoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[1]][[2]])";
        static final String B_COEFFICIENT_FORMULA = "BCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[2]][[2]])";
        static final String C_COEFFICIENT_FORMULA = "CCoefficient:=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$res[[3]][[2]])";
        /**
         * Correlates the first column of every row against the second.
         */
        static final String CORRELATION_FORMULA = "DCorrelation:=Correlation($data[[;;,1]],$data[[;;,2]])";

        /**
         * Fits the model, substitutes the fitted parameters and the symbol x for $x, then solves
         * model == value for x. ClearAll(x) first makes x a free unknown. The result is Solve's
         * list of rules, which can hold two solutions for a quadratic.
         */
        static final String ESTIMATE_X_FORMULA = "EstimateX(value_):=Block({$res},ClearAll(x);$res=FindFit($data,$expr,{$a,$b,$c},$x);Solve(($expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->x})==value,x));";
        /**
         * Substitutes value for $x in the fitted model, giving the predicted y directly.
         */
        static final String ESTIMATE_Y_FORMULA = "EstimateY(value_):=Block({$res},$res=FindFit($data,$expr,{$a,$b,$c},$x);$expr /. {$a->$res[[1]][[2]],$b->$res[[2]][[2]],$c->$res[[3]][[2]],$x->value});";

        /**
         * Standard score using the population deviation. Example: MeanX 3, PopulationStdX 1 and x
         * 5 give 2.
         */
        static final String NORMALIZE_FORMULA = "NormalizeVariate(x_):=(x-MeanX)/PopulationStdX";
        /**
         * Maps the standard score back to x*σ+μ before taking the CDF, so this equals the standard
         * normal CDF at x. Example: x 0 gives 0.5.
         */
        static final String CDF_NORMAL_P_FORMULA = "CDFNormalDistP(x_):=CDF(NormalDistribution(MeanX,PopulationStdX),x*PopulationStdX+MeanX)";
        /**
         * Area between 0 and x. Example: x 1 gives about 0.3413, and x -1 gives the same value
         * through Abs.
         */
        static final String CDF_NORMAL_Q_FORMULA = "CDFNormalDistQ(x_):=Abs(CDFNormalDistP(x)-CDFNormalDistP(0))";
        /**
         * Upper tail. Example: x 0 gives 0.5.
         */
        static final String CDF_NORMAL_R_FORMULA = "CDFNormalDistR(x_):=1-CDFNormalDistP(x)";

        static {
            // Builds the y formula by text replacement, so each searched substring must appear
            // exactly in POPULATION_STD_X_FORMULA, or the y version silently keeps x indexing.
            // Subtracting the mean vector from the scalar $data[[$i,2]] gives a vector whose
            // second part is the y deviation, which $res[[2]] selects.
            String populationStdY = POPULATION_STD_X_FORMULA
                    .replace("PopulationStdX", "PopulationStdY")
                    .replace("$data[[$i]]", "$data[[$i,2]]")
                    .replace("$res[[1]]", "$res[[2]]");
            POPULATION_STD_Y_FORMULA = populationStdY;
        }
    }

}
