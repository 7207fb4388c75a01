/*
 * Defines display labels and matching keys for statistics results and builds tokens for them.
 * Sums, means, spread measures, order statistics and regression values come from
 * Constants.createNamedWithExpr. The three normal-distribution entries come from
 * ConstantTokenFactory as Functions, and three postfix operators are built directly. Each factory
 * method builds a fresh object on every call, and fromJson recreates only the postfix operators,
 * from their token type.
 */
package app.token.stat;

import app.expr.Constants;
import app.operator.PostfixOperator;
import app.term.model.TokenType;
import app.term.function.ConstantTokenFactory;
import app.term.function.Function;
import calc.token2.Token;

import java.io.FilterInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

public class StatisticsFactory {

    /**
     * Display labels for the eight power sums, written with Unicode escapes. Each pairs with the
     * Key constant of the same stem below, and each factory method passes the two together.
     */
    public static final String sumX2Label = "\u2211x\u00B2";
    public static final String sumXLabel = "\u2211x";
    public static final String sumY2Label = "\u2211y\u00B2";
    public static final String sumYLabel = "\u2211y";
    public static final String sumXYLabel = "\u2211xy";
    public static final String sumX3Label = "\u2211x\u00B3";
    public static final String sumX2YLabel = "\u2211x\u00B2y";
    public static final String sumX4Label = "\u2211x\u2074";

    /**
     * Identifier strings kept separate from the display labels above. Each sum method passes its
     * label first and its key second.
     */
    public static final String sumX2Key = "SumX2";
    public static final String sumXKey = "SumX";
    public static final String sumY2Key = "SumY2";
    public static final String sumYKey = "SumY";
    public static final String sumXYKey = "SumXY";
    public static final String sumX3Key = "SumX3";
    public static final String sumX2YKey = "SumX2Y";
    public static final String sumX4Key = "SumX4";

    /**
     * Labels for the count, means and spread measures of x and y. Unlike the sum labels, most of
     * these carry a parenthesised description after the symbol; meanYLabel is the exception and
     * has none.
     */
    public static final String numberOfItemsLabel = "n (Number of items)";
    public static final String meanXLabel = "Mean_x (Mean of x)";
    public static final String populationStdXLabel = "\u03C3x (Population standard derivation)";
    public static final String populationStd2XLabel = "\u03C3\u00B2x (Population standard derivation)";
    public static final String sampleStdXLabel = "sx (Sample standard derivation)";
    public static final String sampleStd2XLabel = "s\u00B2x (Sample standard derivation)";
    public static final String meanYLabel = "Mean_y";
    public static final String populationStd2YLabel = "\u03C3\u00B2y (Population standard derivation)";
    public static final String populationStdYLabel = "\u03C3y (Population standard derivation)";
    public static final String sampleStd2YLabel = "s\u00B2y (Sample standard derivation)";
    public static final String sampleStdYLabel = "sy (Sample standard derivation)";

    /**
     * Keys for the same eleven values, one for each label above.
     */
    public static final String numberOfItemsKey = "NumberOfItem";
    public static final String meanXKey = "MeanX";
    public static final String populationStdXKey = "PopulationStdX";
    public static final String populationStd2XKey = "PopulationStd2X";
    public static final String sampleStdXKey = "SampleStdX";
    public static final String sampleStd2XKey = "SampleStd2X";
    public static final String meanYKey = "MeanY";
    public static final String populationStd2YKey = "PopulationStd2Y";
    public static final String populationStdYKey = "PopulationStdY";
    public static final String sampleStd2YKey = "SampleStd2Y";
    public static final String sampleStdYKey = "SampleStdY";

    /**
     * Labels for the order statistics. The three quartile labels carry no x or y suffix.
     */
    public static final String minXLabel = "min(x)";
    public static final String maxXLabel = "max(x)";
    public static final String q1Label = "Q1";
    public static final String medianLabel = "Median";
    public static final String q3Label = "Q3";
    public static final String minYLabel = "min(y)";
    public static final String maxYLabel = "max(y)";

