/*
 * Holds one token and its ordered operand nodes, and writes a subtree as engine text by recursion.
 * Functions become calls under their angle-unit name, leaves become value text, and one-child and
 * two-child nodes become unary and binary forms with every operand in brackets. holdsMatrix
 * searches the subtree to choose matrix forms for multiplication and power.
 */
package app.math.tree.node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.calc.transform.ExpressionTransformer;
import app.expr.ConstantValue;
import app.expr.SymbolicExpr;
import app.matrix.variable.MatrixVariable;
import app.operator.ConstantOperator;
import app.term.function.Function;
import app.term.model.Associativity;
import calc.token.NumberToken;
import calc.token2.Token;
import math.config.AngleUnit;
import math.config.EvaluateConfig;

/**
 * Node of an expression tree built by TreeBuilder: an operator or function token with its operand
 * nodes, or a value token without children. toExpressionString writes the engine's input form.
 */
public class ExpressionNode<T extends Token> {
    private final T token;
    /**
     * The order of children is operand order; TreeBuilder adds them left to right.
     */
    private final List<ExpressionNode<? extends Token>> children = new ArrayList<>();

    public ExpressionNode(T token) {
        this.token = token;
    }

    public T getToken() {
        return token;
    }

    public List<ExpressionNode<? extends Token>> getChildren() {
        return children;
    }

    public ExpressionNode<T> addChild(ExpressionNode<? extends Token> child) {
        children.add(child);
        return this;
    }

    public String toExpressionString(EvaluateConfig config) {
        // Functions are tested first, so a function with no children still becomes a call, e.g.
        // "Name()".
        if (token instanceof Function) {
            AngleUnit unit = config == null ? null : config.getAngleUnit();
            return call(((Function) token).getName(unit), config);
        }
        if (children.isEmpty()) {
            return valueText(config);
        }
        // Non-function nodes read at most their first two children.
        String a = arg(0, config);
        if (children.size() == 1) {
            switch (token.getType()) {
                case OPERATOR_FACTORIAL:
                    return "Factorial(" + a + ")";
                case OPERATOR_PERCENT:
                    return "Percent(" + a + ")";
                case OPERATOR_ENGINEER:
                    // The operand is multiplied by the operator's constant; e.g. 5 with value 1000
                    // gives ((5)*(1000)).
                    return "((" + a + ")*(" + ((ConstantOperator) token).getValue() + "))";
                default:
                    // Postfix operators follow the bracketed operand; all others precede it, e.g.
                    // "-" with 3 gives (-(3)).
                    if (token.getAssociativity() == Associativity.POSTFIX) {
                        return "((" + a + ")" + token.toDisplayString() + ")";
                    }
                    return "(" + token.toDisplayString() + "(" + a + "))";
            }
        }
        String b = arg(1, config);
        switch (token.getType()) {
            case OPERATOR_PERMUTATION:
                return "Permutation(" + a + "," + b + ")";
            case OPERATOR_COMBINATION:
                return "Binomial(" + a + "," + b + ")";
            case OPERATOR_QUOTIENT:
                return "Quotient(" + a + "," + b + ")";
            case OPERATOR_MOD:
                return "Mod(" + a + "," + b + ")";
            case OPERATOR_EXP:
                // E.g. 2 and 3 give ((2)*10^(3)).
                return "((" + a + ")*10^(" + b + "))";
            case OPERATOR_POLAR:
                // The radius times e to the i times the angle, scaled by angleFactor; e.g. 2 and
                // 90 in degrees give ((2)*E^(I*(90)*Pi/180)).
                return "((" + a + ")*E^(I*(" + b + ")" + angleFactor(config) + "))";
            case OPERATOR_MUL:
                // Matrices multiply as matrices and two vectors give their cross product
                // (FunctionDefinitions.MULTIPLY_RULE); other operands keep Times.
                if (holdsMatrix()) return "Multiply(" + a + "," + b + ")";
                return "((" + a + ")" + token.toDisplayString() + "(" + b + "))";
            case OPERATOR_POWER:
                // A square matrix to an integer power (-1: the inverse) is a matrix power.
                if (holdsMatrix()) return "If(MatrixQ(" + a + "),MatrixPower(" + a + "," + b + "),Power(" + a + "," + b + "))";
                return "((" + a + ")" + token.toDisplayString() + "(" + b + "))";
            default:
                return "((" + a + ")" + token.toDisplayString() + "(" + b + "))";
        }
    }

    /** Whether a matrix or vector variable is among the operands of this node. */
    private boolean holdsMatrix() {
        // Checks this token, then every descendant, not only the direct operands.
        if (token instanceof MatrixVariable) return true;
        for (ExpressionNode<? extends Token> child : children) {
            if (child.holdsMatrix()) return true;
        }
        return false;
    }

    private String arg(int index, EvaluateConfig config) {
        return children.get(index).toExpressionString(config);
    }

    private String call(String name, EvaluateConfig config) {
        StringBuilder builder = new StringBuilder(name).append('(');
        for (int i = 0; i < children.size(); i++) {
            if (i > 0) builder.append(',');
            builder.append(arg(i, config));
        }
        return builder.append(')').toString();
    }

    private static String angleFactor(EvaluateConfig config) {
        AngleUnit unit = config == null ? null : config.getAngleUnit();
        // Degrees scale by Pi/180 and gradians by Pi/200; radians or a missing config add nothing.
        if (unit == AngleUnit.DEGREE) return "*Pi/180";
        if (unit == AngleUnit.GRADIAN) return "*Pi/200";
        return "";
    }

    private String valueText(EvaluateConfig config) {
        if (token instanceof NumberToken) {
            return numberText((NumberToken) token);
        }
        if (token instanceof MatrixVariable) {
            return ((MatrixVariable) token).formatElements(config);
        }
        // A variable keeps its label when the config keeps it or it has no tokens. Otherwise its
        // definition is converted with the config and inlined in brackets.
        if (token instanceof SymbolicExpr && !(token instanceof ConstantValue)) {
            SymbolicExpr variable = (SymbolicExpr) token;
            if ((config != null && config.isVariableKept(variable.getLabel())) || variable.toTokens().isEmpty()) {
                return variable.getLabel();
            }
            return "(" + ExpressionTransformer.prepare(variable.toTokens(), config).toText(config) + ")";
        }
        return token.toDisplayString();
    }

    /** Exact numbers are written as fractions (1.5 as 15/10) unless the token asks otherwise. */
    public static String numberText(NumberToken number) {
        BigDecimal value = number.toBigDecimal();
        // Values with no fractional digits print as integers; e.g. 1.2E+3 gives 1200.
        if (value.scale() <= 0) {
            return value.toBigInteger().toString();
        }
        // Tokens that do not ask for rationalising keep plain decimal text.
        if (!number.isRationalize()) {
            return value.toPlainString();
        }
        // E.g. 1.25 has scale 2 and unscaled value 125, giving (125/100).
        return "(" + value.unscaledValue() + "/" + BigDecimal.TEN.pow(value.scale()).toBigInteger() + ")";
    }

    @Override
    public String toString() {
        // Without a config, functions use plain names, polar angles get no factor, and variables
        // with tokens are always inlined.
        return toExpressionString(null);
    }
}
