package calc.ops;

import app.expression.ExpressionConverter;
import app.matrix2.ExprList;
import app.util3.ExpressionUtils;
import calc.error.EmptyInputException;
import calc.token.NumberToken;
import calc.token2.Token;
import com.bitformula.parser.BitFormulaParser;
import com.bitformula.parser.BitFunction;
import com.bitformula.parser.BitOperator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates bitwise expressions. It provides additional bitwise operators and functions
 * that are registered with the bit formula parser before each evaluation.
 */
public class OperatorTable {
    /**
     * Enumeration of supported bit lengths for bitwise operations.
     */
    public enum BitWidth {

        /**
         * 8 bits (byte).
         */
        BIT_8(8),
        /**
         * 16 bits (short).
         */
        BIT_16(16),
        /**
         * 32 bits (int).
         */
        BIT_32(32),
        /**
         * 64 bits (long).
         */
        BIT_64(64);

        private final int bits;

        BitWidth(final int bits) {
            this.bits = bits;
        }
        /**
         * Returns the number of bits this width represents.
         *
         * @return the bit count
         */
        public int getBits() {
            return this.bits;
        }
    }

    /**
     * A list of operators.
     */
    private static final ArrayList<BitOperator> binaryOperators = new ArrayList<>();

    /**
     * A list of functions.
     */
    private static final ArrayList<BitFunction> functions = new ArrayList<>();

    // === Static Initializer Block ============================================

