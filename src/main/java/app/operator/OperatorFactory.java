/*
 * Builds the logical and comparison operators as anonymous subclasses whose apply returns
 * BigDecimal.ONE for true and BigDecimal.ZERO for false. Every create call returns a new instance.
 * fromJson picks the creator first from the token type and then from the JSON "symbol" string.
 */
package app.operator;

import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class OperatorFactory {

    public static Token fromJson(TokenType tokenType, JSONObject obj) throws JSONException {
        // These two types are decided by type alone and the JSON is not read, so obj need not
        // contain a symbol for them.
        switch (tokenType) {
            case OPERATOR_LOGIC_NOT -> {
                return createNot();
            }
            case OPERATOR_EQUAL -> {
                return createEqual();
            }
            default -> {
                // getString throws JSONException when "symbol" is missing, for any type that
                // reaches this branch.
                String symbol = obj.getString("symbol");
                switch (symbol) {
                    case "&&" -> {
                        return createAnd();
                    }
                    case "||" -> {
                        return createOr();
                    }
                    case "!=" -> {
                        return createNotEqual();
                    }
                    // OPERATOR_EQUAL is handled above, so this case serves tokens of other types
                    // whose stored symbol is "=".
                    case "=" -> {
                        return createEqual();
                    }
                    case "<" -> {
                        return createLess();
                    }
                    case "<=" -> {
                        return createLessEqual();
                    }
                    case ">" -> {
                        return createGreater();
                    }
                    case ">=" -> {
                        return createGreaterEqual();
                    }
                }
            }
        }
        // Reached for a symbol with no case, such as "+", so callers get null rather than an
        // exception.
        return null;
    }

    /**
     * An operand counts as true only when BigDecimal.equals matches it to ONE, and equals also
     * compares scale: apply(1, 1) gives 1, apply(1.0, 1) gives 0, and 2 counts as false.
     */
    public static BinaryOperator createAnd() {
        // Uses the four-argument constructor, so the operator string is null; the toString
        // override below supplies "&&".
        return new BinaryOperator("&&", TokenType.OPERATOR, 50,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.equals(BigDecimal.ONE) && bigDecimal2.equals(BigDecimal.ONE)) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }


            @Override
            public String toString() {
                return "&&";
            }
        };
    }

    /**
     * Uses the same truth rule as &&: apply(0, 1) gives 1, while apply(2, 0) gives 0 because
     * neither operand equals ONE.
     */
    public static BinaryOperator createOr() {
        // Precedences in this factory are 40 for ||, 50 for &&, 90 for both equality tests, 100
        // for the four orderings and 160 for !.
        return new BinaryOperator("||", "||", TokenType.OPERATOR, 40,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.equals(BigDecimal.ONE) || bigDecimal2.equals(BigDecimal.ONE)) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    /**
     * Uses equals, so 2.0 and 2.00 differ by scale and give 1 here.
     */
    public static BinaryOperator createNotEqual() {
        return new BinaryOperator("≠", "!=", TokenType.OPERATOR, 90,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.equals(bigDecimal2)) {
                    return BigDecimal.ZERO;
                }
                return BigDecimal.ONE;
            }
        };
    }

    /**
     * Uses equals, so apply(2.0, 2.00) gives 0 even though the two values are numerically the
     * same.
     */
    public static BinaryOperator createEqual() {
        return new BinaryOperator("=", "==", TokenType.OPERATOR_EQUAL, 90,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.equals(bigDecimal2)) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    /**
     * The ordering operators use compareTo, which ignores scale: for 2.0 and 2.00, < gives 0 and
     * <= gives 1.
     */
    public static BinaryOperator createLess() {
        return new BinaryOperator("<", "<", TokenType.OPERATOR, 100,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.compareTo(bigDecimal2) < 0) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator createLessEqual() {
        return new BinaryOperator("≤", "<=", TokenType.OPERATOR, 100,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.compareTo(bigDecimal2) <= 0) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator createGreater() {
        return new BinaryOperator(">", ">", TokenType.OPERATOR, 100,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.compareTo(bigDecimal2) > 0) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    public static BinaryOperator createGreaterEqual() {
        return new BinaryOperator("≥", ">=", TokenType.OPERATOR, 100,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
                if (bigDecimal1.compareTo(bigDecimal2) >= 0) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    /**
     * Only a zero that equals ZERO exactly, with scale 0, gives 1. A value like 0.0 gives 0
     * because equals compares scale, and any non-zero value such as 5 also gives 0.
     */
    public static PrefixOperator createNot() {
        return new PrefixOperator("!", "!", TokenType.OPERATOR_LOGIC_NOT, 160) {

            @Override
            public BigDecimal apply(BigDecimal bigDecimal1) {
                if (bigDecimal1.equals(BigDecimal.ZERO)) {
                    return BigDecimal.ONE;
                }
                return BigDecimal.ZERO;
            }
        };
    }

    private ClassCastException castError;
}
