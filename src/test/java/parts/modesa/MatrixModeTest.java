package parts.modesa;

import static com.soltavik.calc.casio.v2.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.MatrixSizeDialog;
import app.matrix.variable.VariableFactory;
import app.mode.CalcMode;

/** MATRIX from the launcher: SHIFT 4 is the matrix menu, the size dialog and the cell editor set a matrix. */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest {

    /** Dim item, rows x columns in the dialog, then the cells row by row (each value, =, →). */
    static void define(Screen s, int dimItem, int rows, int columns, int... cells) {
        s.press(btn_shift, btn_four).choose(dimItem);
        MatrixSizeDialog dialog = s.dialog(MatrixSizeDialog.class);
        s.inDialog(dialog, spinner_row, rows - 1).inDialog(dialog, spinner_column, columns - 1)
                .clickInDialog(dialog, btn_apply);
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) s.press(btn_right);
            s.press(cells[i], btn_equals);
        }
        // leave the editor: DEL leaves the shown value, AC clears it, AC on the empty value closes the editor
        s.press(btn_delete, btn_clear, btn_clear);
    }

    private static Screen menu(Screen s, int item) {
        return s.press(btn_shift, btn_four).choose(item);
    }

    @Test
    public void determinantProductTransposeInverseAndSizes() {
        Screen s = Screen.start(CalcMode.MATRIX);
        define(s, btn_dim_mat_a, 2, 2, btn_one, btn_two, btn_three, btn_four);
        assertEquals("{{1,2},{3,4}}", VariableFactory.createMatrixA().toString());

        menu(menu(s, btn_fun_det), btn_mat_a).press(btn_closed_parentheses, btn_equals);
        assertEquals("-2", s.result());

        menu(s.press(btn_clear), btn_mat_a).press(btn_multiply);
        menu(s, btn_mat_a).press(btn_equals);
        assertEquals("{{7,10},{15,22}}", VariableFactory.createAnswer().toString());

        menu(menu(s.press(btn_clear), btn_fun_tran), btn_mat_a).press(btn_closed_parentheses, btn_equals);
        assertEquals("{{1,3},{2,4}}", VariableFactory.createAnswer().toString());

        menu(s.press(btn_clear), btn_mat_a).press(btn_reciprocal, btn_equals);
        assertEquals("{{-2,1},{((3)/(2)),((-1)/(2))}}", VariableFactory.createAnswer().toString());

        // MatAns keeps its value when MatA is edited afterwards
        menu(s.press(btn_clear), btn_mat_a).press(btn_equals);
        menu(s.press(btn_clear), btn_data_mat_a).press(btn_nine, btn_equals, btn_delete, btn_clear, btn_clear);
        assertEquals("{{9,2},{3,4}}", VariableFactory.createMatrixA().toString());
        assertEquals("{{1,2},{3,4}}", VariableFactory.createAnswer().toString());

        define(s, btn_dim_mat_b, 3, 3, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six, btn_seven, btn_eight, btn_nine);
        menu(s.press(btn_clear), btn_mat_a).press(btn_multiply);
        menu(s, btn_mat_b).press(btn_equals);
        assertTrue(s.result(), s.result().startsWith("Math ERROR"));
    }

    /** The inverse of a singular matrix (Det 0) says so, alone or inside a product; a matrix that is not square keeps the size error. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inverseOfASingularMatrixSaysSo() throws Exception {
        Screen s = Screen.start(CalcMode.MATRIX);
        define(s, btn_dim_mat_a, 2, 2, btn_two, btn_four, btn_one, btn_two);
        menu(s, btn_mat_a).press(btn_reciprocal, btn_equals);
        assertEquals("Math ERROR: the matrix is singular", s.result());
        com.soltavik.calc.casio.v2.StartTest.picture(s.activity, "matrix_singular_inverse");
        define(s.press(btn_clear), btn_dim_mat_b, 2, 3, btn_one, btn_two, btn_three, btn_four, btn_five, btn_six);
        menu(s.press(btn_clear), btn_mat_b).press(btn_reciprocal, btn_equals);
        assertEquals("Math ERROR: the sizes of the matrices do not match", s.result());
        // inside a larger expression the singular inverse still says so; B x A keeps the size error
        menu(s.press(btn_clear, btn_two, btn_multiply), btn_mat_a).press(btn_reciprocal, btn_equals);
        assertEquals("Math ERROR: the matrix is singular", s.result());
        menu(menu(s.press(btn_clear), btn_mat_b).press(btn_multiply), btn_mat_a).press(btn_reciprocal, btn_equals);
        assertEquals("Math ERROR: the matrix is singular", s.result());
        menu(menu(s.press(btn_clear), btn_mat_a).press(btn_reciprocal, btn_multiply), btn_mat_b).press(btn_equals);
        assertEquals("Math ERROR: the matrix is singular", s.result());
        menu(menu(s.press(btn_clear), btn_mat_b).press(btn_multiply), btn_mat_a).press(btn_equals);
        assertEquals("Math ERROR: the sizes of the matrices do not match", s.result());
    }
}
