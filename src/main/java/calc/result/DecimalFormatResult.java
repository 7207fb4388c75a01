/*
 * A SimpleResult, built from an expression list and its input, that labels itself as a decimal
 * result. BaseResult.isDecimal recognises this class by name.
 */
package calc.result;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import app.matrix2.ExprList;

import java.io.CharArrayReader;
import java.io.DataOutputStream;

public class DecimalFormatResult extends SimpleResult {
    private DataOutputStream dataOut;
    private CharArrayReader charReader;
    private UnsupportedClassVersionError versionError;
    private AbstractMethodError methodError;

    public DecimalFormatResult(ExprList exprList, ExprList input) {
        super(exprList, input);
    }


    @Override
    public String getLabel(Context context) {
        // With no Context, the method returns the resource key text instead of the localised
        // label.
        if (context == null) {
            return "output_format_decimal";
        }
        return context.getString(R.string.output_format_decimal);
    }
}
