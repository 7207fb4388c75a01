/*
 * Maps each keyboard button's view id to the ButtonLabel it shows in the bit calculator. Many ids
 * named after scientific keys are reused for bitwise operators, the keyboard_base_* selectors and
 * the keyboard_variable_a to _f labels. Digits one to four carry literal word-size captions on
 * shift, matching the bit-size binders in KeyboardLayout. Keys with only a main label get null
 * shift and alpha labels. The two keyboard-switch ids yield null, and any other unlisted id yields
 * a label of three empty strings.
 */
package app.calc.keyboard;

import com.soltavik.calc.casio.v2.R;

import java.math.BigInteger;

class ButtonLabelProvider implements LabelProvider {
    public InternalError internalError;

    private IllegalStateException stateError() {
        return null;
    }

    private BigInteger value() {
        return null;
    }

    @Override
    public ButtonLabel labelFor(int id) {
        switch (id) {
            // A single int id boxes into the Integer constructor, so zero has no shift or alpha
            // caption.
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            // The shift caption here is literal text rather than a resource id. KeyboardLayout
            // binds digit one's SHIFT mode to the 8-bit width, and two, three and four follow with
            // 16, 32 and 64.
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit");
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit");
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit");
            case R.id.btn_four:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit");
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);

            // Fall-through gives both shift keys the same label object type and caption; the same
            // holds for the two alpha keys below.
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);

            // The null shift slot leaves the decimal separator with no shift caption while still
            // giving it an alpha caption.
            case R.id.btn_decimal_separator:
                return new ButtonLabel(
                        R.string.keyboard_decimal_separator,
                        null,
                        R.string.keyboard_function_random_int);

            // From here the ids no longer match their captions: btn_calc and btn_defined_integrate
            // show AND/NAND and OR/NOR as main/shift pairs.
            case R.id.btn_calc:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_and,
                        R.string.keyboard_bit_operator_nand);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_or,
                        R.string.keyboard_bit_operator_nor);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);

            // The four arithmetic keys skip shift and put gcd, lcm, ceiling and floor on alpha.
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, null,
                        R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                return new ButtonLabel(R.string.keyboard_operator_divide, null,
                        R.string.keyboard_function_lcm);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, null,
                        R.string.keyboard_function_ceiling);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, null,
                        R.string.keyboard_function_floor);

            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);

            case R.id.btn_frac:
                // x^y here (the HEX key takes the power key's place); the key shows text only
                return new ButtonLabel(
                        R.string.keyboard_function_power,
                        R.string.keyboard_function_square,
                        R.string.keyboard_function_cube);
            // XOR, the right shifts and the left shift reuse the reciprocal, M+ and S-to-D key
            // ids.
            case R.id.btn_reciprocal:
                return new ButtonLabel(R.string.keyboard_bit_operator_xor,
                        R.string.keyboard_bit_operator_xnor);
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_operator_shift_right,
                        R.string.keyboard_operator_ushift_right);
            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_operator_shift_left);

            // The trigonometric, hyp, negate and degree ids show keyboard_variable_* captions. hyp
            // adds abs on shift, and power and square show the hex and decimal base captions.
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_variable_c,
                        R.string.keyboard_function_abs);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);
            // The main label is a drawable id, not a string id. Both are stored as Integer, so the
            // label alone does not say which resource type it is. KeyboardLayout binds NORMAL to
            // square root and SHIFT to cube root on this key.
            case R.id.btn_sqrt:
                return new ButtonLabel(
                        R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        R.string.keyboard_function_surd);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);


            // The cursor keys show drawable icons only, with no shift or alpha captions.
            case R.id.btn_up:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_up_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_down:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_down_black_24dp);
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);

            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);

            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);

            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);

            case R.id.btn_fact:
                // The bit menu (OverflowMenu): AND, OR, XOR, NOT, shifts, rotations.
                return new ButtonLabel(R.string.modesa_logic);

            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);

            // The close-parenthesis key puts the term separator on shift, so multi-argument
            // functions such as gcd and lcm can be typed.
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses);
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator);
            case R.id.btn_premium_keyboard:
            case R.id.btn_default_keyboard:
                // These keys do here what their layout captions say: no label replaces them.
                return null;
            // Unlisted ids get a non-null, enabled label with empty main, shift and alpha text, so
            // callers only see null for the two keyboard-switch ids above.
            default:
                return new ButtonLabel("", "", "");
        }
    }

    public NoSuchMethodError methodError() {
        return null;
    }

}
