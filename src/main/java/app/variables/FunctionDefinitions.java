/*
 * Supplies the rule strings that a math engine loads: fixed helper rules, degree and gradian trig
 * wrappers, and the user's own definitions. User definitions live in one static, insertion-ordered
 * map that mirrors the CustomFunctions shared preferences. loadCustomRules fills the map from
 * storage, and addCustomRule adds one definition to the map, to storage and to the running
 * MathEvaluator. getDefaultRules appends the map's values after the built-ins, so stored
 * definitions appear in it only after loadCustomRules has run.
 */
package app.variables;

import android.content.Context;
import android.content.SharedPreferences;

import app.expression.ExpressionConverter;
import math.eval.MathEvaluator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FunctionDefinitions {
    /**
     * Differentiates $expr with respect to a block-local x, assigns $y to x and returns the
     * derivative at that point. For example, NumericDerivative(x^2, 3) gives 2*x evaluated with x
     * = 3.
     */
    public static final String NUMERIC_DERIVATIVE_RULE
            = "NumericDerivative($expr_,$y_):=Block({x},($tmp=D($expr,x);x=$y;$tmp); $tmp)";
    /**
     * Applies only when $y-$x > 0. For example, RandomInt(2, 5) becomes 2+RandomInteger(4).
     */
    public static final String RANDOM_INT_RULE
            = "RandomInt($x_Integer, $y_Integer):=$x+RandomInteger($y-$x+1) /; ($y-$x)>0";
    private static final String CUSTOM_FUNCTIONS_GROUP = "CustomFunctions";
    /** A definition whose value uses x is a function of x; any other is a variable. */
    private static final Pattern VARIABLE_X = Pattern.compile("\\bx\\b");
    /** The user's definitions by name, kept in the CustomFunctions preferences as rules. */
    private static final Map<String, String> customRules = new LinkedHashMap<>();
    public static final String UNDEFINED_INTEGRATE_RULE = "UndefinedIntegrate:=Integrate";
    /**
     * For example, Percent(50) is 50/100 = 1/2.
     */
    private static final String PERCENT_RULE = "Percent($expr_):=$expr/100";
    /**
     * n!/(n-k)!: Permutation(5, 2) = 120/6 = 20.
     */
    private static final String PERMUTATION_RULE
            = "Permutation($n_Integer,$k_Integer):=(Factorial($n)/Factorial($n-$k))";
    private static final String LIMIT_AT_RULE
            = "LimitAt($expr_,$value_):=Limit($expr,x->$value)";
    /**
     * For example, MixedFraction(1, 2, 3) = 1+2/3 = 5/3.
     */
    private static final String MIXED_FRACTION_RULE
            = "MixedFraction($x_,$y_,$z_):=$x+$y/$z";
    /**
     * Swaps the argument order, so ISurd(3, 8) becomes Surd(8, 3).
     */
    private static final String ISURD_RULE
            = "ISurd(exponent_,expr_):=Surd(expr,exponent)";
    /**
     * Two vectors give Cross, two matrices give Dot, and every other pairing falls back to Times.
     */
    public static final String MULTIPLY_RULE
            = "Multiply(lhs_,rhs_):=If(And(VectorQ(lhs),VectorQ(rhs)),"
            + "   Cross(lhs,rhs),"
            + "   If(MatrixQ(lhs),"
            + "       If(MatrixQ(rhs),"
            + "           Dot(lhs, rhs),"
            + "           Times(lhs, rhs)"
            + "       ),"
            + "       Times(lhs, rhs)"
            + "   ))";
    /**
     * Unlike Multiply, this never uses Cross. Only two matrices give Dot.
     */
    private static final String MATRIX_TIMES_RULE
            = "MatrixTimes(lhs_, rhs_):=If(And(MatrixQ(lhs),MatrixQ(rhs)),Dot(lhs,rhs),Times(lhs,rhs))";

    /**
     * Builds a new list on each call: fixed rules first, then the trig wrappers, then the custom
     * rules in map order.
     */
    public static ArrayList<String> getDefaultRules() {
        ArrayList<String> result = new ArrayList<>();
        result.add(PERCENT_RULE);
        result.add(RANDOM_INT_RULE);
        result.add(PERMUTATION_RULE);
        result.add(LIMIT_AT_RULE);
        result.add(NUMERIC_DERIVATIVE_RULE);
        result.add(UNDEFINED_INTEGRATE_RULE);
        result.add(MIXED_FRACTION_RULE);
        result.add(ISURD_RULE);
        result.add(MULTIPLY_RULE);
        result.add(MATRIX_TIMES_RULE);
        addTrigDegreeRules(result);
        result.addAll(customRules.values());
        return result;
    }

    /**
     * Six functions times four patterns gives 24 rules, and the six two-argument, Arg and
     * VectorAngle rules make 30. For example, SinDegree(90) becomes Sin(90*Pi/180) = Sin(Pi/2).
     */
    private static void addTrigDegreeRules(ArrayList<String> result) {
        String[] functions = new String[]{
                "Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
        for (String function : functions) {
            result.add(String.format("%sDegree(x_):=%s(x*Pi/180)",
                    function, function));
            result.add(String.format("%sGradian(x_):=%s(x*Pi/200)",
                    function, function));
            result.add(String.format("Arc%sDegree(x_):=Arc%s(x)*180/Pi",
                    function, function));
            result.add(String.format("Arc%sGradian(x_):=Arc%s(x)*200/Pi",
                    function, function));
        }
        result.add("ArcTanDegree(x_,y_):=ArcTan(x,y)*180/Pi");
        result.add("ArcTanGradian(x_,y_):=ArcTan(x,y)*200/Pi");
        result.add("ArgDegree(x_):=Arg(x)*180/Pi");
        result.add("ArgGradian(x_):=Arg(x)*200/Pi");
        result.add("VectorAngleDegree(x_,y_):=VectorAngle(x,y)*180/Pi");
        result.add("VectorAngleGradian(x_,y_):=VectorAngle(x,y)*200/Pi");
    }

    /**
     * Reads the stored definitions, so that the engine loads them with the default rules.
     */
    public static void loadCustomRules(Context context) {
        SharedPreferences store = context.getSharedPreferences(CUSTOM_FUNCTIONS_GROUP, Context.MODE_PRIVATE);
        // Each stored value is turned into text with String.valueOf. A stored name replaces any
        // map entry with the same key, and map entries that are not in storage are kept.
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            customRules.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** The user's definitions by name (name(x_):=value or name=value). */
    public static Map<String, String> getCustomRules() {
        return customRules;
    }

    /**
     * Defines name as a function of x (name(x_):=value) when the value uses x, else as a variable
     * (name=value); stores the rule and gives it to the running engine. Returns the rule.
     */
    public static String addCustomRule(Context context, String name, String value) {
        // Parsing and re-rendering stores the value in the converter's text form. A parse failure
        // throws before the engine, map or storage is touched.
        String text = ExpressionConverter.toText(ExpressionConverter.parse(value));
        // The match needs word boundaries: "x+1" becomes name(x_):=x+1, while "max" or "x2" do not
        // count as x, and "5" becomes name=5.
        String rule = VARIABLE_X.matcher(text).find() ? name + "(x_):=" + text : name + "=" + text;
        MathEvaluator evaluator = MathEvaluator.getInstance();
        // Clears the name before redefining it, so an older definition, such as a variable now
        // turning into a function, does not linger in the engine.
        evaluator.parse("Clear(" + name + ")");
        evaluator.parse(rule);
        // The same name replaces the earlier rule in both the map and preferences. LinkedHashMap
        // keeps the entry's original position when a key is replaced.
        customRules.put(name, rule);
        // apply() writes the preference asynchronously, so the stored copy can lag the map
        // briefly.
        context.getSharedPreferences(CUSTOM_FUNCTIONS_GROUP, Context.MODE_PRIVATE).edit().putString(name, rule).apply();
        return rule;
    }

    private NoSuchFieldError getUnusedError() {
        return null;
    }
}
