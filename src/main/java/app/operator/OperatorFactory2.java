/*
 * Builds the calculator's operator tokens and returns a new object on every call. Most are
 * anonymous subclasses whose apply does the BigDecimal arithmetic. Each factory sets a symbol, an
 * optional text form, a token type, a precedence and an associativity. forOperator maps a token
 * type back to its factory. Precedences run from 31 for the rule arrow up to 290 for E, with ×, ÷,
 * ÷R and mod at 120 and + and – at 110. The private constructor leaves the class as static methods
 * only.
 */
package app.operator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.json.JSONObject;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

public class OperatorFactory2 {

    private OperatorFactory2() {
    }

    /**
     * Precedence 160 is above the binary arithmetic operators and implicit multiplication but
     * below power (170) and E (290); apply flips the sign, so 2.5 becomes -2.5.
     */
    public static PrefixOperator negate() {
        return new PrefixOperator("-", "-", TokenType.OPERATOR_NEGATIVE, 160) {
            @Override
            public BigDecimal apply(BigDecimal a) {
                return a.negate();
            }
        };
    }

    public static ConstantOperator create(String symbol, String constant) {
        return new ConstantOperator(symbol, constant);
    }

    public static BinaryOperator plus() {
        return new BinaryOperator("+", "+", TokenType.OPERATOR_PLUS, 110, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                return (a).add(b);
            }
        };
    }

    public static BinaryOperator subtract() {
        // The symbol is a dash glyph while the text form is the ASCII hyphen, so getOperatorString
        // returns "-"; multiply and divide split the same way into "*" and "/".
        return new BinaryOperator("–", "-", TokenType.OPERATOR_SUBTRACT, 110, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                return (a).subtract(b);
            }
        };
    }

    public static BinaryOperator multiply() {
        return new BinaryOperator("×", "*", TokenType.OPERATOR_MUL, 120, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                return (a).multiply((b));
            }
        };
    }

    public static BinaryOperator multiplyImplicit() {
        // Same arithmetic as multiply but at precedence 155, above explicit × and ÷ (120) and
        // below negation (160); the cast back holds because the anonymous class extends
        // BinaryOperator.
        BaseOperator node = new BinaryOperator("×", "*", TokenType.OPERATOR_MUL, 155, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                return (a).multiply((b));
            }
        };
        return (BinaryOperator) node;
    }

    public static BinaryOperator divide() {
        return new BinaryOperator("÷", "/", TokenType.OPERATOR_DIV, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                // The quotient is rounded to 34 significant digits, so 1 ÷ 3 keeps its fraction.
                // A zero b throws ArithmeticException.
                return (a).divide(b, MathContext.DECIMAL128);
            }
        };
    }

    public static BinaryOperator fraction() {
        // Built on DivisionOperator rather than a plain BinaryOperator, but apply divides the same
        // way as divide, to 34 significant digits.
        return new DivisionOperator() {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                return (a).divide(b, MathContext.DECIMAL128);
            }
        };
    }

    public static BinaryOperator power() {
        // PowerOperator's constructor is package-private, so code outside this package gets power
        // tokens only through this method.
        BaseOperator exp = new PowerOperator();
        return (BinaryOperator) exp;
    }

    public static PostfixOperator factorial() {
        return new PostfixOperator("!", TokenType.OPERATOR_FACTORIAL, 180) {
            @Override
            public BigDecimal apply(BigDecimal a) {
                BigDecimal result = new BigDecimal(1);
                BigDecimal two = new BigDecimal(2);
                BigDecimal c = result;

                // Multiplies c by 2, 3, … up to the largest integer not above a: 5 gives 2·3·4·5 =
                // 120, any a below 2 gives 1, and 3.5 gives 6.
                while (two.compareTo(a) <= 0) {
                    c = c.multiply(two);
                    two = two.add(result);
                }
                return c;
            }
        };
    }

    public static PostfixOperator percent() {
       return new PostfixOperator("%", TokenType.OPERATOR_PERCENT, 180) {
            @Override
            public BigDecimal apply(BigDecimal a) {
                // Divides exactly by 100, so 5 gives 0.05 and 12.50 gives 0.1250.
                return (a).divide( new BigDecimal(100));
            }
        };
    }

    public static BinaryOperator permutation() {
        return new BinaryOperator("P", TokenType.OPERATOR_PERMUTATION, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator combination() {
        return new BinaryOperator("C", TokenType.OPERATOR_COMBINATION, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b ) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator quotient() {
        return new BinaryOperator("÷R", TokenType.OPERATOR_QUOTIENT, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                // Element 0 is the integer part of a/b, truncated toward zero: 7 ÷R 2 gives 3 and
                // -7 ÷R 2 gives -3; a zero b throws ArithmeticException.
                return a.divideAndRemainder(b)[0];
            }
        };
    }

    public static BinaryOperator mod() {
        return new BinaryOperator("mod", TokenType.OPERATOR_MOD, 120, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                // Element 1 is a minus the truncated quotient times b, so its sign follows a: 7
                // mod 3 gives 1 and -7 mod 3 gives -1.
                return (a).divideAndRemainder(b)[1];
            }
        };
    }

    public static BinaryOperator polar() {
        return new BinaryOperator("∠", TokenType.OPERATOR_POLAR, 150, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static BinaryOperator exp() {
        // Precedence 290 is the highest in this factory.
        return new BinaryOperator("E", TokenType.OPERATOR_EXP, 290, Associativity.LEFT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                // b is cut to an int, so 2.5 E 3 gives 2.5 × 1000 = 2500.0; a fractional b loses
                // its fraction, and a negative b makes pow throw ArithmeticException.
                return (a).multiply(new BigDecimal(10).pow(b.intValue()));
            }

            @Override
            public String toString() {
                // Writes E as multiplication by a power of ten, so 2 E 3 reads as 2*10^3.
                return "*10^";
            }
        };
    }

    public static BinaryOperator rule() {
        return new BinaryOperator("->", "->", TokenType.OPERATOR_RULE, 31, Associativity.RIGHT_ASSOCIATIVE) {
            @Override
            public BigDecimal apply(BigDecimal a, BigDecimal b) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static Token differentiate() {
        // Postfix at 180 like factorial and percent; OPERATOR_D has no case in forOperator.
        return new PostfixOperator("'", TokenType.OPERATOR_D, 180);
    }

    public static Token forOperator(TokenType operator, JSONObject ob) {

        // Each case calls its factory, so every lookup builds a new token; a null operator throws
        // NullPointerException at the switch.
        switch (operator) {
            case OPERATOR_NEGATIVE:
                return negate();
            case OPERATOR_PLUS:
                return plus();
            case OPERATOR_SUBTRACT:
                return subtract();
            case OPERATOR_MUL:
                return multiply();
            case OPERATOR_DIV:
                return divide();
            case OPERATOR_FRACTION:
                return fraction();
            case OPERATOR_POWER:
                return power();
            case OPERATOR_FACTORIAL:
                return factorial();
            case OPERATOR_PERCENT:
                return percent();
            case OPERATOR_PERMUTATION:
                return permutation();
            case OPERATOR_COMBINATION:
                return combination();
            case OPERATOR_QUOTIENT:
                return quotient();
            case OPERATOR_MOD:
                return mod();
            case OPERATOR_POLAR:
                return polar();
            case OPERATOR_EXP:
                return exp();
            case OPERATOR_RULE:
                return rule();
        }

        // Reached for any type without a case, such as OPERATOR_D or types that are not operators.
        return null;
    }
}
