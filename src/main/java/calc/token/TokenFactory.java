/*
 * Builds digit and decimal-point tokens, each call returning a new DigitToken. create turns a
 * token type and its JSON into a token: the ten decimal digit types map straight to their
 * factories, and a JSON tagged as a number yields a placeholder NumberToken. All other input
 * yields null.
 */
package calc.token;

import app.term.model.TokenType;
import calc.token2.Token;

import java.io.ByteArrayOutputStream;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenFactory {
    /**
     * No instance can be made outside this class; its factories are static.
     */
    private TokenFactory() {
    }

    /**
     * The digit cases never touch jsonObject, so a null object works for them but makes the
     * default branch throw NullPointerException.
     */
    public static Token create(TokenType tokenType, JSONObject jsonObject) throws JSONException {
        switch (tokenType) {
            case DIGIT_0 -> {
                return zero();
            }
            case DIGIT_1 -> {
                return one();
            }
            case DIGIT_2 -> {
                return two();
            }
            case DIGIT_3 -> {
                return three();
            }
            case DIGIT_4 -> {
                return four();
            }
            case DIGIT_5 -> {
                return five();
            }
            case DIGIT_6 -> {
                return six();
            }
            case DIGIT_7 -> {
                return seven();
            }
            case DIGIT_8 -> {
                return eight();
            }
            case DIGIT_9 -> {
                return nine();
            }
            default -> {
                // This branch also covers DIGIT_A to DIGIT_F and DECIMAL_SEPARATOR. Checking has
                // first keeps getString from throwing JSONException when the key is absent.
                if (jsonObject.has("tokenClass")) {
                    if (jsonObject.getString("tokenClass").equals("number")) {
                        // Placeholder with source "0", radix 10 and precision -1. The stored value
                        // and radix reach it only through NumberToken.deserialize.
                        return new NumberToken("0");
                    }
                }
                return null;
            }
        }
    }

    public static DigitToken one() {
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    public static DigitToken two() {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    public static DigitToken three() {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    public static DigitToken four() {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    public static  DigitToken five() {
        return new DigitToken("5", TokenType.DIGIT_5);
    }
    public static DigitToken six() {
        return new DigitToken("6", TokenType.DIGIT_6);
    }
    public static DigitToken seven() {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    public static DigitToken eight() {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    public static DigitToken nine() {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    public static DigitToken zero() {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    /**
     * Display and symbol are both ".", which gives the same result as the two-argument
     * constructor.
     */
    public static DigitToken decimal() {
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }


    /**
     * The hex digit factories are not reached through create, which returns null for their types
     * unless tokenClass is "number".
     */
    public static DigitToken digitA() {
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    public static DigitToken digitB() {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    public static DigitToken digitC() {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    public static DigitToken digitD() {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    public static DigitToken digitE() {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    public static DigitToken digitF() {
        return new DigitToken("F", TokenType.DIGIT_F);
    }

    protected String label;
    private Short code;
    private ByteArrayOutputStream buffer;
    public IllegalStateException error;

    private OutOfMemoryError outOfMemory() {
        return null;
    }

    protected RoundingMode roundingMode() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException boundsError() {
        return null;
    }

    protected IllegalAccessError accessError() {
        return null;
    }
}
