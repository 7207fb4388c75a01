/*
 * Drives VECTOR mode on a Robolectric screen. define() fills vector A or B: it picks that vector's
 * dimension item from the SHIFT 5 menu, sets the size spinner, then types each cell. The test
 * builds dot, cross, angle and unit-vector expressions from the same menu and checks the shown
 * result or the vector answer.
 */
package parts.modesa;

import static com.soltavik.calc.casio.v2.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.VectorSizeDialog;
import app.mode.CalcMode;
import app.token.VectorTokens;

/** VECTOR from the launcher: SHIFT 5 is the vector menu, SHIFT ) the separator. */
@RunWith(RobolectricTestRunner.class)
public class VectorModeTest {

    /**
     * The spinner position is cells.length - 2, so three cells select position 1. Cells are
     * entered left to right with the right key, each closed by =. DEL and two AC presses then
     * clear the line for the next step.
     */
    private static void define(Screen s, int dimItem, int... cells) {
        menu(s, dimItem);
        VectorSizeDialog dialog = s.dialog(VectorSizeDialog.class);
        s.inDialog(dialog, spinner_column, cells.length - 2).clickInDialog(dialog, btn_apply);
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) s.press(btn_right);
            s.press(cells[i], btn_equals);
        }
        s.press(btn_delete, btn_clear, btn_clear);
    }

    private static Screen menu(Screen s, int item) {
        return s.press(btn_shift, btn_five).choose(item);
    }

    @Test
    public void dotCrossAngleAndUnitVector() {
        Screen s = Screen.start(CalcMode.VECTOR);
        define(s, btn_dim_vec_a, btn_one, btn_two, btn_three);
        define(s, btn_dim_vec_b, btn_four, btn_five, btn_six);

        menu(menu(menu(s.press(btn_clear), btn_vec_a), btn_dot_product), btn_vec_b).press(btn_equals);
        assertEquals("32", s.result());

        // Cross product of (1,2,3) and (4,5,6) is (2·6−3·5, 3·4−1·6, 1·5−2·4) = (−3, 6, −3).
        menu(s.press(btn_clear), btn_vec_a).press(btn_multiply);
        menu(s, btn_vec_b).press(btn_equals);
        assertEquals("{-3,6,-3}", VectorTokens.createVectorAns().toString());

        // SHIFT ) types the separator between the angle's two vector arguments.
        menu(menu(s.press(btn_clear), btn_vector_angle), btn_vec_a).press(btn_shift, btn_closed_parentheses);
        menu(s, btn_vec_b).press(btn_closed_parentheses, btn_equals);
        // cos θ = 32 / (√14·√77) ≈ 0.9746, which gives θ ≈ 12.93 degrees, so only the leading
        // digits are compared.
        assertTrue(s.result(), s.result().startsWith("12.933"));

        menu(menu(s.press(btn_clear), btn_normalize), btn_vec_a).press(btn_closed_parentheses, btn_equals);
        assertEquals("{((1)/(Sqrt(14))),Sqrt(((2)/(7))),((3)/(Sqrt(14)))}", VectorTokens.createVectorAns().toString());
    }
}