    static {
        // Create operators.
        binaryOperators.add(new BitFormulaParser.Operator("<<", 90, true) {
            // Each width narrows a and b first; byteValue keeps the low 8 bits, so 200 becomes
            // -56. The narrowed value is promoted to int before shifting, so the result is not cut
            // back to the width: 64 << 2 gives 256 with BIT_8.
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                // In the three int cases the shift distance is masked to its low 5 bits, so 33
                // shifts by 1.
                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() << b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() << b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() << b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long shift.
                        result = new BigDecimal(a.longValue() << (int) b.longValue());
                        break;
                }

                return result;
            }
        });

        // >> copies the sign bit after narrowing: with BIT_8, 200 is -56 and 200 >> 1 gives -28.
        binaryOperators.add(new BitFormulaParser.Operator(">>", 90, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() >> b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() >> b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() >> b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long shift.
                        result = new BigDecimal(a.longValue() >> (int) b.longValue());
                        break;
                }

                return result;
            }
        });

        // The narrowed value is sign-extended to int before the zero-filling shift, so a negative
        // byte or short does not stay within its width: with BIT_8, 200 >>> 1 gives 2147483620.
        binaryOperators.add(new BitFormulaParser.Operator(">>>", 90, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() >>> b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() >>> b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() >>> b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long shift.
                        result = new BigDecimal(a.longValue() >>> (int) b.longValue());
                        break;
                }

                return result;
            }
        });

        // Operands are narrowed and sign-extended before AND, so with BIT_8, 200 AND 255 is -56 &
        // -1, giving -56.
        binaryOperators.add(new BitFormulaParser.Operator("\u2227", 35, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() & b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() & b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() & b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long AND.
                        result = new BigDecimal(a.longValue() & b.longValue());
                        break;
                }

                return result;
            }
        });

        // NAND of nonnegative operands is negative because ~ sets every high bit: ~(12 & 10) = ~8
        // = -9 in every width.
        binaryOperators.add(new BitFormulaParser.Operator("~&", 35, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(~(a.byteValue() & b.byteValue()));
                        break;
                    case BIT_16:
                        result = new BigDecimal(~(a.shortValue() & b.shortValue()));
                        break;
                    case BIT_32:
                        result = new BigDecimal(~(a.intValue() & b.intValue()));
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long NAND.
                        result = new BigDecimal(~(a.longValue() & b.longValue()));
                        break;
                }

                return result;
            }
        });

        // XOR of two values narrowed the same way; with BIT_8, 300 narrows to 44, so 300 XOR 44
        // gives 0.
        binaryOperators.add(new BitFormulaParser.Operator("\u2295", 33, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() ^ b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() ^ b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() ^ b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long XOR.
                        result = new BigDecimal(a.longValue() ^ b.longValue());
                        break;
                }

                return result;
            }
        });

        // XNOR complements the XOR: ~(5 ^ 3) = ~6 = -7.
        binaryOperators.add(new BitFormulaParser.Operator("~\u2295", 33, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(~(a.byteValue() ^ b.byteValue()));
                        break;
                    case BIT_16:
                        result = new BigDecimal(~(a.shortValue() ^ b.shortValue()));
                        break;
                    case BIT_32:
                        result = new BigDecimal(~(a.intValue() ^ b.intValue()));
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long XNOR.
                        result = new BigDecimal(~(a.longValue() ^ b.longValue()));
                        break;
                }

                return result;
            }
        });

        // OR after narrowing; with BIT_16, 65536 narrows to 0, so 65536 OR 1 gives 1.
        binaryOperators.add(new BitFormulaParser.Operator("\u2228", 30, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(a.byteValue() | b.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(a.shortValue() | b.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(a.intValue() | b.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long OR.
                        result = new BigDecimal(a.longValue() | b.longValue());
                        break;
                }

                return result;
            }
        });

        // NOR complements the OR: ~(4 | 1) = ~5 = -6.
        binaryOperators.add(new BitFormulaParser.Operator("~\u2228", 30, true) {
            @Override
            public BigDecimal evalBinary(final BigDecimal a, final BigDecimal b, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(~(a.byteValue() | b.byteValue()));
                        break;
                    case BIT_16:
                        result = new BigDecimal(~(a.shortValue() | b.shortValue()));
                        break;
                    case BIT_32:
                        result = new BigDecimal(~(a.intValue() | b.intValue()));
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long NOR.
                        result = new BigDecimal(~(a.longValue() | b.longValue()));
                        break;
                }

                return result;
            }
        });

        // Complement of the narrowed value, sign-extended: ~5 gives -6 and ~-1 gives 0 in every
        // width.
        binaryOperators.add(new BitFormulaParser.UnaryOperator("~", 100, false) {
            @Override
            public BigDecimal evalUnary(final BigDecimal a, final BitWidth bitWidth) {
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        result = new BigDecimal(~a.byteValue());
                        break;
                    case BIT_16:
                        result = new BigDecimal(~a.shortValue());
                        break;
                    case BIT_32:
                        result = new BigDecimal(~a.intValue());
                        break;
                    default:
                        // For BIT_64 and any unknown bit width, use long negation.
                        result = new BigDecimal(~a.longValue());
                        break;
                }

                return result;
            }
        });

        // Create functions.
        functions.add(new BitFunction("RotateLeft", 2, false) {
            // BIT_8 and BIT_16 rotate all 32 bits, so bits wrap at bit 31, not at bit 7 or 15:
            // RotateLeft(128, 1) with BIT_8 gives 256. A negative distance rotates the other way.
            @Override
            public BigDecimal evalFunction(final List<BigDecimal> args, final BitWidth bitWidth) {
                // args must hold at least two values, or get throws IndexOutOfBoundsException.
                BigDecimal a = args.get(0);
                BigDecimal b = args.get(1);
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                        // For bit widths up to 32, we convert to int for rotation.
                    case BIT_16:
                    case BIT_32:
                        result = new BigDecimal(Integer.rotateLeft(a.intValue(), b.intValue()));
                        break;
                    case BIT_64:
                    default:
                        result = new BigDecimal(Long.rotateLeft(a.longValue(), b.intValue()));
                        break;
                }

                return result;
            }
        });

        // Same width rule as RotateLeft: RotateRight(1, 1) with BIT_8 gives -2147483648, the top
        // bit of an int.
        functions.add(new BitFunction("RotateRight", 2, false) {
            @Override
            public BigDecimal evalFunction(final List<BigDecimal> args, final BitWidth bitWidth) {
                BigDecimal a = args.get(0);
                BigDecimal b = args.get(1);
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        result = new BigDecimal(Integer.rotateRight(a.intValue(), b.intValue()));
                        break;
                    case BIT_64:
                    default:
                        result = new BigDecimal(Long.rotateRight(a.longValue(), b.intValue()));
                        break;
                }

                return result;
            }
        });

        // Counts set bits in an int for widths up to 32, so BitCount(-1) is 32 with BIT_8 and 64
        // with BIT_64.
        functions.add(new BitFunction("BitCount", 1, false) {
            @Override
            public BigDecimal evalFunction(final List<BigDecimal> args, final BitWidth bitWidth) {
                BigDecimal a = args.get(0);
                final BigDecimal result;

                switch (bitWidth) {
                    case BIT_8:
                    case BIT_16:
                    case BIT_32:
                        result = new BigDecimal(Integer.bitCount(a.intValue()));
                        break;
                    case BIT_64:
                    default:
                        result = new BigDecimal(Long.bitCount(a.longValue()));
                        break;
                }

                return result;
            }
        });

        // Ignores the width and drops any fraction. The count excludes the sign bit: 255 gives 8,
        // -256 gives 8, and 0 and -1 give 0.
        functions.add(new BitFunction("BitLength", 1, false) {
            @Override
            public BigDecimal evalFunction(final List<BigDecimal> args, final BitWidth bitWidth) {
                final BigDecimal a = args.get(0);
                final BigInteger b = a.toBigInteger();
                final int result = b.bitLength();

                return new BigDecimal(result);
            }
        });

        // Ignores the width and drops the fraction toward zero: Neg(2.9) gives -2, and Neg(-128)
        // gives 128 even with BIT_8.
        functions.add(new BitFunction("Neg", 1, false) {
            @Override
            public BigDecimal evalFunction(final List<BigDecimal> args, final BitWidth bitWidth) {
                final BigDecimal a = args.get(0);
                final BigInteger b = a.toBigInteger();
                final BigInteger result = b.negate();

                return new BigDecimal(result);
            }
        });


    }

    // === Private Methods =====================================================

    /**
     * Registers all defined operators and functions with the provided
     * bit formula parser.
     *
     * @param parser the parser to which the operators and functions are added
     */
    private void registerAll(BitFormulaParser parser) {
        // Add operators.
        for (BitOperator binaryOperator : binaryOperators) {
            // The lists are static and filled once when the class loads, so every new parser gets
            // the same operator and function instances.
            parser.addOperator(binaryOperator);
        }
        // Add functions.
        for (BitFunction function : functions) {
            parser.addFunction(function);
        }
    }

    // === Public Methods ======================================================

    /**
     * Evaluates a bitwise expression with explicit input and output format modes,
     * applying bit width constraints.
     *
     * @param tokens        the list of expression tokens
     * @param inputFormat   the format mode of the input
     * @param outputFormat  the desired format mode for the output
     * @param bitWidth      the bit width for the calculation
     * @return a {@link NumberToken} representing the computed result
     * @throws EmptyInputException if the tokens list is empty
     */
    public NumberToken evaluate(ExprList tokens, FormatMode inputFormat, FormatMode outputFormat, BitWidth bitWidth) {
        // Checked before formatting, so an empty list never reaches the parser.
        if (tokens.isEmpty()) {
            throw new EmptyInputException();
        }
        // Normalize tokens based on input format.
        ExprList formatted = ExpressionUtils.formatResultWithMode(tokens, inputFormat);
        // Always convert to base 10 for computation.
        String exprStr = ExpressionConverter.toTextWithFormat(formatted, FormatMode.DECIMAL);
        try {
            // A new parser per call; the extra operators and functions exist on it only after
            // registerAll.
            BitFormulaParser parser = new BitFormulaParser(exprStr, bitWidth);
            registerAll(parser);
            BigDecimal computed = parser.eval();
            // toPlainString avoids exponent notation such as 1E+3, which the BigInteger
            // constructor below would reject.
            String computedStr = computed.toPlainString();
            // Use the output format's radix.
            if (outputFormat != FormatMode.DECIMAL){
                // For non-decimal radix, convert the numeric value.
                // First, remove any fractional part.
                int dotIndex = computedStr.indexOf(".");
                // Cutting at the point truncates toward zero, so -7.9 becomes -7.
                if (dotIndex >= 0) {
                    computedStr = computedStr.substring(0, dotIndex);
                }
                // Create a BigInteger from the computed value and then encode with desired radix.
                BigInteger value = new BigInteger(computedStr);
                return new NumberToken(value, outputFormat.getRadix(), bitWidth.getBits());
            } else {
                // For DECIMAL output, use BigDecimal.
                return new NumberToken(new BigDecimal(computedStr), outputFormat.getRadix(), bitWidth.getBits());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // throw e needs no throws clause because only unchecked exceptions can arise in the
            // try block; the stack trace is printed before the exception propagates.
            throw e;
        }
    }

    /**
     * Evaluates the bitwise expression by converting the tokens to a string,
     * processing it through the bit formula parser, and returning a {@link NumberToken}
     * with the computed decimal value.
     *
     * @param tokens the list of expression tokens
     * @return a {@link NumberToken} representing the computed result
     * @throws EmptyInputException if the tokens list is empty
     */
    public NumberToken evaluateDecimal(ExprList tokens) {
        // Also fixed to 32 bits through evaluateBits.
        return evaluateBits(tokens, FormatMode.DECIMAL, FormatMode.DECIMAL);
    }

    /**
     * Evaluates the expression with a 32-bit width.
     * This method delegates to {@link #evaluate(ExprList, FormatMode, FormatMode, BitWidth)}.
     *
     * @param tokens       the list of expression tokens
     * @param inputFormat  the format mode of the input
     * @param outputFormat the desired format mode for the output
     * @return a {@link NumberToken} representing the computed result
     * @throws EmptyInputException if the tokens list is empty
     */
    public NumberToken evaluateBits(ExprList tokens, FormatMode inputFormat, FormatMode outputFormat) {
        // Width is always BIT_32 on this path.
        return evaluate(tokens, inputFormat, outputFormat, BitWidth.BIT_32);
    }
    /**
     * Evaluates the bitwise expression by converting the tokens to a string,
     * processing it through the bit formula parser, and returning a {@link NumberToken}
     * with the computed decimal value.
     *
     * @param tokens     the list of expression tokens
     * @param formatMode the format mode of the input
     * @return a {@link NumberToken} representing the computed result
     * @throws EmptyInputException if the tokens list is empty
     */
    public NumberToken evaluateInBase(ExprList tokens, FormatMode formatMode) {
        // Output is always decimal at 32 bits.
        return evaluateBits(tokens, formatMode, FormatMode.DECIMAL);
    }

    /**
     * Normalizes the tokens for the input format and sets the output format's
     * radix on every number token.
     */
    public ExprList withPrecision(ExprList tokens, FormatMode inputFormat, FormatMode outputFormat) {
        // No empty check and no bit width here; the radix is set on the tokens of the returned
        // list.
        ExprList formatted =  ExpressionUtils.formatResultWithMode(tokens, inputFormat);
        for (Token token : formatted) {
            if (token instanceof NumberToken) {
                ((NumberToken) token).setRadix(outputFormat.getRadix()); // Set output format's radix
            }
        }
        return formatted;
    }
}
