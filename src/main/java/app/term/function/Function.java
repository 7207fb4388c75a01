package app.term.function;

import java.util.HashMap;

import app.matrix2.ExprList;
import app.term.model.Associativity;
import app.term.model.TokenType;
import calc.token2.Token;
import math.config.AngleUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A named function call token, written before its opening bracket: Sin ( 30 ). The symbol is what
 * the display shows; the name is what the engine reads.
 */
public class Function extends Token {
    /** Functions that take or give angles; FunctionDefinitions adds Degree/Gradian variants. */
    private static final String[] ANGLE_FUNCTIONS = {"Sin", "Cos", "Tan", "Cot", "Sec", "Csc",
            "ArcSin", "ArcCos", "ArcTan", "ArcCot", "ArcSec", "ArcCsc", "Arg", "VectorAngle"};

    /** Key names (lower case, as on the keys) and the engine names they stand for. */
    private static final HashMap<String, String> NAMES = new HashMap<>();
    /** Token types of functions shown as plain name and brackets. */
    private static final HashMap<String, TokenType> TYPES = new HashMap<>();

    static {
        String[] names = {"Sin", "Cos", "Tan", "Cot", "Sec", "Csc", "ArcSin", "ArcCos", "ArcTan", "ArcCot",
                "ArcSec", "ArcCsc", "Sinh", "Cosh", "Tanh", "Coth", "ArcSinh", "ArcCosh", "ArcTanh", "Exp",
                "Sqrt", "Abs", "Arg", "Conjugate", "Re", "Im", "Pol", "Rec", "GCD", "LCM", "Floor", "Round"};
        for (String name : names) {
            NAMES.put(name.toLowerCase(), name);
        }
        NAMES.put("ln", "Log");
        NAMES.put("log", "Log10");
        NAMES.put("logb", "Log");
        NAMES.put("surd", "ISurd");
        NAMES.put("factor", "FactorInteger");
        NAMES.put("conjg", "Conjugate");
        NAMES.put("int", "IntegerPart");
        NAMES.put("intg", "Floor");
        NAMES.put("rnd", "Round");
        // Written names the engine knows under another: Derivative(f,x) is D(f,x).
        NAMES.put("Derivative", "D");
        TokenType[] types = {TokenType.FUN_SIN, TokenType.FUN_ARCSIN, TokenType.FUN_COS, TokenType.FUN_ARCCOS,
                TokenType.FUN_TAN, TokenType.FUN_ARCTAN, TokenType.FUN_COT, TokenType.FUN_ARCCOT, TokenType.FUN_CSC,
                TokenType.FUN_SEC, TokenType.FUN_ARG, TokenType.FUN_LOG10, TokenType.FUN_POL, TokenType.FUN_REC,
                TokenType.FUN_LIST, TokenType.FUN_SIMPLIFY, TokenType.FUN_FACTOR, TokenType.FUN_EXPAND_ALL,
                TokenType.FUN_SOLVE};
        String[] typed = {"Sin", "ArcSin", "Cos", "ArcCos", "Tan", "ArcTan", "Cot", "ArcCot", "Csc", "Sec", "Arg",
                "Log10", "Pol", "Rec", "List", "Simplify", "Factor", "ExpandAll", "Solve"};
        for (int i = 0; i < typed.length; i++) {
            TYPES.put(typed[i], types[i]);
        }
    }

    private String name;

    /** A function by key name ("sin") or engine name ("Sin"); the type follows the name. */
    public Function(String name) {
        this(name, typeOf(engineName(name)));
    }

    public Function(String name, TokenType type) {
        this(name, name, type);
    }

    public Function(String symbol, String name, TokenType type) {
        super(symbol, type);
        this.name = engineName(name);
        this.associativity = Associativity.PREFIX;
        this.arity = 1;
    }

    public String getName() {
        return name;
    }

    /** The engine name of a key name; names with capitals are engine names already. */
    public static String engineName(String name) {
        String engine = name.equals(name.toLowerCase()) || name.equals("Derivative") ? NAMES.get(name) : null;
        return engine == null ? name : engine;
    }

    static TokenType typeOf(String engineName) {
        TokenType type = TYPES.get(engineName);
        return type == null ? TokenType.FUNCTION : type;
    }

    /** Name for the engine, with the angle unit's suffix for trigonometric functions. */
    public String getName(AngleUnit unit) {
        if (unit == null || unit == AngleUnit.RADIAN) {
            return toString();
        }
        for (String f : ANGLE_FUNCTIONS) {
            if (f.equals(toString())) {
                return f + (unit == AngleUnit.DEGREE ? "Degree" : "Gradian");
            }
        }
        return toString();
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    /** Back to one argument before the list is parsed again. */
    public void reset() {
        arity = 1;
    }

    /** The call has no arguments. */
    public void finish() {
        arity = 0;
    }

    public void incrementArity() {
        arity++;
    }

    /** Numeric value for RpnEvaluator; angles in radians. */
    public double apply(double x) {
        switch (toString()) {
            case "Sin": return Math.sin(x);
            case "Cos": return Math.cos(x);
            case "Tan": return Math.tan(x);
            case "ArcSin": return Math.asin(x);
            case "ArcCos": return Math.acos(x);
            case "ArcTan": return Math.atan(x);
            case "Sinh": return Math.sinh(x);
            case "Cosh": return Math.cosh(x);
            case "Tanh": return Math.tanh(x);
            case "Sqrt": return Math.sqrt(x);
            case "Abs": return Math.abs(x);
            case "Log": return Math.log(x);
            case "Log10": return Math.log10(x);
            case "Exp": return Math.exp(x);
            default: throw new UnsupportedOperationException(toString());
        }
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public void serialize(ExprList list, JSONObject target) throws JSONException {
        super.serialize(list, target);
        target.put("name", name);
        target.put(TOKEN_CLASS_KEY, "function");
    }

    @Override
    public void deserialize(JSONObject source) throws JSONException {
        super.deserialize(source);
        name = source.optString("name", symbol);
    }
}
