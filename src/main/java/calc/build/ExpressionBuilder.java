package calc.build;

import math.config.AngleUnit;
import math.config.EvaluateConfig;
import calc.result.ComplexResult;
import calc.result.DecimalFormatResult;
import calc.result.MatrixResult;
import calc.result.Result;
import app.calc.result.SymbolNode;
import calc.result.WriterResult;
import fraction.FractionResult;
import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import calc.token2.Token;
import app.matrix.variable.MatrixVariable;
import app.matrix.variable.VariableFactory;
import calc.token.NumberToken;
import app.token.VectorTokens;

import java.util.regex.Pattern;

import org.f.c.f.aa;
import org.f.c.f.ai;
import org.f.c.f.s;
import org.f.c.m.av;
import org.f.c.m.c_2;
import org.f.c.m.k;
import org.f.c.m.v;
import org.f.c.m.x;

/**
 * Turns evaluator expressions into display results and decides which expressions the builder can
 * handle.
 */
public class ExpressionBuilder {
    /**
     * A letter or underscore, then letters, digits or underscores. It is used through
     * String.matches, so the whole name must match: "x1" passes and "1x" does not.
     */
    private static final Pattern identifierPattern = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");

    /**
     * Heads accepted by isSupported. They are compared with equals against value.n().
     */
    private static final v[] oneArgFunctions = {
            aa.lV, aa.mY, aa.ju, aa.ih, aa.cL, aa.jL, aa.u_2,
            aa.iR, aa.nZ, aa.iy, aa.dh, aa.nw, aa.gy,
            aa.gz, aa.eM, aa.eN
    };

    /**
     * Heads accepted by isSupported only in radian mode, or when an identifier occurs in the
     * arguments. containsConstant also uses this table as its set of leaf values.
     */
    private static final v[] twoArgFunctions = {
            aa.lF, aa.bR, aa.mK, aa.bW, aa.lp, aa.cb, aa.P,
            aa.H, aa.R, aa.J, aa.N, aa.L,
            aa.lJ, aa.bT, aa.mL, aa.bX, aa.lq, aa.cc,
            aa.Q, aa.I, aa.S, aa.K, aa.O, aa.M
    };

    private static final v[] zeroArgFunctions = {
            aa.gQ, aa.gK, aa.lh, aa.l_2, aa.jq
    };

    private static final v[] constantNames = {
            aa.ns, aa.dQ, aa.cC, aa.fz, aa.by, aa.fw
    };

    /**
     * An ai becomes a single NumberToken, an s becomes a complex result, and anything else is
     * converted symbolically.
     */
    public static Result createNode(ExprList exprOut, v expression) {
        if (expression instanceof ai) {
            Double value = ((ai) expression).bD_();
            ExprList node = new ExprList(new Token[]{new NumberToken(value)});
            return new DecimalFormatResult(exprOut, node);
        }
        if (expression instanceof s) {
            s complex = (s) expression;
            double real = complex.d();
            double imag = complex.Z();
            // ComplexResult takes the imaginary part before the real part.
            return new ComplexResult(exprOut, imag, real);
        }
        ExprList node = ExpressionConverter.parseFromNode(expression);
        return new SymbolNode(node);
    }

    public static MatrixResult createVectorNode(c_2 vector) {
        MatrixVariable matrix = buildMatrix(vector);
        return new MatrixResult(matrix, vector);
    }

    /**
     * Empty lists and null both give false; only a list holding exactly one NumberToken passes.
     */
    public static boolean isSingleConstant(ExprList node) {
        return node != null && node.size() == 1 && node.get(0) instanceof NumberToken;
    }

    /**
     * Recurses into c_2 children from index 0 and into both parts of a k. Other non-ch() values
     * give false.
     */
    public static boolean containsVariable(v expression) {
        if (expression.ch()) {
            return true;
        }
        if (expression instanceof c_2) {
            for (int i = 0; i < expression.G(); i++) {
                if (containsVariable(expression.k(i))) {
                    return true;
                }
            }
            return false;
        }
        if (expression instanceof k) {
            k range = (k) expression;
            return containsVariable(range.Z()) || containsVariable(range.e());
        }
        return false;
    }

