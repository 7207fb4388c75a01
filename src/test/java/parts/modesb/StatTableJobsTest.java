/*
 * Exercises the statistics evaluator and the table calculator directly, without any screen. fill
 * writes cell texts into the grid held by a statistics token, and the evaluator is never handed
 * that grid, so each test relies on it reading the grid just filled. Outputs come back as token
 * lists: text turns them into display strings, and number picks one named value out of such a
 * string and evaluates it to a double. The table test builds a TableInput from five texts with
 * input and joins each result column with column.
 */
package parts.modesb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.List;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.stat.model.StatMode;
import app.stats.StatEvaluator;
import app.table.calc.TableCalculator;
import app.table.model.TableInput;
import app.table.model.TableResult;
import app.token.stat.StatTokens;
import calc.result.Result;
import math.config.EvaluateConfig;

/** The statistics engine on the data grid, and the table calculator on the wizard's inputs. */
public class StatTableJobsTest {

    static String text(ExprList tokens) {
        return ExpressionConverter.toDisplayText(tokens);
    }

    /**
     * The grid's size comes from the row count and the first row's length, so rows needs at least
     * one row. Every cell text goes through the parser, blanks included.
     */
    static void fill(Matrix2 data, String[][] rows) {
        data.resize(rows.length, rows[0].length);
        for (int i = 0; i < rows.length; i++)
            for (int j = 0; j < rows[i].length; j++) data.set(i, j, ExpressionConverter.parse(rows[i][j]));
    }

    /**
     * Values sit in entries shaped {name,==,value}; the 5 added to the name's length covers the
     * brace and ",==,". For {a,==,2} starting at 0 the value starts at 6 and runs to the next
     * closing brace. It is then wrapped in N( ) and evaluated again, giving display text that
     * Double.parseDouble can read.
     */
    static double number(String output, String name) {
        int at = output.indexOf("{" + name + ",==,") + name.length() + 5;
        String value = output.substring(at, output.indexOf('}', at));
        return Double.parseDouble(ExpressionConverter.toDisplayText(
                app.stats.StatEvaluator.evaluateDirect(ExpressionConverter.parse("N(" + value + ")"), EvaluateConfig.createDefault()).getOutput()));
    }

    /**
     * 2,4,4,4,5,5,7,9 give a mean of 40/8 = 5. The squared deviations 9,1,1,1,0,0,4,16 sum to 32,
     * so the population deviation is sqrt(32/8) = 2. Only 8 of the 11 rows count, the median is
     * (4+5)/2, and the quartiles are the medians of the halves 2,4,4,4 and 5,5,7,9.
     */
    @Test
    public void oneVariableStatisticsOfUnsortedDataWithBlankRows() {
        // 2,4,4,4,5,5,7,9 typed out of order, with empty rows between
        fill(StatTokens.singleVariableToken().getMatrix(), new String[][]{{"9"}, {"4"}, {""}, {""}, {"2"}, {"5"},
                {"4"}, {""}, {"7"}, {"5"}, {"4"}});
        EvaluateConfig noFrequency = EvaluateConfig.createDefault();
        noFrequency.setCacheEnabled(false);
        String out = text(StatEvaluator.getInstance().evaluateMatrix(noFrequency).getOutput());
        assertEquals(5, number(out, "(x)"), 1e-9);
        assertEquals(2, number(out, "PopulationStdX"), 1e-9);
        assertEquals(8, number(out, "NumberOfItem"), 1e-9);
        assertEquals(4.5, number(out, "med"), 1e-9);
        assertEquals(4, number(out, "Quantile1"), 1e-9);
        assertEquals(6, number(out, "Quantile3"), 1e-9);
    }

