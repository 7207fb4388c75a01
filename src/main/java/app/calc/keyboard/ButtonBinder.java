/*
 * Turns a keyboard button id into a ButtonDescriptor whose click action comes from a user setting
 * rather than from the layout. The constructor maps each of five button ids to the resource id of
 * a preference key. buttonFor looks up that key, reads the stored function name through
 * SettingsStore, and hands it to createFunctionButton. That method compares the name against
 * localized function names and builds a descriptor whose ViewBinder calls the matching
 * KeyboardController action. The controller is fetched from the host through getCalc each time a
 * binder runs, so descriptors hold no controller reference of their own.
 */
package app.calc.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.soltavik.calc.casio.v2.R;

import java.io.FilterOutputStream;
import java.util.HashMap;

import app.core.CalcHost;
import app.core.KeyboardController;
import app.keyboard.button.ButtonDescriptor;
import app.keyboard.button.ButtonMode;
import app.settings3.SettingsStore;
import app.util3.ViewBinder;

/**
 * Button binder
 */
public class ButtonBinder {
    private Byte tag;
    private CalcHost owner;
    /**
     * Maps a view id such as R.id.btn_m_plus to the string resource id of the preference key that
     * stores which function that button runs; ids absent from this map get no descriptor from
     * buttonFor.
     */
    private HashMap<Integer, Integer> labelIds;
    private Context context;
    private SettingsStore strings;

    @SuppressLint("UseSparseArrays")
    ButtonBinder(CalcHost owner) {
        this.owner = owner;
        // Both helpers are built from the host's context: strings reads the per-button
        // preferences, while context resolves the localized function names those preferences are
        // compared against.
        this.strings = new SettingsStore(owner.getContext());
        this.context = owner.getContext();
        labelIds = new HashMap<Integer, Integer>();

        // Only five ids are registered, the fact button here and the four memory buttons below;
        // any other id passed to buttonFor returns null unless a subclass overrides it.
        labelIds.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);

        labelIds.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        labelIds.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        labelIds.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        labelIds.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);

    }

    /**
     * Compares the stored name against each localized name in turn with String.equals, so matching
     * is exact and case-sensitive and the first match wins; a name matching none of the fifteen
     * branches returns null. For example, a stored value equal to
     * getString(R.string.keyboard_function_cos) yields a descriptor whose binder calls insertCos
     * and returns false.
     */
    private ButtonDescriptor createFunctionButton(String function) {
        if (function.equals(context.getString(R.string.keyboard_function_prime_factor))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                // bind just forwards to isEnabled, which performs the controller action, and the
                // Boolean that isEnabled returns becomes bind's result.
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    // The prime-factor, memory, ln and log10 branches pass the controller's own
                    // Boolean result straight through.
                    return getCalc().primeFactor();
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_m_plus))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().memoryPlus();
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_m_minus))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().memoryMinus();
                }
            });


        } else if (function.equals(context.getString(R.string.keyboard_m_clear))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().memoryClear();
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_m_recall))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().memoryRecall();
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_sin))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    // The eight trigonometric branches call the controller and then return false
                    // regardless of what the call did.
                    getCalc().insertSin();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_arcsin))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertArcsin();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_cos))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertCos();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_arccos))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertArccos();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_tan))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertTan();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_arctan))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertArctan();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_cot))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertCot();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_arccot))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    getCalc().insertArccot();
                    return false;
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_ln))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().insertLn();
                }
            });

        } else if (function.equals(context.getString(R.string.keyboard_function_log10))) {
            return new ButtonDescriptor(ButtonMode.NORMAL, new ViewBinder() {
                @Override
                public Object bind(Object data, View view) {
                    return isEnabled(data, view);
                }

                public Boolean isEnabled(Object data, View view) {
                    return getCalc().insertLog10();
                }
            });
        }
        // Reached when function equals none of the localized names above.
        return null;
    }

    /**
     * Resolves the controller from the host on every call, so a binder created early still reaches
     * whatever controller the host returns at the time bind runs.
     */
    protected KeyboardController getCalc() {
        return owner.getController();
    }

    /**
     * Chains two lookups: the view id gives a preference key resource, SettingsStore gives the
     * stored function name with an empty-string default, and createFunctionButton turns that name
     * into a descriptor. An unregistered id returns null without reading settings.
     */
    public ButtonDescriptor buttonFor(int id) {
        Integer function = labelIds.get(id);

        if (function != null) {
            return createFunctionButton(strings.getStringForKeyRes(function, ""));
        }
        return null;
    }

    protected FilterOutputStream getOutputStream() {
        return null;
    }
}
