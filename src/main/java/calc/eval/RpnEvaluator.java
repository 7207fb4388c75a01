/*
 * Evaluates postfix token lists on a stack of number tokens. toRpn turns infix input into that
 * order through a fresh ShuntingYard. evaluate pushes each number and lets each operator or
 * function pop its operands and push one result. Prefix, percent and binary operators work on
 * BigDecimal values, while factorial and functions go through double, and the single value left at
 * the end is returned as a double.
 */
package calc.eval;

import app.matrix2.ExprList;
import app.operator.BinaryOperator;
import app.operator.PostfixOperator;
import app.operator.PrefixOperator;
import app.term.function.Function;
import app.util3.ExpressionUtils;
import calc.token.NumberToken;
import calc.token2.Token;

import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.util.Stack;

public class RpnEvaluator {

    /**
     * A new converter is made per call, so no state carries over between conversions.
     */
    public static ExprList toRpn(ExprList expression) {
        return new ShuntingYard().convert(expression);
    }

    public static double evaluate(ExprList expression) {
        Stack<NumberToken> stack = new Stack<NumberToken>();

        for (Token token : expression) {
            if (token instanceof NumberToken) {
                NumberToken number = (NumberToken) token;

                stack.push(number);
            } else {
                NumberToken result;

                if (token instanceof PrefixOperator) {
                    PrefixOperator prefix = (PrefixOperator) token;
                    // Popping an empty java.util.Stack throws EmptyStackException, so an operator
                    // without enough operands fails at its pop rather than with the messages at
                    // the end.
                    NumberToken operand = (NumberToken) stack.pop();

                    BigDecimal bigDecimal = prefix.apply(operand.toBigDecimal());
                    result = new NumberToken(bigDecimal);
                } else if (token instanceof PostfixOperator) {
                    double value;
                    switch (token.getType()) {
                        case OPERATOR_FACTORIAL:
                            // The operand is cast to int before the factorial, so 4.7 becomes 4.
                            // The result is pushed here, and continue skips the shared push below.
                            value = ExpressionUtils.factorial(
                                    (int) ((NumberToken) stack.pop()).doubleValue());
                            stack.push(new NumberToken(value));
                            continue;
                        case OPERATOR_PERCENT:
                            NumberToken operand = (NumberToken) stack.pop();
                            BigDecimal bigDecimal = ((PostfixOperator) token).apply(operand.toBigDecimal());
                            result = new NumberToken(bigDecimal);
                            break;
                        default:
                            // Other postfix operators leave the stack unchanged.
                            continue;
                    }
                } else if (token instanceof BinaryOperator) {
                    // The first pop is the right operand. For postfix 5 3 -, operand1 is 3 and
                    // operand2 is 5, so apply receives (5, 3) and yields 2.
                    NumberToken operand1 = (NumberToken) stack.pop();
                    NumberToken operand2 = (NumberToken) stack.pop();
                    BinaryOperator binOp = (BinaryOperator) token;

                    BigDecimal bigDecimal = binOp.apply(
                            operand2.toBigDecimal(),
                            operand1.toBigDecimal()
                    );
                    result = new NumberToken(bigDecimal);
                } else if (token instanceof Function) {
                    NumberToken operand = (NumberToken) stack.pop();

                    // The function receives the operand as a double, so precision beyond double is
                    // lost at this step.
                    result = new NumberToken(
                            ((Function) token).apply(operand.doubleValue())
                    );
                } else {
                    throw new IllegalArgumentException();
                }

                stack.push(result);
            }

        }

        // Exactly one value must remain. No tokens leaves zero values, and two numbers with no
        // operator, such as 2 3, leaves two.
        if (stack.size() == 0) {
            throw new IllegalArgumentException("Input is empty");
        } else if (stack.size() != 1) {
            throw new IllegalArgumentException("Illegal Expression");
        }

        return ((NumberToken) stack.pop()).doubleValue();
    }

    /**
     * This method and the next two ignore all state and return null.
     */
    private RandomAccessFile randomAccessFile() {
        return null;
    }

    public Long longValue() {
        return null;
    }

    public NegativeArraySizeException sizeException() {
        return null;
    }

}
