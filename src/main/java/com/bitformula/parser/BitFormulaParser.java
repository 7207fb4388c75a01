package com.bitformula.parser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import calc.error.SyntaxError;
import calc.ops.OperatorTable.BitWidth;

/**
 * Evaluates BASE-N formulas: decimal integers, + - * / ^ and unary minus, parentheses, and the
 * operators and functions added by the caller. Results of + - * ^ and unary minus wrap around to the
 * bit width as in two's complement.
 */
public class BitFormulaParser {
    /** Binary operator. */
    public abstract static class Operator extends BitOperator {
        public Operator(String symbol, int precedence, boolean leftAssoc) {
            super(symbol, precedence, leftAssoc);
        }

        public abstract BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth bitWidth);

        @Override
        boolean isUnary() {
            return false;
        }
    }

    /** Prefix operator. */
    public abstract static class UnaryOperator extends BitOperator {
        public UnaryOperator(String symbol, int precedence, boolean leftAssoc) {
            super(symbol, precedence, leftAssoc);
        }

        public abstract BigDecimal evalUnary(BigDecimal a, BitWidth bitWidth);

        @Override
        boolean isUnary() {
            return true;
        }
    }

    private static final String OPEN = "(";
    private final String expression;
    private final BitWidth bitWidth;
    private final Map<String, BitOperator> binary = new LinkedHashMap<>();
    private final Map<String, BitOperator> unary = new LinkedHashMap<>();
    private final Map<String, BitFunction> functions = new LinkedHashMap<>();

    public BitFormulaParser(String expression, BitWidth bitWidth) {
        this.expression = expression;
        this.bitWidth = bitWidth;
        addOperator(new Operator("+", 20, true) {
            @Override
            public BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth w) {
                return wrap(a.add(b), w);
            }
        });
        addOperator(new Operator("-", 20, true) {
            @Override
            public BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth w) {
                return wrap(a.subtract(b), w);
            }
        });
        addOperator(new Operator("*", 30, true) {
            @Override
            public BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth w) {
                return wrap(a.multiply(b), w);
            }
        });
        addOperator(new Operator("/", 30, true) {
            @Override
            public BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth w) {
                if (b.signum() == 0) {
                    throw new ArithmeticException("Division by zero");
                }
                return a.divide(b, MathContext.DECIMAL64);
            }
        });
        addOperator(new Operator("^", 70, false) {
            @Override
            public BigDecimal evalBinary(BigDecimal a, BigDecimal b, BitWidth w) {
                int n = b.intValueExact();
                return wrap(n < 0 ? a.pow(n, MathContext.DECIMAL64) : a.pow(n), w);
            }
        });
        addOperator(new UnaryOperator("-", 60, false) {
            @Override
            public BigDecimal evalUnary(BigDecimal a, BitWidth w) {
                return wrap(a.negate(), w);
            }
        });
    }

    /** Keeps the low bits of an integer value as a signed number of the given width. */
    static BigDecimal wrap(BigDecimal value, BitWidth width) {
        if (width == null || value.stripTrailingZeros().scale() > 0) {
            return value;
        }
        BigInteger integer = value.toBigInteger();
        int bits = width.getBits();
        BigInteger modulus = BigInteger.ONE.shiftLeft(bits);
        BigInteger low = integer.mod(modulus);
        if (low.testBit(bits - 1)) {
            low = low.subtract(modulus);
        }
        return new BigDecimal(low);
    }

    public BitFormulaParser addOperator(BitOperator operator) {
        (operator.isUnary() ? unary : binary).put(operator.getSymbol(), operator);
        return this;
    }

    public BitFormulaParser addFunction(BitFunction function) {
        functions.put(function.getName(), function);
        return this;
    }

    public BigDecimal eval() {
        Deque<BigDecimal> values = new ArrayDeque<>();
        Deque<Object> stack = new ArrayDeque<>();
        Deque<Integer> argCounts = new ArrayDeque<>();
        boolean expectOperand = true;
        int pos = 0;
        String text = expression.replaceAll("\\s+", "");
        if (text.isEmpty()) {
            throw new SyntaxError("Empty expression");
        }
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (Character.isDigit(c) || c == '.') {
                int start = pos;
                while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
                values.push(new BigDecimal(text.substring(start, pos)));
                expectOperand = false;
                continue;
            }
            if (Character.isLetter(c)) {
                int start = pos;
                while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) pos++;
                BitFunction function = functions.get(text.substring(start, pos));
                if (function == null || pos >= text.length() || text.charAt(pos) != '(') {
                    throw new SyntaxError("Unknown function " + text.substring(start, pos));
                }
                stack.push(function);
                continue;
            }
            if (c == '(') {
                stack.push(OPEN);
                argCounts.push(1);
                pos++;
                expectOperand = true;
                continue;
            }
            if (c == ',' || c == ')') {
                while (!stack.isEmpty() && stack.peek() != OPEN) {
                    apply(stack.pop(), values, 0);
                }
                if (stack.isEmpty() || argCounts.isEmpty()) {
                    throw new SyntaxError("Unbalanced brackets");
                }
                if (c == ',') {
                    argCounts.push(argCounts.pop() + 1);
                    expectOperand = true;
                } else {
                    stack.pop();
                    int count = argCounts.pop();
                    if (!stack.isEmpty() && stack.peek() instanceof BitFunction) {
                        apply(stack.pop(), values, count);
                    }
                    expectOperand = false;
                }
                pos++;
                continue;
            }
            Map<String, BitOperator> operators = expectOperand ? unary : binary;
            String symbol = longestMatch(operators, text, pos);
            if (symbol == null) {
                throw new SyntaxError("Unknown operator at " + text.substring(pos));
            }
            BitOperator operator = operators.get(symbol);
            if (!operator.isUnary()) {
                while (!stack.isEmpty() && stack.peek() instanceof BitOperator) {
                    BitOperator top = (BitOperator) stack.peek();
                    if (top.getPrecedence() > operator.getPrecedence()
                            || (top.getPrecedence() == operator.getPrecedence() && operator.isLeftAssoc())) {
                        apply(stack.pop(), values, 0);
                    } else {
                        break;
                    }
                }
            }
            stack.push(operator);
            pos += symbol.length();
            expectOperand = true;
        }
        while (!stack.isEmpty()) {
            Object top = stack.pop();
            if (top == OPEN) {
                continue;
            }
            apply(top, values, 0);
        }
        if (values.size() != 1) {
            throw new SyntaxError("Missing operator");
        }
        return values.pop();
    }

    private static String longestMatch(Map<String, BitOperator> operators, String text, int pos) {
        String best = null;
        for (String symbol : operators.keySet()) {
            if (text.startsWith(symbol, pos) && (best == null || symbol.length() > best.length())) {
                best = symbol;
            }
        }
        return best;
    }

    private void apply(Object item, Deque<BigDecimal> values, int argCount) {
        if (item instanceof BitFunction) {
            BitFunction function = (BitFunction) item;
            if (argCount != function.getNumParams() || values.size() < argCount) {
                throw new SyntaxError(function.getName() + " needs " + function.getNumParams() + " arguments");
            }
            List<BigDecimal> args = new ArrayList<>();
            for (int i = 0; i < argCount; i++) {
                args.add(0, values.pop());
            }
            values.push(function.evalFunction(args, bitWidth));
        } else if (item instanceof UnaryOperator) {
            if (values.isEmpty()) {
                throw new SyntaxError("Missing operand");
            }
            values.push(((UnaryOperator) item).evalUnary(values.pop(), bitWidth));
        } else if (item instanceof Operator) {
            if (values.size() < 2) {
                throw new SyntaxError("Missing operand");
            }
            BigDecimal b = values.pop();
            BigDecimal a = values.pop();
            values.push(((Operator) item).evalBinary(a, b, bitWidth));
        }
    }
}
