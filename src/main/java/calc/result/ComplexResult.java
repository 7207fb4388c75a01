/*
 * Holds a complex number as separate real and imaginary doubles together with the expression it
 * came from. When no expression is given, the constructor builds real + imag × i as tokens. The
 * display form formats each part with DisplayFormat.NORMAL. getOutput is that display form with
 * null settings. The polar conversion forces decimal calculation and then uses the shared
 * BaseResult path, which evaluates the stored input.
 */
package calc.result;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import app.matrix2.ExprList;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import app.calc.format.DisplayFormat;
import calc.math.format.ExprFormatter;
import app.settings3.NumberFormatSettings;
import app.expr.Constants;
import calc.token.NumberToken;
import app.operator.OperatorFactory2;

import java.io.RandomAccessFile;

public class ComplexResult extends BaseResult {
    private final ExprList expr;
    private final double real;
    private final double imag;
    public RandomAccessFile file;

    public ComplexResult(double real, double imag) {
        this(null, real, imag);
    }

    public ComplexResult(ExprList input, double real, double imag) {
        // Without an input, the tokens are built from the two parts. For example, (3, -2) gives 3
        // + -2 × i.
        if (input == null) {
            input = new ExprList();
            input.add(new NumberToken(real));
            input.add(OperatorFactory2.plus());
            input.add(new NumberToken(imag));
            input.add(OperatorFactory2.multiply());
            input.add(Constants.createImaginary());
        }
        this.expr = new ExprList(input);
        this.real = real;
        this.imag = imag;
    }

    private Number numberValue() {
        return null;
    }

    private InternalError internalError() {
        return null;
    }

    private UnsupportedOperationException unsupported() {
        return null;
    }

    private RandomAccessFile openFile() {
        return null;
    }


    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        ExprList exprList = new ExprList();
        // The display form has no multiply sign between the imaginary part and i, unlike the input
        // the constructor builds.
        exprList.addAll(ExprFormatter.format(new NumberToken(real), DisplayFormat.NORMAL, settings));

        // A plus sign goes in only when imag is not negative. For example, (3, 2) shows 3 + 2 i,
        // while (3, -2) shows 3 followed directly by the formatted -2 and then i. A value of -0.0
        // passes this test as well.
        if (imag >= 0) {
            exprList.add(OperatorFactory2.plus());
        }

        exprList.addAll(ExprFormatter.format(new NumberToken(imag), DisplayFormat.NORMAL, settings));
        exprList.add(Constants.createImaginary());
        return exprList;
    }

    @Override
    public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
        // Sets the calculate type on the caller's own config; the base method then copies it.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.toPolar(settings, config);
    }

    @Override
    public String getLabel(Context context) {
        // With no Context, the method returns the resource key text itself instead of looking up
        // the string.
        if (context == null) {
            return "output_format_numeric_complex";
        }
        return context.getString(R.string.output_format_numeric_complex);
    }

    @Override
    public ExprList getInput() {
        return this.expr;
    }

    @Override
    public ExprList getOutput() {
        return toExpression((NumberFormatSettings)null);
    }
}
