/*
 * Holds a raw expression whose number tokens have rationalisation switched off when it is built.
 * Every conversion returns null except toDecimal, and the exact, decimal and DMS flags are all
 * false. toDecimal keeps the word tokens in place and converts each run of tokens between them to
 * decimal on its own. toString gives the unformatted text of the expression.
 */
package calc.result;

import android.content.Context;

import app.matrix2.ExprList;
import math.config.EvaluateConfig;
import app.settings3.NumberFormatSettings;
import calc.token2.StringToken;
import calc.token2.Token;
import calc.token.NumberToken;

import java.io.BufferedInputStream;
import java.io.ObjectStreamException;

public class ExpressionResult extends SimpleResult {
    private Cloneable cloneable;
    protected ObjectStreamException streamError;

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
     * Conversions return null, except toDecimal.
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
        // Words (an inequality's answer) stay as they are; each value between them turns decimal.
        ExprList decimal = new ExprList();
        // from marks where the current run of non-word tokens begins. The loop runs up to i ==
        // size so that the last run is also flushed.
        int from = 0;
        for (int i = 0; i <= result.size(); i++) {
            // Tokens that are not words are only gathered into the current run.
            if (i < result.size() && !(result.get(i) instanceof StringToken)) continue;
            // If the end is reached while from is still 0, the list held no word token at all, or
            // was empty, so it is converted as a whole by the inherited toDecimal.
            if (from == 0 && i == result.size()) return super.toDecimal(settings, config);
            // An empty run, such as two words side by side or a word at the start, gives a null
            // value. A run that fails to convert also gives null, and in both cases the raw tokens
            // are kept. For example, [1, /, 3, "and", 2] becomes the decimal of 1/3, then "and",
            // then the decimal of 2.
            Result value = i > from ? new SimpleResult(new ExprList(result.subList(from, i))).toDecimal(settings, config) : null;
            if (value != null) decimal.addAll(value.toExpression(settings));
            else decimal.addAll(result.subList(from, i));
            // The word itself is copied unchanged after its run, except at the end, where there is
            // no word to copy.
            if (i < result.size()) decimal.add(result.get(i));
            from = i + 1;
        }
        return new ExpressionResult(decimal);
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
        // A single token is printed on its own, and longer lists use the list's own string form.
        if (result.size() == 1) {
            return result.get(0).toString();
        }
        return result.toString();
    }
}