    /**
     * Keys for the order statistics. The median key is spelled med and is paired with medianLabel
     * in median().
     */
    public static final String minXKey = "MinX";
    public static final String maxXKey = "MaxX";
    public static final String medKey = "med";
    public static final String quantile1Key = "Quantile1";
    public static final String quantile3Key = "Quantile3";
    public static final String minYKey = "MinY";
    public static final String maxYKey = "MaxY";
    public ClassCircularityError circularityError;
    public ObjectOutputStream objectOutput;

    /**
     * Builds a new named token from the label and key on every call. The same pattern repeats in
     * each method down to maxY.
     */
    public static Token sumX2() {
        return Constants.createNamedWithExpr(sumX2Label, sumX2Key);
    }

    public static Token sumX() {
        return Constants.createNamedWithExpr(sumXLabel, sumXKey);
    }

    public static Token sumY2() {
        return Constants.createNamedWithExpr(sumY2Label, sumY2Key);
    }

    public static Token sumY() {
        return Constants.createNamedWithExpr(sumYLabel, sumYKey);
    }

    public static Token sumXY() {
        return Constants.createNamedWithExpr(sumXYLabel, sumXYKey);
    }

    public static Token sumX3() {
        return Constants.createNamedWithExpr(sumX3Label, sumX3Key);
    }

    public static Token sumX2Y() {
        return Constants.createNamedWithExpr(sumX2YLabel, sumX2YKey);
    }

    public static Token sumX4() {
        return Constants.createNamedWithExpr(sumX4Label, sumX4Key);
    }

    public static Token numberOfItems() {
        return Constants.createNamedWithExpr(numberOfItemsLabel, numberOfItemsKey);
    }

    public static Token meanX() {
        return Constants.createNamedWithExpr(meanXLabel, meanXKey);
    }

    public static Token populationStdX() {
        return Constants.createNamedWithExpr(populationStdXLabel, populationStdXKey);
    }

    public static Token populationStd2X() {
        return Constants.createNamedWithExpr(populationStd2XLabel, populationStd2XKey);
    }

    public static Token sampleStdX() {
        return Constants.createNamedWithExpr(sampleStdXLabel, sampleStdXKey);
    }

    public static Token sampleStd2X() {
        return Constants.createNamedWithExpr(sampleStd2XLabel, sampleStd2XKey);
    }

    public static Token meanY() {
        return Constants.createNamedWithExpr(meanYLabel, meanYKey);
    }

    public static Token populationStdY() {
        return Constants.createNamedWithExpr(populationStdYLabel, populationStdYKey);
    }

    public static Token populationStd2Y() {
        return Constants.createNamedWithExpr(populationStd2YLabel, populationStd2YKey);
    }

    public static Token sampleStdY() {
        return Constants.createNamedWithExpr(sampleStdYLabel, sampleStdYKey);
    }

    public static Token sampleStd2Y() {
        return Constants.createNamedWithExpr(sampleStd2YLabel, sampleStd2YKey);
    }

    public static Token minX() {
        return Constants.createNamedWithExpr(minXLabel, minXKey);
    }

    public static Token maxX() {
        return Constants.createNamedWithExpr(maxXLabel, maxXKey);
    }

    /**
     * Pairs medianLabel with the shorter medKey.
     */
    public static Token median() {
        return Constants.createNamedWithExpr(medianLabel, medKey);
    }

    public static Token quantile1() {
        return Constants.createNamedWithExpr(q1Label, quantile1Key);
    }

    public static Token quantile3() {
        return Constants.createNamedWithExpr(q3Label, quantile3Key);
    }

    public static Token minY() {
        return Constants.createNamedWithExpr(minYLabel, minYKey);
    }

    public static Token maxY() {
        return Constants.createNamedWithExpr(maxYLabel, maxYKey);
    }

