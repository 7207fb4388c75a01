/*
 * Conversions of a result into other forms, each taking number-format settings and an evaluation
 * config. The BaseResult implementations return null when a conversion is not available. isExact
 * sits here alongside the conversions.
 */
package calc.result;

import math.config.EvaluateConfig;
import app.settings3.NumberFormatSettings;

public interface ResultConverter {
    Result toPolar(NumberFormatSettings settings, EvaluateConfig config);

    Result toSymbolic(NumberFormatSettings settings, EvaluateConfig config);

    Result toFraction(NumberFormatSettings settings, EvaluateConfig config);

    boolean isExact();

    Result toMixedFraction(NumberFormatSettings settings, EvaluateConfig config);

    Result toDecimal(NumberFormatSettings settings, EvaluateConfig config);

    Result toDms(NumberFormatSettings settings, EvaluateConfig config);
}
