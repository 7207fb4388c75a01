package app.term.function;

import org.json.JSONException;
import org.json.JSONObject;

import app.expr.ConstantValue;
import app.expr.VariableStore;
import app.term.model.TokenType;
import calc.token.TokenFactory;
import calc.token2.Token;

/**
 * Builds function tokens by engine name, and rebuilds stored value tokens (digits, numbers,
 * constants, variables, functions) from JSON.
 */
public class ConstantTokenFactory {
    private ConstantTokenFactory() {
    }

    /** The List head that collects a bare comma list. */
    public static Function create() {
        return createFunction("List");
    }

    public static Function create(String name) {
        return createFunction(name);
    }

    public static Function createFunction(String name) {
        return new Function(name);
    }

    /** Function shown as label and evaluated under the engine name. */
    public static Function createNamedWithExpr(String label, String name) {
        return new Function(label, name, TokenType.FUNCTION);
    }

    /** Head used by PolarEvaluator: factors the input. */
    public static Function createPolarFunction() {
        return createFunction("Factor");
    }

    /** Head used by TrigEvaluator: expands the input. */
    public static Function createTrigToken() {
        return createFunction("ExpandAll");
    }

    public static Token fromName(String name) {
        return createFunction(name);
    }

    /** Null when the JSON holds no token of these kinds. */
    public static Token fromJson(TokenType type, JSONObject json) throws JSONException {
        String tokenClass = json.optString(Token.TOKEN_CLASS_KEY, "");
        Token token = null;
        if (type.name().startsWith("DIGIT_") || type == TokenType.DECIMAL_SEPARATOR) {
            token = TokenFactory.create(type, json);
            if (token == null) {
                token = otherDigit(type);
            }
        } else if (type == TokenType.NUMBER || tokenClass.equals("number")) {
            token = TokenFactory.create(type, json);
        } else if (tokenClass.equals("function")) {
            token = new Function(json.getString(Token.SYMBOL_KEY), type);
        } else if (json.has("machineExpression")) {
            token = new ConstantValue(type, json.getString("name"), json.getString(Token.SYMBOL_KEY),
                    json.getString("machineExpression"));
        } else if (tokenClass.equals("variable")) {
            return VariableStore.variable(json.getString(Token.SYMBOL_KEY));
        }
        if (token == null) {
            return null;
        }
        token.deserialize(json);
        return token;
    }

    private static Token otherDigit(TokenType type) {
        switch (type) {
            case DIGIT_A: return TokenFactory.digitA();
            case DIGIT_B: return TokenFactory.digitB();
            case DIGIT_C: return TokenFactory.digitC();
            case DIGIT_D: return TokenFactory.digitD();
            case DIGIT_E: return TokenFactory.digitE();
            case DIGIT_F: return TokenFactory.digitF();
            default: return TokenFactory.decimal();
        }
    }
}