    /**
     * Labels for the regression coefficients, the correlation and the two estimate operators. The
     * estimate labels are written with Unicode escapes.
     */
    public static final String aCoefficientLabel = "A Coefficient";
    public static final String bCoefficientLabel = "B Coefficient";
    public static final String cCoefficientLabel = "C Coefficient";
    public static final String rCorrelationLabel = "r Correlation";
    public static final String estimateXLabel = "x\u0302";
    public static final String estimateYLabel = "y\u0302";
    public static final String aCoefficientKey = "ACoefficient";
    public static final String bCoefficientKey = "BCoefficient";
    public static final String cCoefficientKey = "CCoefficient";
    public static final String dCorrelationKey = "DCorrelation";
    public static final String estimateXKey = "EstimateX";
    public static final String estimateYKey = "EstimateY";
    /**
     * P, Q and R label the three normal-distribution functions whose keys follow.
     */
    public static final String pLabel = "P";
    public static final String qLabel = "Q";
    public static final String rLabel = "R";
    public static final String normalizeVariateLabel = "\u21E8t";

    /**
     * Keys for the distribution functions and the normalized variate. The postfix operator methods
     * below use only their labels and token types; they never use normalizeVariateKey or the
     * estimate keys.
     */
    public static final String cdfNormalDistPKey = "CDFNormalDistP";
    public static final String cdfNormalDistQKey = "CDFNormalDistQ";
    public static final String cdfNormalDistRKey = "CDFNormalDistR";
    public static final String normalizeVariateKey = "NormalizeVariate";

    /**
     * Pairs rCorrelationLabel with dCorrelationKey, so the label and key names differ in their
     * first letter.
     */
    public static Token rCorrelation() {
        return Constants.createNamedWithExpr(rCorrelationLabel, dCorrelationKey);
    }

    public static Token aCoefficient() {
        return Constants.createNamedWithExpr(aCoefficientLabel, aCoefficientKey);
    }

    public static Token bCoefficient() {
        return Constants.createNamedWithExpr(bCoefficientLabel, bCoefficientKey);
    }

    public static Token cCoefficient() {
        return Constants.createNamedWithExpr(cCoefficientLabel, cCoefficientKey);
    }

    /**
     * Built through ConstantTokenFactory rather than Constants and typed as Function rather than
     * Token. The same holds for the Q and R variants.
     */
    public static Function cdfNormalDistP() {
        return ConstantTokenFactory.createNamedWithExpr(pLabel, cdfNormalDistPKey);
    }

    public static Function cdfNormalDistQ() {
        return ConstantTokenFactory.createNamedWithExpr(qLabel, cdfNormalDistQKey);
    }

    public static Function cdfNormalDistR() {
        return ConstantTokenFactory.createNamedWithExpr(rLabel, cdfNormalDistRKey);
    }

    /**
     * All three postfix operators use precedence 180, higher than the 121 that OperatorToken
     * passes by default. Each call allocates a new operator.
     */
    public static Token normalizeVariate() {
        return new PostfixOperator(normalizeVariateLabel, TokenType.OPERATOR_NORMALIZE_VARIATE, 180);
    }

    public static Token estimateX() {
        return new PostfixOperator(estimateXLabel, TokenType.OPERATOR_ESTIMATE_X, 180);
    }

    public static Token estimateY() {
        return new PostfixOperator(estimateYLabel, TokenType.OPERATOR_ESTIMATE_Y, 180);
    }

    private Number numberValue() {
        return null;
    }

    private IllegalAccessException accessError;

    /**
     * jsonObject is never read. Every type other than the three postfix operator types returns
     * null, so callers must rebuild constants and functions elsewhere.
     */
    public static Token fromJson(TokenType type, JSONObject jsonObject) {
        // The postfix statistics operators are rebuilt by type; the constants are ConstantValues
        // and the distribution functions are Functions, which ConstantTokenFactory rebuilds.
        switch (type) {
            case OPERATOR_NORMALIZE_VARIATE:
                return normalizeVariate();
            case OPERATOR_ESTIMATE_X:
                return estimateX();
            case OPERATOR_ESTIMATE_Y:
                return estimateY();
            default:
                return null;
        }
    }

    protected FilterInputStream openStream() {
        return null;
    }
}
