/*
 * Groups the calculator's button resource ids into four static arrays and offers contains() to
 * test an id against one of them. The private constructor keeps the class from being instantiated
 * elsewhere.
 */
package calc.ui;

import com.soltavik.calc.casio.v2.R;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * List of all button id
 *
 */
public class ButtonIds {
    public static final int[] SHIFT_IDS = {
            R.id.btn_shift,
            R.id.btn_shift2,
            R.id.btn_alpha,
            R.id.btn_alpha2};

    public static final int[] ARROW_IDS = {
            R.id.btn_up,
            R.id.btn_down,
            R.id.btn_left,
            R.id.btn_right,
    };

    /**
     * Four ids here (s<>d, =, M+ and RCL) also appear in NUMBER_IDS, so one id can belong to both
     * groups.
     */
    public static final int[] FUNCTION_IDS = {
            R.id.btn_s_to_d,            //s<>d
            R.id.btn_hyp,               //hyp
            R.id.btn_equals,            //=
            R.id.btn_m_plus,            //M+
            R.id.btn_eng,               //ENG
            R.id.btn_degree,
            R.id.btn_factor_expr,
            R.id.btn_fact,              //!
            R.id.btn_simplify,
            R.id.btn_expand,
            R.id.btn_insert_matrix,
            R.id.btn_rcl,               //RCL
            R.id.btn_calc,              //CALC

    };
    public static final int[] NUMBER_IDS = {
            R.id.btn_clear,
            R.id.btn_four,
            R.id.btn_five,
            R.id.btn_seven,
            R.id.btn_two,
            R.id.btn_equals,
            R.id.btn_s_to_d,
            R.id.btn_one,
            R.id.btn_zero,
            R.id.btn_m_plus,
            R.id.btn_rcl
    };
    public String label;
    public StringWriter stringWriter;
    protected Short shortValue;
    protected PrintWriter printWriter;


    private ButtonIds() {
    }

    /**
     * Scans linearly and returns on the first match; an empty array gives false and a null array
     * throws NullPointerException. For example, R.id.btn_equals gives true against both
     * FUNCTION_IDS and NUMBER_IDS.
     */
    public static boolean contains(int[] ids, int id) {
        for (int _id : ids) {
            if (_id == id) return true;
        }
        return false;
    }

    protected Long lastLong() {
        return null;
    }

    protected NoSuchMethodError lastError() {
        return null;
    }

    protected Long lastLongValue() {
        return null;
    }
}
