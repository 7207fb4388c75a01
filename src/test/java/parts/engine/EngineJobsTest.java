/*
 * Drives the evaluation engine through the same classes the calculator screen calls. Inputs are
 * built either from token factories or by parsing text with ExpressionConverter. They are
 * evaluated under an EvaluateConfig, and the Result or its converted forms are turned back into
 * display text to compare. The tests cover exact and decimal arithmetic, angle units, result
 * conversions, integer division, symbolic rewriting, fixed-width base-N arithmetic and the
 * engine's own exception types. A final test checks that evaluations running on several threads at
 * once keep their answers apart.
 */
package parts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.operator.OperatorFactory2;
import app.term.function.Function;
import calc.error.EmptyInputException;
import calc.error.SyntaxError;
import calc.error.UnbalancedParenException;
import calc.node.NodeFactory;
import calc.ops.FormatMode;
import calc.ops.OperatorTable;
import calc.ops2.BitwiseOperators;
import calc.result.CoordinateResult;
import calc.result.DivisionResult;
import calc.result.DmsResult;
import calc.result.PolarResult;
import calc.result.RepeatingDecimalResult;
import calc.result.Result;
import calc.token.TokenFactory;
import fraction.FractionResult;
import fraction.MixedFractionResult;
import math.config.AngleMode;
import math.config.AngleUnit;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.eval.GeneralEvaluator;
import math.eval.MathEvaluator;
import math.eval.PolarEvaluator;
import math.eval.TrigEvaluator;

/** The engine's jobs, each through the classes the calculator screen calls. */
@RunWith(RobolectricTestRunner.class)
public class EngineJobsTest {

    /**
     * Output lists are compared as display text, where a fraction such as one half reads
     * "((1)/(2))".
     */
    private static String text(ExprList tokens) {
        return ExpressionConverter.toDisplayText(tokens);
    }

    /**
     * Parses the text into a token list and evaluates it, so text inputs take the same path as
     * typed tokens.
     */
    private static Result evaluate(String input, EvaluateConfig config) {
        return MathEvaluator.evaluateDefault(ExpressionConverter.parse(input), config);
    }

    @Test
    public void typedTokensEvaluate() {
        ExprList tokens = new ExprList(TokenFactory.one(), OperatorFactory2.plus(), TokenFactory.two(),
                OperatorFactory2.multiply(), TokenFactory.three());
        // Multiplication binds tighter than addition: 1+2*3 gives 1+6 = 7.
        assertEquals("7", text(MathEvaluator.evaluateDefault(tokens, EvaluateConfig.createDefault()).getOutput()));
    }

