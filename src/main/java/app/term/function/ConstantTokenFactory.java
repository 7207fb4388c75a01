package app.term.function;

import java.util.HashMap;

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
    private static final HashMap<String, TokenType> TYPES = new HashMap<>();

    static {
        TYPES.put("Sin", TokenType.FUN_SIN);
        TYPES.put("ArcSin", TokenType.FUN_ARCSIN);
        TYPES.put("Cos", TokenType.FUN_COS);
        TYPES.put("ArcCos", TokenType.FUN_ARCCOS);
        TYPES.put("Tan", TokenType.FUN_TAN);
        TYPES.put("ArcTan", TokenType.FUN_ARCTAN);
        TYPES.put("Cot", TokenType.FUN_COT);
        TYPES.put("ArcCot", TokenType.FUN_ARCCOT);
        TYPES.put("Csc", TokenType.FUN_CSC);
        TYPES.put("Sec", TokenType.FUN_SEC);
        TYPES.put("Arg", TokenType.FUN_ARG);
        TYPES.put("Log10", TokenType.FUN_LOG10);
        TYPES.put("Pol", TokenType.FUN_POL);
        TYPES.put("Rec", TokenType.FUN_REC);
        TYPES.put("List", TokenType.FUN_LIST);
        TYPES.put("Simplify", TokenType.FUN_SIMPLIFY);
        TYPES.put("Factor", TokenType.FUN_FACTOR);
        TYPES.put("ExpandAll", TokenType.FUN_EXPAND_ALL);
        TYPES.put("Solve", TokenType.FUN_SOLVE);
    }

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
        TokenType type = TYPES.get(name);
        return new Function(name, type == null ? TokenType.FUNCTION : type);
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
