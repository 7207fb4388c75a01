/*
 * Runs the equation, system and inequality modes end to end through Calc. Each test starts a fresh
 * launcher, picks a mode, types the coefficient cells (each closed by =) and reads the display
 * after each further =, which steps through roots, extrema or unknowns. Other tests cover S<->D,
 * rotation, the Settings round trip, a Syntax ERROR inside a cell, the graph key, sideways
 * scrolling and the Result type preference. StartTest.picture captures screens along the way, and
 * grid() reads the first row of the on-screen matrix.
 */
package parts.modesb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.mode.Mode;
import app.mode.ModeRegistry;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.StartTest;
import com.soltavik.calc.casio.v2.settings.SettingsActivity;

/** Equations, systems and inequalities from the launcher: the mode picker, the grid, = through the steps. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SolverScreenTest {

    /** Types the cells (each ended by =), solves with = and returns each step's line, one per = . */
    static String[] solve(Mode mode, String cells, int steps) {
        // A fresh Calc each call: the mode starts from empty cells and no earlier step carries
        // over.
        Calc calc = Calc.start().mode(mode).type(cells);
        String[] lines = new String[steps];
        // Each = shows the next step, so steps = 2 yields x1 then x2, and index 1 is x2.
        for (int i = 0; i < steps; i++) lines[i] = calc.type("=").line();
        return lines;
    }

    @Test
    public void quadraticRootsAndVertex() {
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2);
        assertEquals("SOLVE", calc.text(R.id.txt_mode));
        assertEquals("ax2 + bx + c = 0", calc.text(R.id.display_hint));
        calc.type("1=-3=2=");
        // After the cells, successive = presses show x1, x2, the vertex x and the vertex y, in
        // that order.
        assertEquals("x1= 2", calc.type("=").line());
        assertEquals("x2= 1", calc.type("=").line());
        assertEquals("x-VALUE MINIMUM= ((3)/(2))", calc.type("=").line());
        // S<->D shows the step's other form and keeps its name
        assertEquals("x-VALUE MINIMUM= 1((1)/(2))", calc.press(R.id.btn_s_to_d).line());
        assertEquals("y-VALUE MINIMUM= ((-1)/(4))", calc.type("=").line());
        assertEquals("x1= I", solve(ModeRegistry.EQUATION_2, "1=0=1=", 1)[0]);
        assertEquals("x2= -I", solve(ModeRegistry.EQUATION_2, "1=0=1=", 2)[1]);
    }

    @Test
    public void coefficientsSurviveRotation() {
        // Recreation keeps the typed grid; "-3" is held as two tokens, the minus and the 3, as the
        // deepToString form shows.
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2).type("1=-3=2=").recreate();
        app.matrix.ui.ParamsDisplayFragment grid = (app.matrix.ui.ParamsDisplayFragment)
                calc.activity.findFragment("ParamsDisplayFragment" + ModeRegistry.EQUATION_2.getKey());
        assertEquals("[[[1], [-, 3], [2]]]", java.util.Arrays.deepToString(grid.getExpression().getCells()));
        assertEquals("x1= 2", calc.type("=").line());
    }

    /** What the solver's grid draws in the cells of its first row; the grid must be on screen. */
    static String grid(Calc calc) {
        com.soltavik.calc.casio.v2.view.matrix.MatrixDisplayView grid = calc.activity.findViewById(R.id.matrix_display_view);
        assertTrue(grid.isShown());
        StringBuilder cells = new StringBuilder();
        // Cells are read left to right until displayAt returns null, so the string has as many
        // entries as the grid is wide.
        for (int i = 0; grid.displayAt(0, i) != null; i++) {
            cells.append(i == 0 ? "" : " ").append(parts.Drawn.text((com.soltavik.calc.casio.v2.view.display.FormulaView) grid.displayAt(0, i)));
        }
        return cells.toString();
    }

    /** Settings opened from the solver and left clear it as AC does: the grid is back with its cells and = solves it, from a step too. */
    @Test
    public void gridAfterSettings() throws Exception {
        // One round trip from the grid and one from the x1 step; both times the cells come back
        // and = starts again at x1.
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2).type("1=-3=2=").settings();
        assertEquals("1 -3 2", grid(calc));
        StartTest.picture(calc.activity, "solver_grid_after_settings");
        assertEquals("x1= 2", calc.type("=").line());
        assertEquals("1 -3 2", grid(calc.settings()));
        assertEquals("x1= 2", calc.type("=").line());
    }

    /** The − key first in a cell is the number's sign: the grid shows −2 −3 5, and that is what is solved. */
    @Test
    public void minusKeyFirstInACellIsTheSign() throws Exception {
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2);
        // Subtract typed first in a cell acts as its sign. −2x²−3x+5 = −(2x+5)(x−1), so the roots
        // are −5/2 and 1.
        calc.press(R.id.btn_subtract).type("2=").press(R.id.btn_subtract).type("3=5=");
        assertEquals("-2 -3 5", grid(calc));
        StartTest.picture(calc.activity, "solver_minus_key_grid");
        assertEquals("x1= ((-5)/(2))", calc.type("=").line());
        StartTest.picture(calc.activity, "solver_minus_key_root_1");
        assertEquals("x2= 1", calc.type("=").line());
        StartTest.picture(calc.activity, "solver_minus_key_root_2");
    }

    /** After a Syntax ERROR in a cell the line shows the entry that DEL and the digits edit; the corrected cell solves. */
    @Test
    public void syntaxErrorInACellKeepsTheEntryOnTheLine() throws Exception {
        // "1+" is incomplete, so = gives the Syntax ERROR. The input line still holds 1+, which
        // takes the 2; two DEL presses then remove the 2 and the +.
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2).type("1").press(R.id.btn_add).type("=");
        assertEquals("1+", calc.text(R.id.display_input));
        StartTest.picture(calc.activity, "solver_cell_syntax_error");
        assertEquals("1+2", calc.type("2").text(R.id.display_input));
        assertEquals("1", calc.press(R.id.btn_delete, R.id.btn_delete).text(R.id.display_input));
        // The = finishes the corrected first cell; -3 and 2 fill the other two.
        assertEquals("1 -3 2", grid(calc.type("=-3=2=")));
        assertEquals("x1= 2", calc.type("=").line());
    }

    @Test
    public void graphKeyPlotsTheSolvedPolynomial() {
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2);
        calc.type("1=-3=2=");
        // The first = after the cells shows x1; the graph key then starts GraphActivity, checked
        // from the next started intent.
        calc.type("=");
        calc.press(R.id.btn_graph);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(calc.activity).getNextStartedActivity();
        assertEquals(com.soltavik.calc.casio.v2.graph.GraphActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cubicAndQuarticRoots() {
        String[] cubic = solve(ModeRegistry.EQUATION_3, "1=-6=11=-6=", 3);
        assertEquals("x1= 1 | x2= 2 | x3= 3", String.join(" | ", cubic));
        String[] quartic = solve(ModeRegistry.EQUATION_4, "1=0=-5=0=4=", 4);
        assertEquals("x1= -2 | x2= -1 | x3= 1 | x4= 2", String.join(" | ", quartic));
    }

    @Test
    public void linearSystems() {
        // x+y = 3 and x−y = 1 give x = 2 and y = 1 over two steps.
        assertEquals("x= 2 | y= 1", String.join(" | ", solve(ModeRegistry.SYSTEM_2, "1=1=3=1=-1=1=", 2)));
        // A flag result has an empty step name, so line() begins with the joining space.
        assertEquals(" No Solution", solve(ModeRegistry.SYSTEM_2, "1=1=3=2=2=1=", 1)[0]);
        assertEquals(" Infinite Solution", solve(ModeRegistry.SYSTEM_2, "1=1=3=2=2=6=", 1)[0]);
        assertEquals("x= 5 | y= 3 | z= -2", String.join(" | ",
                solve(ModeRegistry.SYSTEM_3, "1=1=1=6=0=2=5=-4=2=5=-1=27=", 3)));
        // The second row doubles the first, so the three-unknown system has infinitely many
        // solutions.
        assertEquals(" Infinite Solution", solve(ModeRegistry.SYSTEM_3, "1=1=1=6=2=2=2=12=1=-1=0=0=", 1)[0]);
    }

    @Test
    public void inequalities() {
        // Inequality results show this fixed label on the input line instead of a step name.
        String label = "Result (Press S⇔D to see exactly value) ";
        assertEquals(label + "x<1 or x>2", solve(ModeRegistry.INEQUALITY_GT_2, "1=-3=2=", 1)[0]);
        assertEquals(label + "1<x<2", solve(ModeRegistry.INEQUALITY_LT_2, "1=-3=2=", 1)[0]);
        assertEquals(label + "x≤1 or x≥2", solve(ModeRegistry.INEQUALITY_GE_2, "1=-3=2=", 1)[0]);
        assertEquals(label + "1≤x≤2", solve(ModeRegistry.INEQUALITY_LE_2, "1=-3=2=", 1)[0]);
        assertEquals(label + "x<1 or 2<x<3", solve(ModeRegistry.INEQUALITY_LT_3, "1=-6=11=-6=", 1)[0]);
    }

    /** S<->D on an inequality's answer: its bounds turn decimal, its words stay. */
    @Test
    public void inequalityAnswerInDecimal() {
        String label = "Result (Press S⇔D to see exactly value) ";
        // Three cells and then two presses of =: one closes the last cell, one solves. x²−2 > 0
        // outside ±√2.
        Calc calc = Calc.start().mode(ModeRegistry.INEQUALITY_GT_2).type("1=0=-2==");
        assertEquals(label + "x<-Sqrt(2) or x>Sqrt(2)", calc.line());
        assertEquals(label + "x<-1.414213562 or x>1.414213562", calc.press(R.id.btn_s_to_d).line());
        calc = Calc.start().mode(ModeRegistry.INEQUALITY_LT_2).type("1=0=1==");
        // x²+1 < 0 has no solution, and S<->D leaves those words as they are.
        assertEquals(label + "No Solution", calc.press(R.id.btn_s_to_d).line());
    }

    /** The step's name and the answer, wider than the display, scroll sideways and show their ends. */
    @Test
    public void longLinesScrollSideways() {
        // x²−3 > 0 in decimal gives bounds near ±1.732, a line wider than the display.
        Calc calc = Calc.start().mode(ModeRegistry.INEQUALITY_GT_2).type("1=0=-3==").press(R.id.btn_s_to_d);
        for (int id : new int[]{R.id.display_input, R.id.display_output}) {
            android.view.View line = calc.activity.findViewById(id);
            android.widget.HorizontalScrollView scroller = (android.widget.HorizontalScrollView) line.getParent();
            assertTrue(line.getWidth() > scroller.getWidth());
            // Scrolled fully to the right: scrollX equals the line's width minus the viewport's
            // width.
            assertEquals(line.getWidth() - scroller.getWidth(), scroller.getScrollX());
        }
    }

    /** S<->D switches the Result type setting: Settings show it as Decimal, ticked in its list. */
    @Test
    public void resultTypeAfterSToDReadsDecimalInTheSettings() throws Exception {
        // The settings key only records the request, so the settings activity is built here from
        // its intent.
        Calc calc = Calc.start().mode(ModeRegistry.EQUATION_2).type("1=-3=2==").press(R.id.btn_s_to_d, R.id.btn_setting);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                Shadows.shadowOf(calc.activity).getNextStartedActivityForResult().intent).setup().visible().get();
        ((ViewPager) settings.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        calc.settle();
        PreferenceFragmentCompat math = (PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":3");
        ListPreference type = (ListPreference) math.findPreference(settings.getString(R.string.key_fraction));
        assertEquals("Decimal", String.valueOf(type.getSummary()));
        StartTest.picture(settings, "solver_s_to_d_result_type_row");
        math.onDisplayPreferenceDialog(type);
        calc.settle();
        Dialog list = ShadowDialog.getLatestDialog();
        // Decimal is expected at index 1 of the Result type list.
        assertEquals(1, ((AlertDialog) list).getListView().getCheckedItemPosition());
        StartTest.picture(list.getWindow().getDecorView(), "solver_s_to_d_result_type_list");
    }
}