    @Test
    public void fractionsGiveExactAndDecimalResults() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // 1/3+1/6 = 2/6+1/6 = 3/6, kept exact as the fraction 1/2.
        Result exact = evaluate("1/3+1/6", config);
        assertTrue(exact instanceof FractionResult);
        assertEquals("((1)/(2))", text(exact.getOutput()));
        // The same exact result converted on request, or the whole input evaluated with
        // CalculateType.DECIMAL, both read 0.5.
        assertEquals("0.5", text(exact.toDecimal(null, config).getOutput()));
        Result decimal = evaluate("1/3+1/6", EvaluateConfig.createDefault().setCalculateType(CalculateType.DECIMAL));
        assertEquals("0.5", text(decimal.getOutput()));
    }

    @Test
    public void trigonometryFollowsTheAngleUnit() {
        EvaluateConfig degrees = EvaluateConfig.createDefault().setAngleUnit(AngleUnit.DEGREE);
        ExprList sin30 = new ExprList(new Function("sin"), NodeFactory.parenOpen(), TokenFactory.three(),
                TokenFactory.zero(), NodeFactory.parenClose());
        // With DEGREE set, sin of the digits 3 and 0 (30 degrees) comes out exactly as 1/2.
        assertEquals("((1)/(2))", text(MathEvaluator.evaluateDefault(sin30, degrees).getOutput()));
        // Cos(20) has no exact form, so only the leading digits of its decimal value 0.93969… are
        // compared.
        assertTrue(text(evaluate("Cos(20)", degrees).getOutput()).startsWith("0.93969"));
        // Under the default config, Sin(Pi) gives 0.
        assertEquals("0", text(evaluate("Sin(Pi)", EvaluateConfig.createDefault()).getOutput()));
    }

    @Test
    public void resultConvertsToOtherForms() {
        EvaluateConfig config = EvaluateConfig.createDefault().setAngleUnit(AngleUnit.DEGREE);
        Result result = evaluate("7/3", config);
        // Each conversion gets its own copy of the config, so settings it changes cannot leak into
        // the next one. toFraction turns 7/3 into the mixed fraction 2 1/3.
        Result mixed = result.toFraction(null, config.copy());
        assertTrue(mixed instanceof MixedFractionResult);
        assertEquals("2((1)/(3))", text(mixed.getOutput()));
        // toMixedFraction gives the repeating decimal 2.333…, written with the repeating digit in
        // brackets.
        Result repeating = result.toMixedFraction(null, config.copy());
        assertTrue(repeating instanceof RepeatingDecimalResult);
        assertEquals("2.(3)", text(repeating.getOutput()));
        // As DMS, the 1/3 beyond 2 is 1/3 of 60 minutes, giving 2°20'0".
        Result dms = result.toDms(null, config);
        assertTrue(dms instanceof DmsResult);
        assertEquals("2°20'0\"", text(dms.getOutput()));
        Result polar = evaluate("1+I", config.copy().setComplexMode(true).setComplexOutput(AngleMode.POLAR_COORDINATES));
        assertTrue(polar instanceof PolarResult);
        assertEquals("Sqrt(2)∠45", text(polar.getOutput()));
        // Rec(2,60) gives x = 2·cos60 = 1 and y = 2·sin60 = Sqrt(3).
        Result rect = evaluate("Rec(2,60)", config);
        assertTrue(rect instanceof CoordinateResult);
        assertEquals("x=1 ; y=Sqrt(3)", text(rect.getOutput()));
    }

    @Test
    public void integerDivisionGivesQuotientAndRemainder() {
        // The digit tokens 1 and 7 form 17, and the quotient operator divides it by 5.
        ExprList tokens = new ExprList(TokenFactory.one(), TokenFactory.seven(), OperatorFactory2.quotient(),
                TokenFactory.five());
        Result result = MathEvaluator.evaluateDefault(tokens, EvaluateConfig.createDefault());
        assertTrue(result instanceof DivisionResult);
        // 17 = 3·5 + 2, so the result reads quotient 3 with remainder 2.
        assertEquals("3; R=2", text(result.getOutput()));
        // The result also keeps its input, whose raw text shows the quotient operator as "÷R".
        assertEquals("17÷R5", ExpressionConverter.toRawText(result.getInput()));
    }

    @Test
    public void expandFactorAndSimplifyThroughTheirEvaluators() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // The three evaluators are exercised as the test pairs them: TrigEvaluator expands (x+1)^2
        // to 1+2x+x², and PolarEvaluator factors x²−1 into (x−1)(x+1).
        assertEquals("1+2*x+x^(2)", text(new TrigEvaluator().evaluateList(ExpressionConverter.parse("(x+1)^2"), config).getOutput()));
        assertEquals("(-1+x)*(1+x)", text(new PolarEvaluator().evaluateList(ExpressionConverter.parse("x^2-1"), config).getOutput()));
        // (x−1)(x+1)(x²+1) = x⁴−1, so adding 1 simplifies to x⁴.
        assertEquals("x^(4)", text(new GeneralEvaluator().evaluateList(ExpressionConverter.parse("(x-1)(x+1)(x^2+1)+1"), config).getOutput()));
    }

    @Test
    public void baseNArithmeticAndBitOperationsByWidth() {
        OperatorTable table = new OperatorTable();
        ExprList and = new ExprList(TokenFactory.digitF(), TokenFactory.digitF(), BitwiseOperators.andOperator(),
                TokenFactory.zero(), TokenFactory.digitF());
        // 0xFF AND 0x0F = 0x0F, shown in hexadecimal as "F".
        assertEquals("F", table.evaluate(and, FormatMode.HEXADECIMAL, FormatMode.HEXADECIMAL,
                OperatorTable.BitWidth.BIT_8).format(FormatMode.HEXADECIMAL));
        ExprList sum = new ExprList(TokenFactory.seven(), TokenFactory.digitF(), OperatorFactory2.plus(), TokenFactory.one());
        // 0x7F+1 = 0x80. In 8-bit width read as decimal, 0x80 is the signed value −128.
        assertEquals("-128", table.evaluate(sum, FormatMode.HEXADECIMAL, FormatMode.DECIMAL,
                OperatorTable.BitWidth.BIT_8).format(FormatMode.DECIMAL));
        // The same sum in 16-bit width has room for 0x80, so it stays 80 in hexadecimal.
        assertEquals("80", table.evaluate(sum, FormatMode.HEXADECIMAL, FormatMode.HEXADECIMAL,
                OperatorTable.BitWidth.BIT_16).format(FormatMode.HEXADECIMAL));
    }

    @Test
    public void engineTextOfSmallNumbersReadsBack() {
        // The engine's rendering of N(1/100000) must be text the parser can read back and evaluate
        // to 1e-5.
        String text = ExpressionConverter.renderNode(MathEvaluator.getInstance().parse("N(1/100000)"));
        Result result = MathEvaluator.evaluate(text, EvaluateConfig.createDefault().setCalculateType(CalculateType.DECIMAL));
        assertEquals(1e-5, Double.parseDouble(text(result.getOutput())), 1e-12);
    }

    @Test
    public void wrongInputGivesTheCalculatorsOwnError() {
        EvaluateConfig config = EvaluateConfig.createDefault();
        // A closing bracket with no opening one must raise the engine's UnbalancedParenException
        // rather than return a result; fail() runs only if no exception is thrown.
        try {
            MathEvaluator.evaluateDefault(new ExprList(TokenFactory.one(), OperatorFactory2.plus(), TokenFactory.two(),
                    NodeFactory.parenClose()), config);
            fail();
        } catch (UnbalancedParenException expected) {
        }
        try {
            // An empty token list raises EmptyInputException.
            MathEvaluator.evaluateDefault(new ExprList(), config);
            fail();
        } catch (EmptyInputException expected) {
        }
    }

    /** A plus with nothing to add to, alone or in brackets, is the calculator's Syntax ERROR. */
    @Test
    public void aLonePlusIsASyntaxError() {
        // Three shapes of a plus with no operand: alone, doubled, and inside brackets.
        ExprList[] inputs = {new ExprList(OperatorFactory2.plus()),
                new ExprList(OperatorFactory2.plus(), OperatorFactory2.plus()),
                new ExprList(NodeFactory.parenOpen(), OperatorFactory2.plus(), NodeFactory.parenClose())};
        for (ExprList input : inputs) {
            try {
                MathEvaluator.evaluateDefault(input, EvaluateConfig.createDefault());
                // The failure message names the input that was wrongly accepted.
                fail(text(input));
            } catch (SyntaxError expected) {
            }
        }
    }

    /** Evaluations started at once (the start-up check and the keys' tasks, a DMS answer among them) each give their own answer. */
    @Test
    public void evaluationsOnSeveralThreadsKeepTheirAnswers() throws Exception {
        // Both configs are shared by all threads, so any state an evaluation leaves behind in a
        // config or in the engine would show up as a wrong answer.
        EvaluateConfig degrees = EvaluateConfig.createDefault().setAngleUnit(AngleUnit.DEGREE);
        EvaluateConfig dms = EvaluateConfig.createDefault().setOutputFormat(AngleMode.DMS);
        List<String> wrong = Collections.synchronizedList(new ArrayList<String>());
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            final int sum = t;
            // Each of the 4 threads does 30 rounds of three evaluations. Its own index t gives
            // distinct answers, for example t = 2 expects "3" and "2°20'0\"".
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 30; i++) {
                    try {
                        String cos = text(evaluate("Cos(20)", degrees).getOutput());
                        String plus = text(evaluate(sum + "+1", EvaluateConfig.createDefault()).getOutput());
                        String angle = text(evaluate(sum + "+1/3", dms).getOutput());
                        if (!cos.startsWith("0.93969") || !plus.equals(String.valueOf(sum + 1))
                                || !angle.equals(sum + "°20'0\"")) wrong.add(cos + " " + plus + " " + angle);
                    } catch (RuntimeException e) {
                        // Exceptions are recorded by their cause instead of ending the thread, so
                        // one failure does not hide the others.
                        wrong.add(String.valueOf(e.getCause()));
                    }
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) thread.join();
        // Comparing the collected list's text with "[]" makes a failure print every wrong answer.
        assertEquals("[]", wrong.toString());
    }
}
