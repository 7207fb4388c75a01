/*
 * Drives TABLE mode through the screen. Calc starts the calculator in that mode, and each prompt
 * is answered by key presses or typed text ending in =. grid then reads the finished table back
 * from the matrix display view. It writes a row's cells separated by spaces with "; " after each
 * row, or "none" when the view holds no matrix.
 */
package parts.modesb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expression.ExpressionConverter;
import app.matrix2.Matrix2;
import app.mode.CalcMode;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

/** TABLE from the launcher: the f(x), g(x), Start, End and Step prompts, then the table grid. */
@RunWith(RobolectricTestRunner.class)
public class TableScreenTest {
    static String grid(Calc calc) {
        Matrix2 data = ((MatrixDisplayView) calc.activity.findViewById(R.id.matrix_display_view)).getMatrixData();
        if (data == null) return "none";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < data.rows(); i++) {
            for (int j = 0; j < data.columns(); j++) s.append(ExpressionConverter.toDisplayText(data.get(i, j))).append(j + 1 < data.columns() ? " " : "; ");
        }
        return s.toString();
    }

    @Test
    public void tableOfFAndG() {
        Calc calc = Calc.start().mode(CalcMode.TABLE);
        assertEquals("f(x)=", calc.text(R.id.display_output_2));
        calc.press(R.id.btn_var_x_2, R.id.btn_square).type("=");
        assertEquals("g(x)=", calc.text(R.id.display_output_2));
        calc.type("2").press(R.id.btn_var_x_2).type("=");
        assertEquals("Start?", calc.text(R.id.display_output_2));
        // Start 1, End 5, Step 1; each row then reads x, x² and 2x.
        calc.type("1=5=1=");
        assertEquals("1 1 2; 2 4 4; 3 9 6; 4 16 8; 5 25 10; ", grid(calc));
    }

    @Test
    public void gSwitchedOff() {
        // S<->D switches g(x) off: its prompt is skipped and its column left out
        Calc calc = Calc.start().mode(CalcMode.TABLE).press(R.id.btn_s_to_d);
        calc.press(R.id.btn_var_x_2, R.id.btn_square).type("=");
        assertEquals("Start?", calc.text(R.id.display_output_2));
        calc.type("1=5=1=");
        assertEquals("1 1; 2 4; 3 9; 4 16; 5 25; ", grid(calc));
    }

    @Test
    public void stepZeroGivesItsMessage() {
        Calc calc = Calc.start().mode(CalcMode.TABLE).press(R.id.btn_s_to_d);
        // One typed string answers Start 1, End 5 and Step 0. The zero step puts its error on the
        // result line, and no grid is shown.
        calc.press(R.id.btn_var_x_2, R.id.btn_square).type("=1=5=0=");
        assertEquals("Math ERROR: Step", calc.text(R.id.display_output));
        assertEquals("none", grid(calc));
    }
}
