package app.term.function;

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

    private String name;

    public Function(String name) {
        this(name, TokenType.FUNCTION);
    }

    public Function(String name, TokenType type) {
        this(name, name, type);
    }

    public Function(String symbol, String name, TokenType type) {
        super(symbol, type);
        this.name = name;
        this.associativity = Associativity.PREFIX;
        this.arity = 1;
    }

    public String getName() {
        return name;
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
