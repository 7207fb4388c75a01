/*
 * Static helpers that turn Symja IExpr values into the calculator's Result types and decide which
 * expressions the evaluation path accepts. createNode and createAnyNode pick a result type from
 * the value's shape: numeric values become number or complex results, fractions become a
 * FractionResult, rectangular nested lists become a MatrixResult, other lists a WriterResult, and
 * anything else is parsed into an ExprList. buildMatrix and buildVector fill grids of ExprList
 * cells through toBuildable, which recurses so that nested lists become nested matrices.
 * isSupported walks an expression recursively against fixed tables of heads and constants, and the
 * angle unit from EvaluateConfig limits the trigonometric heads.
 */
package calc.build;

import math.config.AngleUnit;
import math.config.EvaluateConfig;
import calc.result.ComplexResult;
import calc.result.DecimalFormatResult;
import calc.result.MatrixResult;
import calc.result.Result;
import calc.result.ExpressionResult;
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

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IComplexNum;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.INum;
import org.matheclipse.core.interfaces.ISymbol;

public class ExpressionBuilder {
    /**
     * Used through its source string with String.matches, which must match the whole name: "x1"
     * and "_a" pass, "1x" fails.
     */
    private static final Pattern identifierPattern = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");

    /**
     * Heads accepted by isSupported. They are compared with equals against value.head().
     */
    private static final IExpr[] oneArgFunctions = {
            F.Sqrt, F.Times, F.Plus, F.Mod, F.DirectedInfinity, F.Power, F.And,
            F.Or, F.Xor, F.Not, F.Equal, F.Unequal, F.Less,
            F.LessEqual, F.Greater, F.GreaterEqual
    };

    /**
     * Heads in this table pass isSupported only in radian mode or when the call holds an
     * identifier; containsConstant also searches expressions for these same values.
     */
    private static final IExpr[] twoArgFunctions = {
            F.Sin, F.Cos, F.Tan, F.Cot, F.Sec, F.Csc, F.ArcSin,
            F.ArcCos, F.ArcTan, F.ArcCot, F.ArcSec, F.ArcCsc,
            F.Sinh, F.Cosh, F.Tanh, F.Coth, F.Sech, F.Csch,
            F.ArcSinh, F.ArcCosh, F.ArcTanh, F.ArcCoth, F.ArcSech, F.ArcCsch
    };

    /**
     * Heads accepted by isSupported with no angle-unit condition; their arguments are still
     * checked recursively.
     */
    private static final IExpr[] zeroArgFunctions = {
            F.Log, F.List, F.Rule, F.Abs, F.Piecewise
    };

    /**
     * isSupported accepts a value equal to one of these before it looks at any head.
     */
    private static final IExpr[] constantNames = {
            F.True, F.False, F.Degree, F.Infinity, F.ComplexInfinity, F.Indeterminate
    };

    /**
     * An INum becomes a single NumberToken, an IComplexNum becomes a complex result, and anything else is
     * converted symbolically.
     */
    public static Result createNode(ExprList exprOut, IExpr expression) {
        if (expression instanceof INum) {
            // The double is boxed for the NumberToken, giving a one-token ExprList, which is the
            // shape isSingleConstant tests for.
            Double value = ((INum) expression).doubleValue();
            ExprList node = new ExprList(new Token[]{new NumberToken(value)});
            return new DecimalFormatResult(exprOut, node);
        }
        if (expression instanceof IComplexNum) {
            IComplexNum complex = (IComplexNum) expression;
            double imag = complex.getImaginaryPart();
            double real = complex.getRealPart();
            // ComplexResult takes the real part before the imaginary part.
            return new ComplexResult(exprOut, real, imag);
        }
        // Exact numbers, symbols and compound expressions all fall through to the symbolic
        // converter.
        ExprList node = ExpressionConverter.parseFromNode(expression);
        return new ExpressionResult(node);
    }

    public static MatrixResult createVectorNode(IAST vector) {
        MatrixVariable matrix = buildMatrix(vector);
        return new MatrixResult(matrix, vector);
    }

    /**
     * Null-safe: null or any list whose size isn't one gives false; a list holding only
     * NumberToken(2.0) gives true.
     */
    public static boolean isSingleConstant(ExprList node) {
        return node != null && node.size() == 1 && node.get(0) instanceof NumberToken;
    }

