package parts.modesa;

import static com.soltavik.calc.casio.v2.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mode.CalcMode;

/**
 * BASE-N from the launcher; its keys as their labels read: x^y HEX, x² DEC, log BIN, tan F,
 * x⁻¹ XOR, S⇔D &lt;&lt;, the LOGIC key (x!) the bit menu, SHIFT 1 / SHIFT 2 8 and 16 bits.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNModeTest {

    @Test
    public void hexSumShownInDecimal() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_power, btn_tan, btn_tan, btn_add, btn_one, btn_equals);
        assertEquals("100", s.result());
        s.press(btn_square);
        assertEquals("255+1", s.input());
        assertEquals("256", s.result());
    }

    @Test
    public void keysShowTheirBaseNLabelsAndTheComputeOnesComeBack() {
        Screen s = Screen.start(CalcMode.BASE_N);
        assertEquals("F", label(s, btn_tan));
        assertEquals("HEX", label(s, btn_power));
        assertEquals("8bit", caption(s, btn_one));
        s.mode(CalcMode.COMPUTE);
        assertEquals("tan", label(s, btn_tan));
        assertEquals("x^y", label(s, btn_power));
        assertEquals("", caption(s, btn_one));
        assertEquals("CONST", caption(s, btn_seven));
        assertEquals("M+", label(s, btn_m_plus));
    }

    private static String label(Screen s, int key) {
        return s.activity.<android.widget.TextView>findViewById(key).getText().toString();
    }

    /** The SHIFT caption: the view above the key in the caption row. */
    private static String caption(Screen s, int key) {
        android.view.View view = s.activity.findViewById(key);
        android.view.ViewGroup row = (android.view.ViewGroup) view.getParent();
        android.view.ViewGroup pad = (android.view.ViewGroup) row.getParent();
        android.view.ViewGroup captions = (android.view.ViewGroup) pad.getChildAt(pad.indexOfChild(row) - 1);
        return ((android.widget.TextView) captions.getChildAt(row.indexOfChild(view))).getText().toString();
    }

    @Test
    public void digitOutsideTheBaseIsRefused() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_log10, btn_one, btn_two, btn_one, btn_tan);
        assertEquals("11", s.input());
    }

    @Test
    public void logicAtTheChosenWidth() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_shift, btn_one, btn_square);
        assertTrue(s.activity.<android.widget.TextView>findViewById(display_hint).getText().toString().contains("8 bits"));
        s.press(btn_five, btn_fact).choose(btn_bit_and).press(btn_three, btn_equals);
        assertEquals("1", s.result());
        s.press(btn_clear, btn_five, btn_fact).choose(btn_bit_or).press(btn_three, btn_equals);
        assertEquals("7", s.result());
        s.press(btn_clear, btn_five, btn_reciprocal, btn_three, btn_equals);
        assertEquals("6", s.result());
        s.press(btn_clear, btn_power, btn_fact).choose(btn_bit_not).press(btn_five, btn_equals);
        assertEquals("fa", s.result());
        s.press(btn_clear, btn_tan, btn_tan, btn_s_to_d, btn_one, btn_equals);
        assertEquals("fe", s.result());
        s.press(btn_shift, btn_two, btn_clear, btn_tan, btn_tan, btn_s_to_d, btn_one, btn_equals);
        assertEquals("1fe", s.result());
    }

    /** SHIFT 1 sets 8 bits and SHIFT ends: the next digit is a digit. */
    @Test
    public void bitWidthKeyEndsShift() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_shift, btn_one, btn_seven, btn_eight);
        assertEquals("78", s.input());
        assertEquals(android.view.View.GONE, s.activity.findViewById(txt_status_shift).getVisibility());
    }

    /** RoL takes two arguments: SHIFT ) types their separator. */
    @Test
    public void shiftParenthesisSeparatesArguments() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_rcl, btn_one, btn_shift, btn_closed_parentheses, btn_two, btn_closed_parentheses, btn_equals);
        assertEquals("4", s.result());
    }

    @Test
    public void bitFunctionOfTheLogicMenuOpensItsBracket() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_fact).choose(btn_fun_bit_count).press(btn_seven, btn_closed_parentheses, btn_equals);
        assertEquals("3", s.result());
    }

    @Test
    public void liveResultFollowsEachDigit() {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_log10, btn_one, btn_zero, btn_one);
        assertEquals("101", s.result());
    }

    /** No compute caption is left over a key that does something else here: a/b is x^y; GRAPH (no graph of a base-N integer) is blank and keeps the line. */
    @Test
    public void keysReadWhatTheyDoHere() {
        Screen s = Screen.start(CalcMode.BASE_N);
        assertEquals("", label(s, btn_graph));
        s.press(btn_one, btn_graph);
        assertEquals("1", s.input());
        s.press(btn_clear);
        assertEquals("\u22ee", label(s, btn_premium_keyboard));
        assertEquals("\u22ee", label(s, btn_default_keyboard));
        assertEquals("x^y", label(s, btn_frac));
        assertEquals("x\u00b2", caption(s, btn_frac));
        s.press(btn_square, btn_two, btn_frac, btn_three, btn_right, btn_add, btn_three, btn_shift, btn_frac, btn_equals);
        assertEquals("17", s.result());
    }

    /** A key BASE-N drops (the blank GRAPH) after a result starts a new line: the screen shows it empty. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void droppedKeyAfterAResultShowsTheEmptiedLine() throws Exception {
        Screen s = Screen.start(CalcMode.BASE_N);
        s.press(btn_two, btn_zero, btn_subtract, btn_three, btn_equals);
        assertEquals("17", s.result());
        s.press(btn_graph);
        com.soltavik.calc.casio.v2.StartTest.picture(s.activity, "basen_dropped_key_after_result");
        assertEquals("", s.input());
        assertEquals("", s.text(display_output));
    }
}
