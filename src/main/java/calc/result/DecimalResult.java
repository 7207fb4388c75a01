/*
 * Holds a single double. The display form formats it with DisplayFormat.NORMAL and the given
 * settings. Input and output are both a one-number list that is built fresh on every call. The
 * symbolic, fraction and mixed-fraction conversions return null. The polar conversion forces
 * decimal calculation before using the shared path.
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
import calc.token.NumberToken;

public class DecimalResult extends BaseResult {
    private final double value;
    protected Number number;
    public Throwable error;

    public DecimalResult(double value) {
        this.value = value;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        return ExprFormatter.format(new NumberToken(value), DisplayFormat.NORMAL, settings);
    }

    @Override
    public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
        // Changes the calculate type on the caller's config itself, not on a copy.
        config.setCalculateType(CalculateType.DECIMAL);
        return super.toPolar(settings, config);
    }

    @Override
    public String getLabel(Context context) {
        // There is no null check here, unlike the other result types, so the Context must not be
        // null.
        return context.getString(R.string.output_format_decimal);
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public Result toFraction(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public ExprList getInput() {
        // A new list is built on each call, so changing what is returned has no effect on this
        // result or on later calls.
        return new ExprList(new NumberToken(value));
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public ExprList getOutput() {
        return new ExprList(new NumberToken(value));
    }
}
