/*
 * Rewrites expression token lists step by step. Digit runs become number tokens, implied
 * multiplications are inserted, doubled signs are collapsed, multiplications before symbols, open
 * parentheses and functions are dropped, and unclosed parentheses are closed. Most list methods
 * build and return a new list and leave their input unchanged, while addMissingCloseParentheses
 * appends to the list it is given. parseNumber serves the digit-merging step.
 * removeRedundantMultiplication calls itself for each matrix or vector cell, and simplifySigns
 * calls itself until a pass changes nothing.
 */
package app.util3;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.matrix2.Matrix2;
import app.term.model.TokenType;
import calc.token2.Token;
import calc.node.BracketNode;
import calc.node.NodeFactory;
import app.term.function.Function;
import app.matrix.variable.CustomMatrixVariable;
import app.matrix.variable.VariableFactory;
import calc.token.DigitToken;
import calc.token.NumberToken;
import app.operator.BaseOperator;
import app.operator.OperatorFactory2;
import app.expr.SymbolicExpr;
import app.token.VectorTokens;
import app.token.VectorVariable;
import math.config.EvaluateConfig;
import calc.ops.FormatMode;
import serial.Predicate;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This class provides utilities for custom {@link ExprList}.
 */

public class ExpressionUtils {

    /**
     * Calculate the factorial of the provided {@code n}
     */
    public static double factorial(int n) {
        // Expects n >= 0, because a negative n never reaches the base case. The int times double
        // product is a double, so 5 gives 120.0 and any n above 170 overflows to infinity.
        return (n == 1 || n == 0) ? 1 : n * factorial(n - 1);
    }

    /**
     * Merge consecutive digit tokens into number tokens.
     * This function assumes the current mode is {@link FormatMode#DECIMAL}
     * @param expression the custom expression to be formatted.
     * @return the formatted expression
     */
    public static ExprList formatResult(ExprList expression) {
        return formatResultWithMode(expression, FormatMode.DECIMAL);
    }

    /**
     * Walks the tokens once and gathers each run of DigitTokens in numberExpr. The first non-digit
     * after a run flushes it as one NumberToken placed ahead of that token. Tokens 1, 2, +, 3
     * become one number token for 1 2, then +, then one number token for 3, the last added by the
     * trailing check.
     */
    public static ExprList formatResultWithMode(ExprList expression, FormatMode mode) {
        ExprList newExpr = new ExprList();
        ExprList numberExpr = new ExprList();
        boolean wasNumber = false;
        for (Token token : expression) {
            if (!wasNumber)
                if (token instanceof DigitToken) {
                    wasNumber = true;
                    numberExpr.add(token);
                } else {
                    newExpr.add(token);
                }
            else {
                if (token instanceof DigitToken) numberExpr.add(token);
                else {
                    // The run is turned into text and parsed in the mode's radix; parseNumber
                    // throws if the text is not a valid number in that radix.
                    newExpr.add(new NumberToken(parseNumber(ExpressionConverter.toDisplayText(numberExpr), mode.radix())));
                    // Clearing lets the next digit run start from empty.
                    numberExpr.clear();
                    newExpr.add(token);
                    wasNumber = false;
                }
            }
        }
        // for case where the expression ends with a number
        if (!numberExpr.isEmpty() && wasNumber)
            newExpr.add(new NumberToken(parseNumber(ExpressionConverter.toDisplayText(numberExpr), mode.radix())));
        return newExpr;
    }

    /**
     * Insert the multiplication operators that are only implied between adjacent tokens.
     */
    public static ExprList insertImplicitMultiplication(ExprList result, EvaluateConfig config) {
        // Without a config, rounding counts as on, which selects the implicit multiply operator.
        boolean isRoundResult;
        if (config != null) isRoundResult = config.getRoundResult();
        else isRoundResult = true;
        ExprList newExpr = new ExprList();
        Token prevToken = null;
        for (Token token : result) {
            // The branches are tried in order, so a token that is both grouping and constant is
            // handled only by this first rule.
            if (token.isGrouping()) {
                if (prevToken != null) {
                    if (prevToken.isSpecial()
                            || prevToken.isConstant()
                            || prevToken.isOperator()
                            || prevToken.isRightAssociative()) {
                        // With rounding off the plain multiply operator is inserted; with it on,
                        // the implicit one.
                        if (!isRoundResult)
                            newExpr.add(OperatorFactory2.multiply());
                        else
                            newExpr.add(OperatorFactory2.multiplyImplicit());
                    }
                }
            } else if (token.isRightAssociative() || token.isTerminal()) {
                if (prevToken != null) {
                    if (prevToken.isConstant()
                            || prevToken.isOperator()
                            || prevToken.isSpecial()
                            || prevToken.isTerminal()
                            || prevToken.isRightAssociative()) {
                        if (!isRoundResult)
                            newExpr.add(OperatorFactory2.multiply());
                        else
                            newExpr.add(OperatorFactory2.multiplyImplicit());
                    }
                }
            } else if (token.isConstant()) {
                // Before a constant the plain multiply operator is inserted whatever the rounding
                // setting is.
                if (prevToken != null) {
                    if (prevToken.isConstant() || prevToken.isOperator() || prevToken.isSpecial() || prevToken.isTerminal() || prevToken.isRightAssociative())
                        newExpr.add(OperatorFactory2.multiply());
                }
            }
            // The token itself is always appended after any inserted operator, and prevToken
            // follows input tokens only, never inserted operators.
            newExpr.add(token);
            prevToken = token;
        }
        return newExpr;
    }

