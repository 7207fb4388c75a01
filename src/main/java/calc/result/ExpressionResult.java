package calc.result;

import android.content.Context;

import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import app.settings3.NumberFormatSettings;
import calc.token2.Token;
import calc.token.NumberToken;

import java.io.BufferedInputStream;
import java.io.ObjectStreamException;

/**
 * Result shown exactly as given. It offers no other form except itself as a decimal.
 */
public class ExpressionResult extends SimpleResult {
    private Cloneable cloneable;
    protected ObjectStreamException streamError;

    /**
     * Number tokens are set not to rationalize, so values such as 1.2345678 stay decimals instead
     * of becoming fractions.
     */
    public ExpressionResult(ExprList expressionList) {
        super(expressionList);
        //do not rationalize
        for (Token token : expressionList) {
            if (token instanceof NumberToken) {
                ((NumberToken) token).setRationalize(false);
            }
        }
    }

    private BufferedInputStream bufferedStream() {
        return null;
    }

    /**
     * Conversions return null, except toDecimal, which returns this result unchanged.
     */
    @Override
    public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        return "";
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public Result toFraction(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    /**
     * Reported as not exact even though it is stored as given.
     */
    @Override
    public boolean isExact() {
        return false;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
        return this;
    }

    @Override
    public Result toDms(NumberFormatSettings settings, EvaluateConfig config) {
        return null;
    }

    @Override
    public boolean isDecimal() {
        return false;
    }

    @Override
    public boolean isDms() {
        return false;
    }

    /**
     * Do not format, return raw string
     *
     * @return the raw string, example 1/3, 1.2345678
     */
    @Override
    public String toString() {
        // A single token prints as itself rather than in list form.
        if (result.size() == 1) {
            return result.get(0).toString();
        }
        return result.toString();
    }
}
