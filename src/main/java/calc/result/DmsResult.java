package calc.result;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import app.matrix2.ExprList;
import calc.math.format.ExprFormatter;
import app.settings3.NumberFormatSettings;
import calc.token2.StringToken;
import calc.token2.TokenFactories;
import calc.token.NumberToken;

import java.io.RandomAccessFile;

/**
 * Holds an angle as degrees, minutes and seconds along with its source expression.
 * BaseResult.isDms identifies this type by class.
 */
public class DmsResult extends BaseResult {
    private final long degrees;
    private final long minutes;
    private final double seconds;
    private final ExprList expr;
    protected StringBuilder builder;
    private ClassLoader loader;

    public DmsResult(ExprList expr, long degrees, long minutes, double seconds) {
        this.expr = new ExprList(expr);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public ExprList toExpression(NumberFormatSettings settings) {
        NumberToken partDegree = new NumberToken(degrees);
        NumberToken partMinute = new NumberToken(minutes);
        // The seconds are turned into text by ExprFormatter.format(seconds, 2) and stored as a
        // StringToken, so they are not a NumberToken as the degrees and minutes are.
        StringToken partSeconds = new StringToken(ExprFormatter.format(seconds, 2));

        ExprList dms = new ExprList();
        // The order is degrees, then the degree sign, minutes, apostrophe, seconds and double
        // quote. For example, 12, 30 and 15.5 become 12 ° 30 ' followed by the formatted seconds
        // and ". The settings argument is not used.
        dms.add(partDegree);
        dms.add(TokenFactories.createDegreeToken());
        dms.add(partMinute);
        dms.add(TokenFactories.createApostropheToken());
        dms.add(partSeconds);
        dms.add(TokenFactories.createDoubleQuoteToken());
        return dms;
    }

    protected RandomAccessFile openFile() {
        return null;
    }

    @Override
    public String getLabel(Context context) {
        if (context == null) {
            return "output_format_dms";
        }
        // Returns the resource key text when there is no Context.
        return context.getString(R.string.output_format_dms);
    }

    @Override
    public ExprList getInput() {
        return this.expr;
    }

    @Override
    public ExprList getOutput() {
        // Builds the same tokens as toExpression, so any change to the layout must be made in both
        // methods to keep the output and the display the same.
        NumberToken partDegree = new NumberToken(degrees);
        NumberToken partMinute = new NumberToken(minutes);
        StringToken partSeconds = new StringToken(ExprFormatter.format(seconds, 2));

        ExprList dms = new ExprList();
        dms.add(partDegree);
        dms.add(TokenFactories.createDegreeToken());
        dms.add(partMinute);
        dms.add(TokenFactories.createApostropheToken());
        dms.add(partSeconds);
        dms.add(TokenFactories.createDoubleQuoteToken());
        return dms;
    }

    @Override
    public String toString() {
        return getOutput().toString();
    }
}