    /**
     * Recurses into IAST children from index 0 and into both parts of a k. Other non-ch() values
     * give false.
     */
    public static boolean containsVariable(IExpr expression) {
        // Any fraction at any depth, even in a head position, makes the result true; for Plus(x,
        // 1/2) the loop finds 1/2 at index 2.
        if (expression.isFraction()) {
            return true;
        }
        if (expression instanceof IAST) {
            for (int i = 0; i < expression.size(); i++) {
                if (containsVariable(expression.getAt(i))) {
                    return true;
                }
            }
            return false;
        }
        if (expression instanceof IComplex) {
            IComplex range = (IComplex) expression;
            return containsVariable(range.getRealPart()) || containsVariable(range.getImaginaryPart());
        }
        return false;
    }

    public static boolean isSupported(IExpr value, EvaluateConfig settings) {
        // Numbers and scalar-like values are accepted at once, which is where the recursion over
        // arguments ends for numeric leaves.
        if (isTrivial(value)) {
            return true;
        }
        IExpr[] constants = constantNames;
        for (IExpr constant : constants) {
            if (constant.equals(value)) {
                return true;
            }
        }
        // A user variable is a symbol that isn't built in and whose whole name matches the
        // identifier pattern.
        boolean isVariable = (value instanceof ISymbol) && !value.isBuiltInSymbol()
                && ((ISymbol) value).getSymbolName().matches(identifierPattern.pattern());
        if (isVariable) {
            return true;
        }
        // Remaining atoms, such as built-in symbols absent from the constant table, are rejected
        // here.
        if (!value.isAST()) {
            return false;
        }
        IExpr head = value.head();
        boolean matched = false;
        for (IExpr func : oneArgFunctions) {
            if (head.equals(func)) {
                matched = true;
                break;
            }
        }
        if (!matched) {
            for (IExpr func : twoArgFunctions) {
                if (head.equals(func)) {
                    // outside radian mode these are only supported when they contain an identifier
                    if (!settings.getAngleUnit().equals(AngleUnit.RADIAN)
                            && !containsIdentifier(value)) {
                        // In degree mode Sin(2) stops here, while Sin(x) goes on; in radian mode
                        // Sin(2) passes because 2 is trivial.
                        return false;
                    }
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            for (IExpr func : zeroArgFunctions) {
                if (head.equals(func)) {
                    matched = true;
                    break;
                }
            }
        }
        if (!matched) {
            return false;
        }
        // Arguments start at index 1 since index 0 is the head; each one must be supported, so
        // Plus(x, Foo(y)) fails on Foo.
        for (int i = 1; i < value.size(); i++) {
            if (!isSupported(value.getAt(i), settings)) {
                return false;
            }
        }
        return true;
    }

    public static Result createAnyNode(IExpr expression) {
        // Order matters: fractions are caught first, and matrices are tested before vectors and
        // lists so a rectangular list of lists becomes a MatrixResult.
        if (expression.isFraction()) {
            return new FractionResult((IFraction) expression);
        }
        if (isMatrix(expression)) {
            return createVectorNode((IAST) expression);
        }
        // Vectors go to createTableNode and other lists to createListNode; both build a one-row
        // grid with buildVector and wrap it in a WriterResult.
        if (expression.isVector() > 0) {
            return createTableNode((IAST) expression);
        }
        if (expression.isList()) {
            return createListNode((IAST) expression);
        }
        ExprList node = ExpressionConverter.parseFromNode(expression);
        return new ExpressionResult(node);
    }

    public static MatrixVariable buildMatrix(IAST matrix) {
        // isMatrix returns {rows, columns}; the caller must pass a matrix, because a null here
        // makes the array allocation throw.
        int[] dimensions = matrix.isMatrix();
        ExprList[][] entries = new ExprList[dimensions[0]][dimensions[1]];
        // Indices start at 1 because index 0 of an IAST is its head, so for {{1,2},{3,4}} the 3
        // lands in entries[1][0].
        for (int row = 1; row < matrix.size(); row++) {
            IAST rowVector = (IAST) matrix.get(row);
            for (int col = 1; col < rowVector.size(); col++) {
                IExpr entry = rowVector.get(col);
                entries[row - 1][col - 1] = toBuildable(entry);
            }
        }
        return VariableFactory.wrapRows(entries);
    }

    public static WriterResult createListNode(IAST list) {
        MatrixVariable matrix = buildVector(list);
        return new WriterResult(matrix, list);
    }

    public static boolean isSpecialValue(IExpr expression) {
        return expression.isDirectedInfinity() || expression.isComplexInfinity() || expression.isIndeterminate();
    }

    public static Result createTableNode(IAST table) {
        MatrixVariable matrix = buildVector(table);
        return new WriterResult(matrix, table);
    }

    public static boolean isMatrix(IExpr expression) {
        return expression.isMatrix() != null;
    }

    public static MatrixVariable buildVector(IAST vector) {
        // A list uses its argument count; otherwise the positive length from isVector is used.
        // {a,b,c} gives 3 and fills entries[0][0..2] from get(1..3).
        int length = vector.isList() ? vector.argSize() : vector.isVector();
        ExprList[][] entries = new ExprList[1][length];
        for (int i = 1; i <= length; i++) {
            IExpr entry = vector.get(i);
            entries[0][i - 1] = toBuildable(entry);
        }
        return VectorTokens.createVectorFromArray(entries);
    }

    public static boolean isConstantMatrix(IExpr expression) {
        if (!(expression instanceof IAST)) {
            return false;
        }
        // A complex-numeric AST counts as constant without the matrix shape check.
        if (expression.isComplexNumeric()) {
            return true;
        }
        int[] dimensions = expression.isMatrix();
        if (dimensions == null) {
            return false;
        }
        // Both loops are 1-based over the isMatrix dimensions, read row i then column j, and stop
        // at the first entry that isn't scalar-like.
        for (int i = 1; i <= dimensions[0]; i++) {
            for (int j = 1; j <= dimensions[1]; j++) {
                if (!isScalarLike(expression.getAt(i).getAt(j))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isScalarLike(IExpr expr) {
        return expr.isReal() || expr.isComplexNumeric() || expr.isComplex() || expr.isConstantAttribute() || expr.isNumber();
    }

    public static boolean containsConstant(IExpr value) {
        // Every position is walked, heads at index 0 included, so Sin(x) gives true through its
        // head F.Sin; atoms are compared against the twoArgFunctions table.
        if (value.isAST()) {
            for (int i = 0; i < value.size(); i++) {
                if (containsConstant(value.getAt(i))) {
                    return true;
                }
            }
            return false;
        }
        for (IExpr constant : twoArgFunctions) {
            if (value.equals(constant)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isTrivial(IExpr value) {
        return value.isRational() || value.isNumber() || isScalarLike(value);
    }

    private static boolean containsIdentifier(IExpr value) {
        if (value.isAST()) {
            // Index 0 is skipped, so only arguments are searched and a head never counts.
            for (int i = 1; i < value.size(); i++) {
                if (containsIdentifier(value.getAt(i))) {
                    return true;
                }
            }
            return false;
        }
        // True only for a non-built-in symbol whose full name matches the pattern, such as x or
        // rate_2.
        if (value.isSymbol() && !value.isBuiltInSymbol()) {
            String name = ((ISymbol) value).getSymbolName();
            return name.matches(identifierPattern.pattern());
        }
        return false;
    }

    private static boolean hasArguments(IExpr value) {
        // A positive isVector result is the vector length; anything else means the value isn't
        // treated as a vector.
        return value.isVector() > 0;
    }

    private static ExprList toBuildable(IExpr value) {
        MatrixVariable matrix;
        // Matrices are tested first so a list of equal-length lists becomes a nested matrix;
        // values that aren't vectors are parsed directly with no wrapping.
        if (isMatrix(value)) {
            matrix = buildMatrix((IAST) value);
        } else {
            if (!hasArguments(value)) {
                return ExpressionConverter.parseFromNode(value);
            }
            matrix = buildVector((IAST) value);
        }
        // The nested MatrixVariable is wrapped through ExprList.of so it fits in one grid cell.
        return ExprList.of(matrix);
    }
}
