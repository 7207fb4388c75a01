package parts.modesb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.HorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.expression.ExpressionConverter;
import app.matrix2.Matrix2;
import app.mode.CalcMode;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.StartTest;
import com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView;

/** STAT from the launcher: type and data through SHIFT 1 and the keys, then the calculations. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class StatScreenTest {

    static String column(Calc calc, int col) {
        Matrix2 data = ((MatrixDisplayView) calc.activity.findViewById(R.id.matrix_display_view)).getMatrixData();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < data.rows(); i++) s.append(ExpressionConverter.toDisplayText(data.get(i, col))).append(',');
        return s.toString();
    }

    static void contains(String output, String... parts) {
        for (String part : parts) assertTrue(part + " in " + output, output.contains(part));
    }

    @Test
    public void oneVariableStatistics() {
        Calc calc = Calc.start().mode(CalcMode.STAT).menu("Type", "1-VAR").type("2=4=4=4=5=5=7=9=");
        assertEquals("2,4,4,4,5,5,7,9,,", column(calc, 0));
        assertEquals("1,1,1,1,1,1,1,1,,", column(calc, 1));
        String out = calc.menu("1-variable calc").text(R.id.display_output);
        assertEquals("STAT", calc.text(R.id.txt_mode));
        // the list is wider than the screen: it scrolls sideways and shows its end, the values
        View line = calc.activity.findViewById(R.id.display_output);
        HorizontalScrollView scroller = (HorizontalScrollView) line.getParent();
        assertTrue(line.getWidth() > scroller.getWidth());
        assertEquals(line.getWidth() - scroller.getWidth(), scroller.getScrollX());
        contains(out, "{(x),==,5}", "{PopulationStdX,==,2}", "{NumberOfItem,==,8}", "{med,==,((9)/(2))}",
                "{Quantile1,==,4}", "{Quantile3,==,6}", "{MinX,==,2}", "{MaxX,==,9}");
    }

    @Test
    public void rowsAreInsertedAndDeleted() throws Exception {
        Calc calc = Calc.start().mode(CalcMode.STAT).menu("Type", "1-VAR").type("2=9=");
        calc.press(R.id.btn_up).menu("Edit", "Insert row").type("5=");
        assertEquals("2,5,9,,", column(calc, 0));
        calc.menu("Edit", "Delete row");
        assertEquals("2,5,,", column(calc, 0));
        // back from Settings the table is still open: 7 = goes into the chosen cell
        StartTest.picture(calc.settings().activity, "stat_table_after_settings");
        assertEquals("2,7,,", column(calc.type("7="), 0));
    }

    @Test
    public void emptyDataGivesItsMessage() {
        Calc.start().mode(CalcMode.STAT).menu("Type", "1-VAR").menu("1-variable calc");
        assertEquals("Math ERROR: Data is empty", ShadowToast.getTextOfLatestToast());
    }

    /** The x column, then the y column from its top; then the regression of the model. */
    static String regression(String model, String xs, String ys, int rows) {
        Calc calc = Calc.start().mode(CalcMode.STAT).menu("Type", model).menu("Edit", "Delete all").type(xs);
        for (int i = 0; i < rows; i++) calc.press(R.id.btn_up);
        calc.press(R.id.btn_right).type(ys);
        return calc.menu("Regression calc").text(R.id.display_output);
    }

    /** A coefficient of the shown regression as a number. */
    static double value(String output, String name) {
        int at = output.indexOf("{" + name + ",==,") + name.length() + 5;
        return Double.parseDouble(output.substring(at, output.indexOf('}', at)));
    }

    @Test
    public void linearRegression() {
        String out = regression("a+b*x", "1=2=3=4=", "3=5=7=9=", 4);
        contains(out, "{y,==,a+b*x}", "{a,==,1}", "{b,==,2}", "{r,==,1}");
    }

    @Test
    public void otherModels() {
        String quadratic = regression("a+b*x+c*x^2", "0=1=2=3=", "1=2=5=10=", 4);
        contains(quadratic, "{a,==,1}", "{c,==,1}");
        assertEquals(0, value(quadratic, "b"), 1e-9);
        // y = 2 + 2 ln x, y = 3 e^x and y = 2 x^3: a and b of the fitted model
        contains(regression("a+b*Log(x)", "1=2=4=", "2=3.386294361=4.772588722=", 3), "{a,==,2}", "{b,==,2}");
        String exponential = regression("a*E^(b*x)", "0=1=2=", "3=8.154845485=22.16716994=", 3);
        assertEquals(3, value(exponential, "a"), 1e-5);
        assertEquals(1, value(exponential, "b"), 1e-5);
        contains(regression("a*x^b", "1=2=3=", "2=16=54=", 3), "{a,==,2}", "{b,==,3}");
    }

    /** After Edit > Delete all, the first value typed counts once, as the others do. */
    @Test
    public void deleteAllStartsAgainWithFrequencyOne() {
        Calc calc = Calc.start().mode(CalcMode.STAT).menu("Type", "1-VAR").type("4=").menu("Edit", "Delete all")
                .type("10=3=12=7=8=");
        assertEquals("1,1,1,1,1,,", column(calc, 1));
        contains(calc.menu("1-variable calc").text(R.id.display_output), "{(x),==,8}");
    }

    /** S<->D on the 1-VAR, regression and 2-VAR lists turns their values decimal (and back); a list stays whole. */
    @Test
    public void sdTurnsTheListDecimalAndBack() {
        Calc calc = Calc.start().mode(CalcMode.STAT).menu("Type", "1-VAR").type("6=2=9=4=4=").menu("1-variable calc");
        String exact = calc.text(R.id.display_output);
        contains(exact, "{PopulationStdX,==,2*Sqrt(((7)/(5)))}");
        contains(calc.press(R.id.btn_s_to_d).text(R.id.display_output),
                "{(x),==,5}", "{PopulationStdX,==,2.366431913}", "{Quantile3,==,7.5}", "{MaxX,==,9}");
        assertEquals(exact, calc.press(R.id.btn_s_to_d).text(R.id.display_output));
        // the paired lists: a regression and 2-VAR
        calc = Calc.start().mode(CalcMode.STAT).menu("Type", "a+b*x").menu("Edit", "Delete all").type("1=2=4=")
                .press(R.id.btn_up).press(R.id.btn_up).press(R.id.btn_up).press(R.id.btn_right).type("1=3=2=");
        contains(calc.menu("Regression calc").text(R.id.display_output), "{r,==,((Sqrt(((3)/(7))))/(2))}");
        contains(calc.press(R.id.btn_s_to_d).text(R.id.display_output), "{a,==,1.5}", "{r,==,0.3273268354}");
        contains(calc.menu("2-variable calc").text(R.id.display_output), "{PopulationStdX,==,((Sqrt(14))/(3))}");
        contains(calc.press(R.id.btn_s_to_d).text(R.id.display_output), "{PopulationStdX,==,1.247219129}", "{MaxY,==,3}");
    }
}
