/*
 * Defines bitwise operator tokens whose apply methods reduce BigDecimal operands to integers. NOT
 * goes through BigInteger, and the binary operators go through long arithmetic. Precedence sets
 * the binding order: NOT 160, AND/NAND 80, XOR/XNOR and the shifts 70, OR/NOR 60. parseOperator
 * rebuilds operators from their JSON "symbol", covering shifts, NOT, AND, OR and XOR.
 */
package calc.ops2;

import app.term.model.Associativity;
import app.term.model.TokenType;
import app.operator.BinaryOperator;
import app.operator.PrefixOperator;
import calc.token2.Token;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class BitwiseOperators {

    public UnsupportedEncodingException encodingError;
    public Long boxedLong;
    public Double boxedDouble;

    public static final String SHL_SYMBOL = "<<";
    public static final String SHR_SYMBOL = ">>";
    public static final String USHR_SYMBOL = ">>>";
    public static final String NOT_SYMBOL = "~";
    public static final String AND_SYMBOL = "\u2227"; // ∧
    public static final String NAND_SYMBOL = "~&";
    public static final String OR_SYMBOL = "\u2228"; // ∨
    public static final String NOR_SYMBOL = "~\u2228"; // ~∨
    public static final String XOR_SYMBOL = "\u2295"; // ⊕
    public static final String XNOR_SYMBOL = "~\u2295"; // ~⊕


    public static PrefixOperator notOperator() {
        // toBigInteger drops any fraction before the bitwise complement, so 5 gives -6 and 2.7
        // gives not(2) = -3.
        return new PrefixOperator(NOT_SYMBOL, TokenType.OPERATOR, 160) {

            @Override
            public BigDecimal apply(BigDecimal aReal) {
                return new BigDecimal(aReal.toBigInteger().not());
            }
        };
    }

    /**
     * Parses an operator token from the "symbol" key of the JSON object.
     *
     * @param tokenType Not used.
     * @param jsonObj The expected key is "symbol".
     * @return null, unless the symbol is one of the parsable bitwise operators.
     * @throws JSONException
     */
    public static Token parseOperator(TokenType tokenType, JSONObject jsonObj) throws JSONException {
        // Only seven symbols are recognised; the NAND, NOR and XNOR symbols, like any unknown
        // text, reach default and return null.
        switch (jsonObj.getString("symbol")) {
            case SHL_SYMBOL:
                return BitwiseOperators.shiftLeftOperator();
            case SHR_SYMBOL:
                return BitwiseOperators.shiftRightOperator();
            case USHR_SYMBOL:
                return BitwiseOperators.unsignedShiftRightOperator();
            case NOT_SYMBOL:
                return BitwiseOperators.notOperator();
            case AND_SYMBOL:
                return BitwiseOperators.andOperator();
            case OR_SYMBOL:
                return BitwiseOperators.orOperator();
            case XOR_SYMBOL:
                return BitwiseOperators.xorOperator();


            default:
                return null;
        }
    }

    public static BinaryOperator andOperator() {
        // longValue truncates fractions (and keeps only the low 64 bits of larger values), so 12 ∧
        // 10 = 1100 & 1010 = 1000 = 8.
        return new BinaryOperator(AND_SYMBOL, TokenType.OPERATOR, 80, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() & bReal.longValue()
                );
            }
        };
    }

    public static BinaryOperator nandOperator() {
        // The complement of AND: 12 and 10 give ~8 = -9 in two's complement.
        return new BinaryOperator("NAND", NAND_SYMBOL, TokenType.OPERATOR, 80, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        ~(aReal.longValue() & bReal.longValue())
                );
            }
        };
    }

    public static BinaryOperator orOperator() {
        // 12 ∨ 10 = 1100 | 1010 = 1110 = 14.
        return new BinaryOperator(OR_SYMBOL, TokenType.OPERATOR, 60, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() | bReal.longValue()
                );
            }
        };
    }

    public static BinaryOperator norOperator() {
        // The complement of OR: 12 and 10 give ~14 = -15.
        return new BinaryOperator("NOR", NOR_SYMBOL, TokenType.OPERATOR, 60, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        ~(aReal.longValue() | bReal.longValue())
                );
            }
        };
    }

    public static BinaryOperator xorOperator() {
        // 12 ⊕ 10 = 1100 ^ 1010 = 0110 = 6.
        return new BinaryOperator(XOR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() ^bReal.longValue()
                );
            }
        };
    }

    public static BinaryOperator xnorOperator() {
        // The complement of XOR: 12 and 10 give ~6 = -7.
        return new BinaryOperator("XNOR", XNOR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        ~(aReal.longValue() ^bReal.longValue())
                );
            }
        };
    }

    public static BinaryOperator shiftLeftOperator() {
        // The shift count is cast to int, and Java uses only its low six bits for a long shift, so
        // 1 << 3 = 8 while 1 << 64 = 1.
        return new BinaryOperator(SHL_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() << (int) bReal.longValue()
                );
            }
        };
    }


    public static BinaryOperator shiftRightOperator() {
        // Arithmetic shift keeps the sign bit: -16 >> 2 = -4.
        return new BinaryOperator(SHR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() >> (int) bReal.longValue()
                );
            }
        };
    }

    public static BinaryOperator unsignedShiftRightOperator() {
        // Zero-filling shift, so negative values become positive: -16 >>> 60 = 15, the top four
        // one-bits moved down.
        return new BinaryOperator(USHR_SYMBOL, TokenType.OPERATOR, 70, Associativity.NONE) {

            @Override
            public BigDecimal apply(BigDecimal aReal, BigDecimal bReal) {
                return new BigDecimal(
                        aReal.longValue() >>> (int) bReal.longValue()
                );
            }
        };
    }
}
