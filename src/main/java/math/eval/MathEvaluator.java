/*
 * Owns the single Symja ExprEvaluator and runs calculations through it. evaluateWithMode is the
 * main path: it copies and checks the tokens, then picks a mode in detectMode from the config and
 * the shape of the input. It builds the expression tree and its string, then dispatches to the
 * division, polar, rectangular or DMS handlers, or to the general path. The general path parses
 * without evaluating, simplifies or evaluates, and shapes the result by calculation type. After
 * construction, parsing and evaluation lock on the engine object. evaluateWithTimeout runs
 * evaluation on a separate large-stack thread in one shared group.
 */
package math.eval;

import app.matrix2.ExprList;
import app.expression.ExpressionConverter;
import math.config.AngleMode;
import math.config.AngleUnit;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import app.math.error.CalculationException;
import app.math.error.EvaluationException;
import app.math.error.InputChecker;
import app.math.error.MathEngineException;
import app.math.error.input.SyntaxException;
import calc.result.DecimalFormatResult;
import calc.result.DivisionResult;
import calc.result.Result;
import calc.build.ExpressionBuilder;
import app.math.tree.TreeBuilder;
import app.math.tree.node.ExpressionNode;
import app.term.model.TokenType;
import calc.token2.TokenFactories;
import calc.token2.Token;
import app.expr.Constants;
import app.term.function.Function;
import app.variables.FunctionDefinitions;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

import java.util.Iterator;

/**
 * 核心数学引擎：封装数学计算的完整流程（按配置检测计算模式、解析、简化、格式化输出），
 * 分派各类特殊计算模式（整除取模、极坐标互转、DMS 转换等），
 * 同时持有底层计算引擎的单例
 */
public class MathEvaluator {

    private static final String TAG = "MathEvaluator";
    /** The group of every calculation thread; one for all, so evaluations leave no groups behind. */
    private static final ThreadGroup CALCULATE_THREADS = new ThreadGroup("CalculateThread");
    /**
     * Created when the class loads; reset() replaces it, and getInstance() recreates it if the
     * field is null.
     */
    private static MathEvaluator instance = new MathEvaluator();

    /**
     * This object is also the lock for every later parse and evaluation, including DmsConverter's,
     * which reaches it through getEngine().
     */
    private final ExprEvaluator engine;