    /**
     * Radix 10 keeps any fraction in a BigDecimal. Other radices cut the text at the first point
     * and parse the integer part, so "1F.8" in radix 16 gives 31. Invalid digits raise
     * NumberFormatException from either constructor.
     */
    public static Number parseNumber(String numberExpr, int radix) {
        if (radix == 10) return new BigDecimal(numberExpr);
        else if (numberExpr.contains(".")) {
            numberExpr = numberExpr.substring(0, numberExpr.indexOf("."));
        }
        return new BigInteger(numberExpr, radix);
    }

    /**
     * Collapse "++" into "+" and a pair of minus signs into "+", repeating until nothing changes.
     */
    public static ExprList simplifySigns(ExprList list) {
        // Subtraction and negation tokens both count as minus signs.
        Predicate<Token> isMinus = new Predicate<Token>() {
            @Override
            public boolean test(Token t) {
                return t.getType().equals(TokenType.OPERATOR_SUBTRACT)
                        || t.getType().equals(TokenType.OPERATOR_NEGATIVE);
            }
        };

        boolean modified = false;
        ExprList newList = new ExprList();
        for (int i = 0; i < list.size(); i++) {
            Token t0 = list.get(i);
            // At the last index t1 is null, which fails the instanceof check, so that token is
            // copied unchanged.
            Token t1 = i < (list.size() - 1) ? list.get(i + 1) : null;

            if (t0 instanceof BaseOperator && t1 instanceof BaseOperator) {
                if (t0.getType() == TokenType.OPERATOR_PLUS &&
                        t1.getType() == TokenType.OPERATOR_PLUS) {
                    // Drops the first plus of a pair while the second is still visited, so a run
                    // of pluses shrinks to its last one.
                    modified = true;
                    continue;
                }

                if (isMinus.test(t0) &&
                        isMinus.test(t1)) {
                    // Replaces two minus signs with one plus and skips the second; a run of three
                    // minus signs gives a plus followed by a minus.
                    newList.add(OperatorFactory2.plus());
                    i += 1;
                    modified = true;
                    continue;
                }
            }

            newList.add(t0);
        }

        // Each change removes at least one token, so the recursion ends once a pass finds nothing
        // to collapse.
        if (modified) {
            return simplifySigns(newList);

        } else {
            return newList;
        }
    }

    /**
     * Drop a multiplication operator placed before a symbol, an opening parenthesis or a function,
     * also inside the cells of matrices and vectors.
     */
    public static ExprList removeRedundantMultiplication(ExprList list) {
        ExprList newList = new ExprList();
        for (int i = 0; i < list.size(); i++) {
            Token token = list.get(i);
            // The previous token is read from the output list, so it reflects removals already
            // made.
            Token prevToken = null;
            if (newList.size() > 0)
                prevToken = newList.get(newList.size() - 1);
            // Because && binds tighter than ||, each of the three token tests is paired with its
            // own check for a preceding multiply operator; for 2 × x the × is removed, giving 2 x.
            if (token instanceof SymbolicExpr && prevToken instanceof BaseOperator
                    && prevToken.getType() == TokenType.OPERATOR_MUL
                    || token instanceof BracketNode && token.getType() == TokenType.B_PARENTHESES_OPEN
                    && prevToken instanceof BaseOperator
                    && prevToken.getType() == TokenType.OPERATOR_MUL
                    || token instanceof Function && prevToken instanceof BaseOperator
                    && prevToken.getType() == TokenType.OPERATOR_MUL
            ) {
                newList.remove(prevToken);
            } else if (token instanceof CustomMatrixVariable) {
                // Each cell is an ExprList and is cleaned recursively inside the matrix returned
                // by copy(), which is then wrapped as a new variable token.
                Matrix2 mat1 = ((CustomMatrixVariable) token).getMatrix().copy();
                for (int row = 0; row < mat1.rows(); row++) {
                    for (int col = 0; col < mat1.columns(); col++) {
                        mat1.setCell(row, col,
                                removeRedundantMultiplication(mat1.get(row, col)));
                    }
                }
                token = VariableFactory.wrapMatrix(mat1);
            } else if (token instanceof VectorVariable) {
                VectorVariable vector = (VectorVariable) token;
                // Only non-empty vectors of type VAR_VECTOR have their cells processed; any other
                // vector passes through unchanged.
                if (!vector.isEmpty() && vector.getType() == TokenType.VAR_VECTOR) {
                    Matrix2 mat1 = vector.getMatrix().copy();
                    for (int row = 0; row < mat1.rows(); row++) {
                        for (int col = 0; col < mat1.columns(); col++) {
                            mat1.setCell(row, col,
                                    removeRedundantMultiplication(mat1.get(row, col)));
                        }
                    }
                    token = VectorTokens.createVector(mat1);
                }
            }
            newList.add(token);
        }
        return newList;
    }

    /**
     * Counts opening minus closing parentheses across the whole list and appends that many closing
     * ones to the given list, so ( ( 2 gains two. Order is not checked, and when closes equal or
     * outnumber opens nothing is added.
     */
    public static void addMissingCloseParentheses(ExprList list) {
        int needParentheses = 0;
        for (Token token : list) {
            if (token instanceof BracketNode) {
                BracketNode b = (BracketNode) token;
                if (b.getType() == TokenType.B_PARENTHESES_OPEN) {
                    needParentheses++;
                } else if (b.getType() == TokenType.B_PARENTHESES_CLOSE) {
                    needParentheses--;
                }
            }
        }
        for (int i = 0; i < needParentheses; i++) {
            list.add(NodeFactory.parenClose());
        }
    }
}