    /**
     * Accepted: trivial values, listed constants, plain identifiers, and calls with a listed head
     * whose arguments are all accepted recursively.
     */
    public static boolean isSupported(v value, EvaluateConfig settings) {
        if (isTrivial(value)) {
            return true;
        }
        v[] constants = constantNames;
        for (v constant : constants) {
            if (constant.equals(value)) {
                return true;
            }
        }
        boolean isVariable = (value instanceof av) && !value.ce()
                && ((av) value).ae().matches(identifierPattern.pattern());
        if (isVariable) {
            return true;
        }
        // Beyond this point only calls with a head can be accepted.
        if (!value.au()) {
            return false;
        }
        v head = value.n();
        boolean matched = false;
        for (v func : oneArgFunctions) {
            if (head.equals(func)) {
                matched = true;
                break;
            }
        }
        if (!matched) {
            for (v func : twoArgFunctions) {
                if (head.equals(func)) {
                    // outside radian mode these are only supported when they contain an identifier
                    if (!settings.getAngleUnit().equals(AngleUnit.RADIAN)
                            && !containsIdentifier(value)) {
                        return false;
                    }
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            for (v func : zeroArgFunctions) {
                if (head.equals(func)) {
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            return false;
        }
        // Index 0 is skipped. One rejected argument rejects the whole expression.
        for (int i = 1; i < value.G(); i++) {
            if (!isSupported(value.k(i), settings)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The order of checks decides the result kind. A ch() value is a fraction even if it also has
     * dimensions, and a matrix wins over table or list handling.
     */
    public static Result createAnyNode(v expression) {
        if (expression.ch()) {
            return new FractionResult((x) expression);
        }
        if (isMatrix(expression)) {
            return createVectorNode((c_2) expression);
        }
        if (expression.T() > 0) {
            return createTableNode((c_2) expression);
        }
        if (expression.N()) {
            return createListNode((c_2) expression);
        }
        ExprList node = ExpressionConverter.parseFromNode(expression);
        return new SymbolNode(node);
    }

    /**
     * dimensions[0] is the row count and dimensions[1] the column count. The source is read from
     * index 1 and the array from 0, so a 2×3 matrix fills entries[0..1][0..2].
     */
    public static MatrixVariable buildMatrix(c_2 matrix) {
        int[] dimensions = matrix.cl();
        ExprList[][] entries = new ExprList[dimensions[0]][dimensions[1]];
        for (int row = 1; row < matrix.G(); row++) {
            c_2 rowVector = (c_2) matrix.a(row);
            for (int col = 1; col < rowVector.G(); col++) {
                v entry = rowVector.a(col);
                entries[row - 1][col - 1] = toBuildable(entry);
            }
        }
        return VariableFactory.wrapRows(entries);
    }

    public static WriterResult createListNode(c_2 list) {
        MatrixVariable matrix = buildVector(list);
        return new WriterResult(matrix, list);
    }

    public static boolean isSpecialValue(v expression) {
        return expression.aO() || expression.aw() || expression.aD();
    }

    public static Result createTableNode(c_2 table) {
        MatrixVariable matrix = buildVector(table);
        return new WriterResult(matrix, table);
    }

    public static boolean isMatrix(v expression) {
        return expression.cl() != null;
    }

    /**
     * Builds a single row. The length comes from a() for N() values and from T() otherwise.
     * Element i (1-based) goes to entries[0][i-1].
     */
    public static MatrixVariable buildVector(c_2 vector) {
        int length = vector.N() ? vector.a() : vector.T();
        ExprList[][] entries = new ExprList[1][length];
        for (int i = 1; i <= length; i++) {
            v entry = vector.a(i);
            entries[0][i - 1] = toBuildable(entry);
        }
        return VectorTokens.createVectorFromArray(entries);
    }

    /**
     * An O() value counts as constant at once. Zero dimensions run no loop and return true.
     */
    public static boolean isConstantMatrix(v expression) {
        if (!(expression instanceof c_2)) {
            return false;
        }
        if (expression.O()) {
            return true;
        }
        int[] dimensions = expression.cl();
        if (dimensions == null) {
            return false;
        }
        // Elements are addressed 1-based as row i, column j.
        for (int i = 1; i <= dimensions[0]; i++) {
            for (int j = 1; j <= dimensions[1]; j++) {
                if (!isScalarLike(expression.k(i).k(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isScalarLike(v expr) {
        return expr.cs() || expr.O() || expr.ct() || expr.S() || expr.bE_();
    }

    /**
     * Calls are searched at every index including 0. A leaf counts only if it equals an entry of
     * twoArgFunctions.
     */
    public static boolean containsConstant(v value) {
        if (value.au()) {
            for (int i = 0; i < value.G(); i++) {
                if (containsConstant(value.k(i))) {
                    return true;
                }
            }
            return false;
        }
        for (v constant : twoArgFunctions) {
            if (value.equals(constant)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTrivial(v value) {
        return value.cr() || value.cp() || isScalarLike(value);
    }

    /**
     * Starts at index 1, so the head of a call never counts as an identifier.
     */
    private static boolean containsIdentifier(v value) {
        if (value.au()) {
            for (int i = 1; i < value.G(); i++) {
                if (containsIdentifier(value.k(i))) {
                    return true;
                }
            }
            return false;
        }
        if (value.cv() && !value.ce()) {
            String name = ((av) value).ae();
            return name.matches(identifierPattern.pattern());
        }
        return false;
    }

    private static boolean hasArguments(v value) {
        return value.T() > 0;
    }

    /**
     * Nested matrices and values with T() > 0 are wrapped as one matrix token. All other values
     * are parsed directly.
     */
    private static ExprList toBuildable(v value) {
        MatrixVariable matrix;
        if (isMatrix(value)) {
            matrix = buildMatrix((c_2) value);
        } else {
            if (!hasArguments(value)) {
                return ExpressionConverter.parseFromNode(value);
            }
            matrix = buildVector((c_2) value);
        }
        return ExprList.of(matrix);
    }
}
