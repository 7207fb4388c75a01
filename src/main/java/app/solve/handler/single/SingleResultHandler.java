/*
 * Shows a single Result on step 0 under a label that points to the decimal/fraction key; any other
 * step returns to the evaluation result.
 */
package app.solve.handler.single;

import app.matrix.solver.SolveResultHandler;
import app.matrix2.ExprList;
import calc.result.Result;
import calc.token2.StringToken;
import calc.token2.Token;
import com.soltavik.calc.casio.v2.R;

import java.math.BigDecimal;
import java.nio.IntBuffer;

public class SingleResultHandler extends SolveResultHandler<Result> {
    protected Long count;
    public IntBuffer buffer;
    public BigDecimal decimal;

    @Override
    public void showStep(int index) {
        switch (index) {
            case 0:
                host.getDisplay().setEditable(false);
                // The label is Result ( followed by the press_s_d hint string, formatted with the
                // convert key's own name, and a closing bracket.
                host.getDisplay().setLabel(new ExprList(new Token[]{new StringToken("Result (" + host.getPresenter().formatString(R.string.press_s_d_to_see_exactly_value, new Object[]{host.getPresenter().formatString(R.string.keyboard_convert_decimal_fraction, new Object[0])}) + ")")}));
                host.getDisplay().showResult(result);
                // Stored so the s-to-d button can convert the shown value.
                this.setSolution(result);
                break;
            default:
                showEvalResult();
                break;
        }
    }
}
