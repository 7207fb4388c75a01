/*
 * Exercises COMPLEX mode through the Screen helper. The first test works through a product,
 * conjugate, argument and polar form in turn. The second checks that switching modes keeps one
 * display line per mode rather than sharing one.
 */
package parts.modesa;

import static com.soltavik.calc.casio.v2.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.soltavik.calc.casio.v2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mode.CalcMode;

/** COMPLEX from the launcher: i is on the ENG key, the options are under SHIFT 2. */
@RunWith(RobolectricTestRunner.class)
public class ComplexModeTest {

    @Test
    public void productArgumentConjugateAndPolarForm() {
        Screen s = Screen.start(CalcMode.COMPLEX);
        s.press(btn_open_parentheses, btn_two, btn_add, btn_three, btn_eng, btn_closed_parentheses, btn_multiply,
                btn_open_parentheses, btn_one, btn_subtract, btn_eng, btn_closed_parentheses, btn_equals);
        // (2+3i)(1−i) = 2 − 2i + 3i − 3i² = 5 + i.
        assertEquals("5+i", s.result());

        s.press(btn_shift, btn_two).choose(btn_two).press(btn_ans, btn_closed_parentheses, btn_equals);
        assertEquals("Conjugate(Ans)", s.input());
        assertEquals("5–i", s.result());

        s.press(btn_shift, btn_two).choose(btn_one).press(btn_one, btn_add, btn_eng, btn_closed_parentheses, btn_equals);
        // The first SHIFT 2 option on 1+i gives 45, its argument in degrees.
        assertEquals("45", s.result());

        s.press(btn_clear, btn_five, btn_add, btn_eng).press(btn_shift, btn_two).choose(btn_five).press(btn_equals);
        // |5+i| = √26 and atan(1/5) ≈ 11.31°, so only the start of the angle is matched.
        assertTrue(s.result(), s.result().matches("Sqrt\\(?26\\)?∠11\\.3.*"));
    }

    @Test
    public void keepsItsOwnDisplayState() {
        // with the instant result off, COMPUTE's result line is not redrawn from its (empty) input line
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the setting is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.key_instant_result), false).commit();
        Screen s = Screen.start(CalcMode.COMPUTE);
        s.press(btn_seven, btn_equals);
        assertEquals("7", s.result());
        s.mode(CalcMode.COMPLEX);
        assertEquals("CMPLX", s.label());
        // In COMPLEX the result line starts empty and does not show COMPUTE's 7.
        assertEquals("", s.text(display_output));
        s.press(btn_two, btn_add, btn_eng, btn_equals);
        assertEquals("2+i", s.result());
        // the vector display keeps its own line too
        s.mode(CalcMode.VECTOR);
        assertEquals("VECTOR", s.label());
        s.mode(CalcMode.COMPUTE);
        assertEquals("MATH", s.label());
        // Back in COMPUTE its own result, 7, shows again.
        assertEquals("7", s.text(display_output));
    }
}
