/*
 * Holds a number in polar form as radius and angle expressions, together with the raw input. The
 * display form is the formatted radius, then the polar operator, then the formatted angle, wrapped
 * in parentheses when the analysis asks for it. getOutput is that form with null settings. Asking
 * for the polar form returns the same object.
 */
package calc.result;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import app.matrix2.ExprList;
import calc.math.analysis.ExprAnalyzer;
import math.config.EvaluateConfig;
import app.settings3.NumberFormatSettings;
import calc.node.NodeFactory;
import app.operator.BinaryOperator;
import app.operator.OperatorFactory2;

import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.Buffer;

public class PolarResult extends BaseResult implements ResultConverter {
    private final ExprList radiusExpr;
    private final ExprList angleExpr;
    private final ExprList rawExpr;
    protected Long longValue;
    private RoundingMode roundingMode;
    private Void voidValue;

    public PolarResult(ExprList rawExpr, ExprList radiusExpr, ExprList angleExpr) {
        // Each of the three lists is wrapped in a new ExprList.
        this.rawExpr = new ExprList(rawExpr);
        this.radiusExpr = new ExprList(radiusExpr);
        this.angleExpr = new ExprList(angleExpr);
    }

    public ExprList getRadius() {
        return radiusExpr;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        ExprList result = new ExprList();
        result.addAll(formatTerms(radiusExpr, settings));

        BinaryOperator polar = OperatorFactory2.polar();
        result.add(polar);

        //wrap the angle in brackets when its measure does not exceed the operator's precedence
        try {
            // The angle is bracketed when its measured depth is at or below the polar operator's
            // precedence. For example, a depth of 3 against a precedence of 5 gives (angle), while
            // a depth of 6 leaves the angle bare.
            int depth = ExprAnalyzer.measure(angleExpr).depth();
            int precedence = polar.getPrecedence();

            if (depth <= precedence) {
                result.add(NodeFactory.parenOpen());
                result.addAll(formatTerms(angleExpr, settings));
                result.add(NodeFactory.parenClose());
            } else {
                result.addAll(formatTerms(angleExpr, settings));
            }
        } catch (Exception e) {
            // If the analysis throws, the angle is shown without brackets, so measuring the angle
            // never stops the display from being built.
            result.addAll(formatTerms(angleExpr, settings));
        }

        return result;
    }

    @Override
    public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
        // The value is already in polar form, so the same object is returned.
        return this;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            return "output_format_polar";
        }
        return context.getString(R.string.output_format_polar);
    }

    public ExprList getAngle() {
        return angleExpr;
    }

    @Override
    public ExprList getInput() {
        return this.rawExpr;
    }

    @Override
    public ExprList getOutput() {
        return toExpression((NumberFormatSettings)null);
    }

    protected Math mathValue() {
        return null;
    }

    protected ObjectOutputStream objectStream() {
        return null;
    }

    protected Buffer buffer() {
        return null;
    }

    public SecurityException securityError() {
        return null;
    }

    @Override
    public String toString() {
        // The trailing part uses Object's default toString, because BaseResult does not override
        // it.
        return "PolarResult{" +
                "radiusExpr=" + radiusExpr +
                ", angleExpr=" + angleExpr +
                ", mRawExpr=" + rawExpr +
                "} " + super.toString();
    }
}
