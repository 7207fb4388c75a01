/*
 * Supplies the bit-manipulation functions as named Function tokens. Each name constant backs one
 * factory method, and parseFunction maps the JSON "symbol" string back to the same factory, so a
 * saved token reloads as a new Function with the same name.
 */
package calc.ops2;

import app.term.model.TokenType;
import app.term.function.Function;
import calc.token2.Token;

import org.json.JSONException;
import org.json.JSONObject;

public class BitFunctions {
    public static final String ROTATE_LEFT_NAME = "RotateLeft";
    public static final String ROTATE_RIGHT_NAME = "RotateRight";
    public static final String NEG_NAME = "Neg";

    public static final String BIT_COUNT_NAME = "BitCount";
    public static final String BIT_LENGTH_NAME = "BitLength";

    public static Function rotateLeftFunction() {
        return new Function(ROTATE_LEFT_NAME);
    }

    public static Function rotateRightFunction() {
        return new Function(ROTATE_RIGHT_NAME);
    }
    public static Function bitCountFunction() {
        return new Function(BIT_COUNT_NAME);
    }
    public static Function bitLengthFunction() {
        return new Function(BIT_LENGTH_NAME);
    }

    public static Function negFunction() {
        return new Function(NEG_NAME);
    }

    /**
     * Parses a function token from the "symbol" key of the JSON object.
     *
     * @param tokenType Not used.
     * @param jsonObj The expected key is "symbol".
     * @return null, unless the symbol names one of the bit functions.
     * @throws JSONException
     */
    public static Token parseFunction(TokenType tokenType, JSONObject jsonObj) throws JSONException {
        // org.json's getString throws JSONException when "symbol" is missing or not a string; a
        // known name yields a new Function, and any other name yields null.
        switch (jsonObj.getString("symbol")) {
            case ROTATE_LEFT_NAME:
                return BitFunctions.rotateLeftFunction();
            case ROTATE_RIGHT_NAME:
                return BitFunctions.rotateRightFunction();
            case BIT_COUNT_NAME:
                return BitFunctions.bitCountFunction();
            case BIT_LENGTH_NAME:
                return BitFunctions.bitLengthFunction();
            // Reached for "Neg"; the qualified constant is the same value as the plain NEG_NAME
            // used by the factory.
            case BitFunctions.NEG_NAME:
                return BitFunctions.negFunction();

            default:
                return null;
        }
    }

    private Long emptyLong() {
        return null;
    }

    private StringBuilder emptyBuilder() {
        return null;
    }
}
