/*
 * The contract every calculation result meets: a display form, a label, the input and output token
 * lists, and decimal and DMS flags. It also takes the conversion methods from ResultConverter.
 */
package calc.result;

import android.content.Context;

import app.matrix2.ExprList;
import app.settings3.NumberFormatSettings;

import java.io.Serializable;

public interface Result extends ResultConverter, Serializable, Cloneable {

    ExprList toExpression(NumberFormatSettings settings);

    String getLabel(Context context);

    ExprList getInput();

    ExprList getOutput();

    boolean isDecimal();

    boolean isDms();
}
