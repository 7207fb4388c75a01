/*
 * Supplies the behaviour that all result types share. The polar, symbolic, decimal and DMS
 * conversions each copy the evaluation config, change a few options on the copy, and evaluate the
 * result's own input again with MathEvaluator.evaluateDefault. The fraction and mixed-fraction
 * conversions go through toSymbolic and succeed only when that gives a FractionResult. formatTerms
 * lets subclasses apply number-format settings inside toExpression. Each subclass supplies
 * getInput and getOutput, and every conversion here depends on getInput.
 */
package calc.result;

import android.content.Context;

import app.matrix2.ExprList;
import app.expression.ExpressionChecker;
import math.config.AngleMode;
import math.config.CalculateType;
import math.config.EvaluateConfig;
import math.eval.MathEvaluator;
import calc.math.format.ExprFormatter;
import fraction.FractionResult;
import fraction.MixedFractionResult;
import app.settings3.NumberFormatSettings;
import app.term.model.TokenType;
import calc.token2.StringToken;
import calc.token.NumberToken;

import java.io.LineNumberReader;
import java.io.OutputStream;

public abstract class BaseResult implements Result {
    protected OutputStream stream;
    private InstantiationException instantiationError;
    public LineNumberReader reader;

    private StrictMath strictMath() {
        return null;
    }

    protected IllegalAccessException illegalAccess() {
        return null;
    }

    protected StringBuilder stringBuilder() {
        return null;
    }

    /**
     * Returns the very list it was given when settings is null or the shape is not recognised, so
     * callers must not assume they get a fresh list. A single constant token is cast to
     * NumberToken and formatted by itself. A two-token list of a StringToken, a subtract operator
     * or a negative operator followed by a NumberToken has only the number formatted. For example,
     * [-, 5] becomes [-, then the formatted tokens of 5].
     */
    protected ExprList formatTerms(ExprList terms, NumberFormatSettings settings) {
        if (settings == null) {
            return terms;
        }

        if (terms.size() == 1 && terms.get(0).isConstant()) {
            return ExprFormatter.format((NumberToken) terms.get(0), settings.getFormatType(), settings);
        } else if (terms.size() == 2 && terms.get(0) instanceof StringToken && terms.get(1) instanceof NumberToken
                || (terms.size() == 2 && (terms.get(0).getType() == TokenType.OPERATOR_SUBTRACT
                || terms.get(0).getType() == TokenType.OPERATOR_NEGATIVE)
                && terms.get(1) instanceof NumberToken)) {
            //format minus symbol - and number
            ExprList formatTerms = ExprFormatter.format((NumberToken) terms.get(1), settings.getFormatType(), settings);
            // The prefix goes back in at index 0 so that the sign or label still comes before the
            // formatted digits.
            formatTerms.add(0, terms.get(0));
            return formatTerms;
        } else {
            return terms;
        }
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        // Ignores the settings and shows getOutput unchanged; subclasses override this method to
        // apply formatting.
        return getOutput();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        String className = obj.getClass().getName();
        return className.equals(getClass().getName());
    }

    @Override
    public boolean isDecimal() {
        // Decided by the runtime type alone. ExpressionResult overrides this to return false.
        return this instanceof DecimalFormatResult || this instanceof DecimalResult;
    }

    @Override
    public boolean isDms() {
        return this instanceof DmsResult;
    }

    @Override
    public Result toPolar(NumberFormatSettings settings, EvaluateConfig config) {
        // The config is copied so that the caller's config keeps its own output settings. Both the
        // complex output and the output format are set to polar coordinates.
        EvaluateConfig clone = config.copy();
        clone.setComplexOutput(AngleMode.POLAR_COORDINATES);
        clone.setOutputFormat(AngleMode.POLAR_COORDINATES);


        // An input that still needs completion is not evaluated, and null tells the caller that no
        // conversion is available.
        if (ExpressionChecker.needsCompletion(getInput())) {
            return null;
        }
        try {
            return MathEvaluator.evaluateDefault(this.getInput(), clone);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unlike the other conversions, a failed polar evaluation falls back to this result
            // instead of null.
            return this;
        }
    }

    @Override
    public String getLabel(Context context) {
        return "";
    }

    @Override
    public Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config) {
        // The work happens on a copy, with symbolic calculation and no expansion of the result.
        EvaluateConfig clone = EvaluateConfig.copyOf(config);
        clone.setCalculateType(CalculateType.SYMBOLIC);
        clone.setExpandResult(false);


        if (ExpressionChecker.needsCompletion(getInput())) {
            return null;
        }

        try {
            return MathEvaluator.evaluateDefault(this.getInput(), clone);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Result toFraction(NumberFormatSettings settings, EvaluateConfig config) {
        // This call changes the caller's config in place, before toSymbolic makes its own copy, so
        // the caller sees expandResult set to false afterwards.
        config.setExpandResult(false);
        Result symbolic = toSymbolic(settings, config);
        // Only a FractionResult can supply the fraction form; any other symbolic result, and also
        // null, gives null.
        if (symbolic instanceof FractionResult) {
            return symbolic.toFraction(settings, config);
        } else {
            return null;
        }
    }

    @Override
    public boolean isExact() {
        return true;
    }

    @Override
    public Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config) {
        // Follows the same path as toFraction, including the in-place change to the caller's
        // config, but asks the FractionResult for its mixed form.
        config.setExpandResult(false);
        Result symbolic = toSymbolic(settings, config);
        if (symbolic instanceof FractionResult) {
            return symbolic.toMixedFraction(settings, config);
        } else {
            return null;
        }
    }

    @Override
    public Result toDecimal(NumberFormatSettings settings, EvaluateConfig config) {
        // Evaluates in decimal mode on a copy of the config, without expansion.
        EvaluateConfig clone = EvaluateConfig.copyOf(config);
        clone.setExpandResult(false);
        clone.setCalculateType(CalculateType.DECIMAL);


        if (ExpressionChecker.needsCompletion(getInput())) {
            return null;
        }
        try {
            return MathEvaluator.evaluateDefault(this.getInput(), clone);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public Result toDms(NumberFormatSettings settings, EvaluateConfig config) {
        EvaluateConfig clone = EvaluateConfig.copyOf(config);
        // Only the output format changes. The calculate type and every other option come from the
        // caller's config.
        clone.setOutputFormat(AngleMode.DMS);


        if (ExpressionChecker.needsCompletion(getInput())) {
            return null;
        }

        try {
            return MathEvaluator.evaluateDefault(this.getInput(), clone);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /** A result that evaluation produced has not failed. */
    public boolean isFailed() {
        return false;
    }
}