    private MathEvaluator() {
        engine = new ExprEvaluator();

        try {
            // Blocks on F.await() before the rules are loaded. An interruption is only printed,
            // and construction continues.
            F.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        loadDictionary();
    }

    public static ExprList evaluateList(ExprList exprList, EvaluateConfig config) {
        return new ListEvaluator().evaluate(exprList, config);
    }

    /**
     * Simplifies node and renders the result as tokens. A plain number with no variable is
     * rendered as is. A form ExpressionBuilder does not support for this config is converted to a
     * decimal and kept only if it becomes a number or a special value, the latter shown as an
     * infinity token. Anything else throws UnsupportedOperationException with the rendered form.
     */
    public static ExprList evaluateTree(IExpr node, EvaluateConfig config) {
        MathEvaluator evaluator = getInstance();
        IExpr simplified = evaluator.simplify(node);

        if (simplified.isNumber() && !ExpressionBuilder.containsVariable(simplified)) {
            return ExpressionConverter.parseFromNode(simplified);
        }

        if (!ExpressionBuilder.isSupported(simplified, config)) {
            IExpr fallback = Converter.toDecimal(simplified);
            if (fallback.isNumber()) {
                return ExpressionConverter.parseFromNode(fallback);
            }
            if (ExpressionBuilder.isSpecialValue(fallback)) {
                return new ExprList(new Token[]{Constants.createInfinity()});
            }
            throw new UnsupportedOperationException(ExpressionConverter.renderNode(fallback));
        }

        // SYMBOLIC keeps the simplified form, turning a matrix or vector into a single matrix or
        // vector token.
        if (config.getCalculateType() == CalculateType.SYMBOLIC) {
            if (ExpressionBuilder.isSpecialValue(simplified)) {
                return new ExprList(new Token[]{Constants.createInfinity()});
            } else if (ExpressionBuilder.isMatrix(simplified)) {
                return new ExprList(new Token[]{ExpressionBuilder.buildMatrix((IAST) simplified)});
            } else if (simplified.isVector() > 0) {
                return new ExprList(new Token[]{ExpressionBuilder.buildVector((IAST) simplified)});
            } else {
                return ExpressionConverter.parseFromNode(simplified);
            }
        } else {
            // DECIMAL converts first, then tries number, matrix, vector and special value in that
            // order before throwing.
            IExpr fallback = Converter.toDecimal(simplified);
            if (fallback.isNumber()) {
                return ExpressionConverter.parseFromNode(fallback);
            }
            if (ExpressionBuilder.isMatrix(fallback)) {
                return new ExprList(new Token[]{ExpressionBuilder.buildMatrix((IAST) fallback)});
            } else if (fallback.isVector() > 0) {
                return new ExprList(new Token[]{ExpressionBuilder.buildVector((IAST) fallback)});
            } else if (ExpressionBuilder.isSpecialValue(fallback)) {
                return new ExprList(new Token[]{Constants.createInfinity()});
            } else {
                throw new UnsupportedOperationException(ExpressionConverter.renderNode(fallback));
            }
        }
    }

    /** 返回单例实例 */
    public static synchronized MathEvaluator getInstance() {
        // Falls back to reset() when the field is null; both methods lock the class.
        if (instance == null) {
            reset();
        }
        return instance;
    }

    /** DMS 求值 */
    private static Result convertDms(ExprList exprList,
                                     ExpressionNode<? extends Token> expression,
                                     EvaluateConfig config) {
        DmsConverter converter = new DmsConverter();
        return converter.convert(exprList, expression, config);
    }

    /** 根据模式求值 */
    public static Result evaluateWithMode(ExprList exprList,
                                          EvaluateConfig config,
                                          boolean checkFraction) {
        try {
            // detectMode can remove the last token from validated, while originalTokens below is
            // normalized from exprList.
            ExprList validated = new ExprList(exprList);
            InputChecker.check(validated);
            // Runs before TreeBuilder.build, so any trailing marker token it removes does not
            // become part of the tree.
            AngleMode mode = detectMode(validated, config);

            ExpressionNode<? extends Token> expression = TreeBuilder.build(validated, config);
            String expressionString = expression.toExpressionString(config);
            ExprList originalTokens = TreeBuilder.normalize(exprList);
            Result result;
            // 按检测到的模式分派计算
            switch (mode) {
                case POLAR_COORDINATES:
                    result = evaluateNumeric(originalTokens, expressionString, config);
                    break;
                case DIV_MOD:
                    result = evaluateDivMod(originalTokens, expression, config);
                    break;
                case POLAR_TO_RECT:
                    result = evaluatePolarToRect(originalTokens, expression, config);
                    break;
                case RECT_TO_POLAR:
                    result = evaluateRectToPolar(originalTokens, expression, config);
                    break;
                case DMS:
                    result = convertDms(originalTokens, expression, config);
                    break;
                // NORMAL, COMPLEX and every other mode take the general path. COMPLEX differs only
                // by the marker token that detectMode removed.
                default:
                    result = evaluateExpression(originalTokens, expressionString, config, checkFraction);
                    break;
            }
            return result;
        } catch (org.matheclipse.parser.client.SyntaxError e) {
            throw new SyntaxException(e);
        } catch (org.matheclipse.parser.client.math.MathException e) {
            throw new MathEngineException(e);
        } catch (ArithmeticException | CalculationException e) {
            throw e;
        } catch (Exception e) {
            throw new EvaluationException(e);
        }
    }

    /** 整数除法和取模 */
    private static Result evaluateDivMod(ExprList originalTokens, ExpressionNode<? extends Token> expression, EvaluateConfig config) {
        MathEvaluator evaluator = getInstance();
        expression.toExpressionString(config);
        // detectMode picks DIV_MOD only for a quotient node with exactly two children, so children
        // 0 and 1 are the dividend and divisor. For 17 and 5 the engine gets Mod(17,5) = 2 and
        // Quotient(17,5) = 3.
        String dividend = ((ExpressionNode) expression.getChildren().get(0)).toExpressionString(config);
        String divisor = ((ExpressionNode) expression.getChildren().get(1)).toExpressionString(config);

        IExpr modNode = evaluator.parseExpression("Mod(" + dividend + "," + divisor + ")");
        IExpr quotientNode = evaluator.parseExpression("Quotient(" + dividend + "," + divisor + ")");

        ExprList modResult = evaluateTree(modNode, config);
        // parseExpression simplifies both strings, and evaluateTree simplifies them again before
        // they become tokens for DivisionResult.
        ExprList quotientResult = evaluateTree(quotientNode, config);

        return new DivisionResult(originalTokens, quotientResult, modResult);
    }

    /** 以极坐标形式求值 */
    private static Result evaluateNumeric(ExprList exprList, String expression, EvaluateConfig config) {
        return new PolarCoordinatesEvaluator().evaluate(exprList, expression, config);
    }

    /** 基于表达式求值 */
    public static Result evaluateExpression(ExprList exprList,
                                            String expression,
                                            EvaluateConfig config,
                                            boolean checkFraction) {
        MathEvaluator evaluator = getInstance();
        // parseRaw only parses; evaluateParsed does the evaluation.
        IExpr raw = evaluator.parseRaw(expression);
        return evaluateParsed(exprList, expression, raw, config, checkFraction);
    }

    public static Result evaluateParsed(ExprList exprList,
                                        String expression,
                                        IExpr node,
                                        EvaluateConfig config,
                                        boolean checkFraction) {
        MathEvaluator evaluator = getInstance();
        // checkFraction chooses between Simplify and plain evaluation, and both run through
        // evaluateWithTimeout.
        IExpr simplified = checkFraction ? evaluator.simplify(node) : evaluator.evaluateWithTimeout(node);
        // A plain number with no variable returns at once, whatever the calculation type.
        if (simplified.isNumber() && !ExpressionBuilder.containsVariable(simplified)) {
            return ExpressionBuilder.createNode(exprList, simplified);
        }
        if (ExpressionBuilder.isSupported(simplified, config)) {
            if (config.getCalculateType() == CalculateType.SYMBOLIC) {
                // SYMBOLIC returns the simplified form without any decimal conversion.
                return ExpressionBuilder.createAnyNode(simplified);
            }
            try {
                // For a scalar result in radians whose unsimplified node holds no constant, the
                // results below receive tokens rendered from the simplified value instead of the
                // input tokens.
                if (!ExpressionBuilder.isMatrix(simplified) && simplified.isVector() <= 0
                        && config.getAngleUnit() == AngleUnit.RADIAN
                        && !ExpressionBuilder.containsConstant(node)) {
                    exprList = ExpressionConverter.parseFromNode(simplified);
                }
                IExpr converted = Converter.toDecimal(simplified);
                if (converted.isNumber()) {
                    return ExpressionBuilder.createNode(exprList, converted);
                }
                if (ExpressionBuilder.isSpecialValue(converted)) {
                    ExprList parsedResult = ExpressionConverter.parseFromNode(converted);
                    return new DecimalFormatResult(exprList, parsedResult);
                }
                if (ExpressionBuilder.isMatrix(converted)) {
                    return ExpressionBuilder.createVectorNode((IAST) converted);
                }
                if (converted.isVector() > 0) {
                    return ExpressionBuilder.createTableNode((IAST) converted);
                }
                // When no shape matched, the decimal value is recomputed from the expression
                // string.
                return Converter.evaluateDecimal(exprList, expression, config);
            } catch (Exception e) {
                // Any exception in the decimal branch falls back to the symbolic result.
                return ExpressionBuilder.createAnyNode(simplified);
            }
        }
        // Forms that ExpressionBuilder does not support for this config go to
        // Converter.evaluateFallback.
        return Converter.evaluateFallback(exprList, expression, simplified, config);
    }

    /** 从表达式字符串直接求值 */
    public static Result evaluate(String expression, EvaluateConfig config) {
        // Skips mode detection and always uses Simplify, by going through evaluateSymbolic.
        ExprList exprList = ExpressionConverter.parse(expression);
        return evaluateSymbolic(exprList, expression, config);
    }

    /** 将表达式列表求值为结果列表 */
    public static ExprList evaluateRaw(ExprList exprList, EvaluateConfig config) {
        // Uses the same checks and exception mapping as evaluateWithMode, but skips mode detection
        // and returns the token list from evaluateTree.
        try {
            InputChecker.check(exprList);
            ExpressionNode<? extends Token> expression = TreeBuilder.build(exprList, config);
            String expressionString = expression.toExpressionString(config);

            MathEvaluator evaluator = getInstance();
            IExpr node = evaluator.parseRaw(expressionString);
            return evaluateTree(node, config);
        } catch (org.matheclipse.parser.client.SyntaxError e) {
            throw new SyntaxException(e);
        } catch (org.matheclipse.parser.client.math.MathException e) {
            throw new MathEngineException(e);
        } catch (ArithmeticException | CalculationException e) {
            throw e;
        } catch (Exception e) {
            throw new EvaluationException(e);
        }
    }

    /** 极坐标转直角坐标 */
    private static Result evaluatePolarToRect(ExprList exprList,
                                              ExpressionNode<? extends Token> expression,
                                              EvaluateConfig config) {
        return new PolarToRectEvaluator().convert(exprList, expression, config);
    }

    /** 化简后求值 */
    private static Result evaluateSymbolic(ExprList exprList,
                                           String expression,
                                           EvaluateConfig config) {
        return evaluateExpression(exprList, expression, config, true);
    }

    /**
     * Builds a new engine and reloads the rules. Code that kept the old engine from getEngine()
     * still holds and locks that old one.
     */
    public static synchronized void reset() {
        instance = new MathEvaluator();
    }

    /** 直角坐标转极坐标 */
    private static Result evaluateRectToPolar(ExprList exprList,
                                              ExpressionNode<? extends Token> expression,
                                              EvaluateConfig config) {
        return new RectToPolarEvaluator().convert(exprList, expression, config);
    }

    /** 按模式求值并化简 */
    public static Result evaluateDefault(ExprList exprList, EvaluateConfig config) {
        // Passes checkFraction true, so the general path simplifies; BaseEvaluator passes false.
        return evaluateWithMode(exprList, config, true);
    }

    /**
     * 通过配置和表达式检测计算模式（NORMAL / DIV_MOD / POLAR_TO_RECT / RECT_TO_POLAR / DMS / POLAR_COORDINATES）
     */
    private static AngleMode detectMode(ExprList exprList, EvaluateConfig config) {
        // The output format becomes the mode when none of the rules below applies.
        AngleMode result = config.getOutputFormat();
        // Requires a non-empty list, because get(size - 1) throws on an empty one.
        Token lastToken = exprList.get(exprList.size() - 1);

        // The checks run in a fixed order: trailing AltSymbolToken, then complex mode with polar
        // output, then trailing PlaceholderToken, then tree shape. A marker token is removed only
        // when its own branch is taken.
        if (lastToken instanceof TokenFactories.AltSymbolToken) {
            exprList.remove(lastToken);
            result = AngleMode.POLAR_COORDINATES;
        } else if (config.getComplexMode() && config.getComplexOutput() == AngleMode.POLAR_COORDINATES) {
            result = AngleMode.POLAR_COORDINATES;
        } else if (lastToken instanceof TokenFactories.PlaceholderToken) {
            exprList.remove(lastToken);
            result = AngleMode.COMPLEX;
        } else {
            // The tree is built here and then built again in evaluateWithMode.
            ExpressionNode<? extends Token> expression = TreeBuilder.build(exprList, config);
            Token topToken = expression.getToken();
            TokenType type = topToken.getType();
            // Requires exactly two children; a quotient node of any other arity falls through to
            // the checks below.
            if (type == TokenType.OPERATOR_QUOTIENT && expression.getChildren().size() == 2) {
                result = AngleMode.DIV_MOD;
            } else if (topToken instanceof Function && type == TokenType.FUN_POL) {
                result = AngleMode.RECT_TO_POLAR;
            } else if (topToken instanceof Function && type == TokenType.FUN_REC) {
                result = AngleMode.POLAR_TO_RECT;
            } else if (config.getExpandResult() && result != AngleMode.DMS) {
                boolean hasDegree = false;
                Iterator<Token> iterator = exprList.iterator();
                while (iterator.hasNext() && !hasDegree) {
                    if (iterator.next() instanceof TokenFactories.DegreeToken) {
                        hasDegree = true;
                    }
                }
                if (hasDegree) {
                    // 含有函数时不按度分秒计算
                    hasDegree = false;
                    iterator = exprList.iterator();
                    while (iterator.hasNext() && !hasDegree) {
                        if (iterator.next() instanceof Function) {
                            hasDegree = true;
                        }
                    }
                    if (!hasDegree) {
                        result = AngleMode.DMS;
                    }
                }
            }
        }
        return result;
    }

    /** 加载默认数学规则到引擎 */
    private void loadDictionary() {
        // Evaluates each default rule in order, on the constructing thread, before the constructor
        // returns.
        for (String rule : FunctionDefinitions.getDefaultRules()) {
            engine.eval(rule);
        }
    }

    /** 解析表达式字符串并求值 */
    public IExpr parse(String expression) {
        IExpr parsed;
        // The lock is held only for parsing and is released before evaluation takes it again on
        // its own thread.
        synchronized (engine) {
            parsed = engine.getEvalEngine().parse(expression);
        }
        return evaluateWithTimeout(parsed);
    }

    /** 简化表达式 */
    public IExpr simplify(IExpr node) {
        // Wraps node in F.Simplify, so the simplification itself runs on the engine.
        return evaluateWithTimeout(F.Simplify(node));
    }

    /** 解析表达式字符串并简化 */
    public IExpr parseExpression(String expression) {
        IExpr parsed;
        synchronized (engine) {
            parsed = engine.getEvalEngine().parse(expression);
        }
        // Unlike parse, this simplifies the parsed tree instead of only evaluating it.
        return simplify(parsed);
    }

    /** 在独立线程中求值，设置 20MB 栈大小；等待被中断时抛出中断异常 */
    public IExpr evaluateWithTimeout(IExpr node) {
        // The one-element arrays carry the result and any Exception or Error out of the anonymous
        // Runnable. The caller waits in join() with no time limit. An Exception is then rethrown
        // unchecked through rethrow and an Error as is; otherwise the value from eval, possibly
        // null, is returned.
        final ExprEvaluator evaluator = engine;
        final IExpr input = node;

        final IExpr[] result = new IExpr[1];
        final Exception[] error = new Exception[1];
        final Error[] fatalError = new Error[1];

        Thread evalThread = new Thread(CALCULATE_THREADS, new Runnable() {
            @Override
            public void run() {
                // One evaluation at a time: the engine resets its state at each parse and
                // evaluation, so two run side by side break each other.
                try {
                    // evaluator is the engine itself, so this lock also excludes parse, parseRaw,
                    // parseExpression and DmsConverter.
                    synchronized (evaluator) {
                        result[0] = evaluator.eval(input);
                    }
                } catch (Exception e) {
                    error[0] = e;
                } catch (Error e) {
                    fatalError[0] = e;
                }
            }
        }, "CalculateThread", 1024 * 1024 * 20);

        evalThread.start();
        try {
            // If the caller is interrupted, the engine thread is interrupted, the interrupt flag is
            // restored and the InterruptedException is rethrown.
            evalThread.join();
        } catch (InterruptedException e) {
            // If the engine does not stop, its thread keeps the engine lock until eval returns,
            // and later calls wait for it.
            evalThread.interrupt();
            Thread.currentThread().interrupt();
            // rethrow always throws; the throw keyword is there only for the compiler's flow
            // check.
            throw rethrow(e);
        }

        if (error[0] != null) {
            throw rethrow(error[0]);
        }
        if (fatalError[0] != null) {
            throw fatalError[0];
        }
        return result[0];
    }

    /**
     * 求值并返回表达式树
     */
    public IExpr evaluateValue(IExpr node, EvaluateConfig config) {
        // Makes the same decisions as evaluateTree but returns engine values instead of tokens,
        // working on the singleton from getInstance() rather than necessarily on this. The
        // unsupported branch accepts any scalar-like value where evaluateTree needs a number. The
        // SYMBOLIC branch returns the simplified value in every case.
        MathEvaluator evaluator = getInstance();
        IExpr simplified = evaluator.simplify(node);

        if (simplified.isNumber() && !ExpressionBuilder.containsVariable(simplified)) {
            return simplified;
        }

        if (!ExpressionBuilder.isSupported(simplified, config)) {
            IExpr fallback = Converter.toDecimal(simplified);
            if (ExpressionBuilder.isScalarLike(fallback)) {
                return fallback;
            } else if (ExpressionBuilder.isSpecialValue(fallback)) {
                return fallback;
            } else {
                throw new UnsupportedOperationException(ExpressionConverter.renderNode(fallback));
            }
        }

        if (config.getCalculateType() == CalculateType.SYMBOLIC) {
            if (ExpressionBuilder.isSpecialValue(simplified)) {
                return simplified;
            } else if (ExpressionBuilder.isMatrix(simplified)) {
                return simplified;
            } else if (simplified.isVector() > 0) {
            }
            return simplified;
        } else {
            IExpr fallback = Converter.toDecimal(simplified);
            if (fallback.isNumber()) {
                return fallback;
            }
            if (ExpressionBuilder.isMatrix(fallback)) {
                return fallback;
            } else if (fallback.isVector() > 0) {
                return fallback;
            } else if (ExpressionBuilder.isSpecialValue(fallback)) {
                return fallback;
            } else {
                throw new UnsupportedOperationException(ExpressionConverter.renderNode(fallback));
            }
        }
    }

    /**
     * DmsConverter locks on the returned engine, matching the lock used throughout this class.
     */
    public ExprEvaluator getEngine() {
        return engine;
    }

    /** 直接交由引擎解析表达式字符串 */
    public IExpr parseRaw(String expression) {
        // Parses only; the returned tree is not evaluated.
        synchronized (engine) {
            return engine.parse(expression);
        }
    }

    /** 不声明受检异常而重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions are thrown
        // without a throws clause; no value is ever returned.
        throw (T) thrown;
    }
}