    /**
     * Each data set fits its model exactly: y = 1+2x (so r = 1), y = 1+x², y = 2+2·ln x (2·ln 2 ≈
     * 1.386294), y = 3·e^x, and y = 2·x³ from 2, 16 and 54. The exponential and power points are
     * rounded, so those checks allow 1e-5.
     */
    @Test
    public void regressionModels() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        fill(StatTokens.pairedVariableToken().getMatrix(), new String[][]{{"1", "3"}, {"2", "5"}, {"3", "7"}, {"4", "9"}});
        // One config is reused, and its variable mode is switched before each regression; each
        // fill replaces the previous grid.
        String linear = text(StatEvaluator.getInstance().evaluateRegression(config.setVariableMode(StatMode.LINEAR_REG)).getOutput());
        assertEquals(1, number(linear, "a"), 1e-6);
        assertEquals(2, number(linear, "b"), 1e-6);
        assertEquals(1, number(linear, "r"), 1e-6);
        fill(StatTokens.pairedVariableToken().getMatrix(), new String[][]{{"0", "1"}, {"1", "2"}, {"2", "5"}, {"3", "10"}});
        String quadratic = text(StatEvaluator.getInstance().evaluateRegression(config.setVariableMode(StatMode.QUADRATIC_REG)).getOutput());
        assertEquals(1, number(quadratic, "a"), 1e-6);
        assertEquals(0, number(quadratic, "b"), 1e-6);
        assertEquals(1, number(quadratic, "c"), 1e-6);
        fill(StatTokens.pairedVariableToken().getMatrix(), new String[][]{{"1", "2"}, {"2", "3.386294361"}, {"4", "4.772588722"}});
        String log = text(StatEvaluator.getInstance().evaluateRegression(config.setVariableMode(StatMode.LOGARITHMIC_REG)).getOutput());
        assertEquals(2, number(log, "a"), 1e-6);
        assertEquals(2, number(log, "b"), 1e-6);
        fill(StatTokens.pairedVariableToken().getMatrix(), new String[][]{{"0", "3"}, {"1", "8.154845485"}, {"2", "22.16716994"}});
        String exp = text(StatEvaluator.getInstance().evaluateRegression(config.setVariableMode(StatMode.EXPONENTIAL_REG)).getOutput());
        assertEquals(3, number(exp, "a"), 1e-5);
        assertEquals(1, number(exp, "b"), 1e-5);
        fill(StatTokens.pairedVariableToken().getMatrix(), new String[][]{{"1", "2"}, {"2", "16"}, {"3", "54"}});
        String power = text(StatEvaluator.getInstance().evaluateRegression(config.setVariableMode(StatMode.POWER_REG)).getOutput());
        assertEquals(2, number(power, "a"), 1e-5);
        assertEquals(3, number(power, "b"), 1e-5);
    }

    /**
     * Only the first column is blank, and the filled second column still leaves the data empty.
     * fail() throws an AssertionError, which catch (Exception) does not take, so a missing
     * exception still fails the test.
     */
    @Test
    public void emptyDataIsReported() {
        fill(StatTokens.singleVariableToken().getMatrix(), new String[][]{{"", "1"}, {"", "1"}});
        try {
            StatEvaluator.getInstance().evaluateMatrix(EvaluateConfig.createDefault());
            fail();
        } catch (Exception e) {
            assertEquals("Data is empty", e.getMessage());
        }
    }

    static TableInput input(String fx, String gx, String start, String end, String step) {
        TableInput input = new TableInput();
        input.setFx(ExpressionConverter.parse(fx));
        input.setGx(ExpressionConverter.parse(gx));
        input.setStart(ExpressionConverter.parse(start));
        input.setEnd(ExpressionConverter.parse(end));
        input.setStep(ExpressionConverter.parse(step));
        return input;
    }

    static String column(List<Result> values) {
        StringBuilder s = new StringBuilder();
        for (Result r : values) s.append(text(r.getOutput())).append(' ');
        return s.toString().trim();
    }

    /**
     * x runs from 1 to 5 by 1, with f = x² and g = 2x. Simplification is on for this table and off
     * for the next, and the f column reads the same either way.
     */
    @Test
    public void tableOfFAndG() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        config.setSimplify(true);
        TableResult both = TableCalculator.calculate(input("x^2", "2x", "1", "5", "1"), config);
        assertEquals("1 2 3 4 5", column(both.getXValues()));
        assertEquals("1 4 9 16 25", column(both.getFxValues()));
        assertEquals("2 4 6 8 10", column(both.getGxValues()));
        config.setSimplify(false);
        // g(x) switched off: an empty g(x) neither shortens the table nor shows
        TableResult fOnly = TableCalculator.calculate(input("x^2", "", "1", "5", "1"), config);
        assertEquals("1 4 9 16 25", column(fOnly.getFxValues()));
        // An empty g(x) gives no g column at all (null), not an empty list.
        assertNull(fOnly.getGxValues());
        try {
            TableCalculator.calculate(input("x^2", "", "1", "5", "0"), config);
            fail();
        } catch (app.math.core.MathException e) {
            assertEquals("Step", e.getMessage());
        }
    }
}
