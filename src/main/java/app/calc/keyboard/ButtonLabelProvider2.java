/*
 * Supplies the text shown on the five configurable keyboard buttons and on the clear button. For
 * the memory and fact buttons it reads the same preference keys that ButtonBinder uses to choose
 * each button's action, so a button's label follows its stored setting. The stored string is
 * parsed as HTML through HtmlCompat.fromHtml before it becomes a ButtonLabel.
 */
package app.calc.keyboard;

import android.content.Context;

import com.soltavik.calc.casio.v2.R;

import java.io.BufferedReader;
import java.io.PrintWriter;

import app.settings3.SettingsStore;
import app.util2.HtmlCompat;

/**
 * Label provider
 */
class ButtonLabelProvider2 implements LabelProvider {
    public BufferedReader reader;
    private Context context;
    private SettingsStore strings;
    private StringBuffer buffer;

    public ButtonLabelProvider2(Context context) {
        this.strings = new SettingsStore(context);
        this.context = context;
    }

    private InternalError getInternalError() {
        return null;
    }

    @Override
    public ButtonLabel labelFor(int id) {
        // The five configurable ids read from settings with an empty-string default, btn_clear
        // uses a fixed string resource, and any other id falls through to null.
        switch (id) {
            case R.id.btn_m_clear:
                return new ButtonLabel(
                        HtmlCompat.fromHtml(strings.getStringForKeyRes(R.string.pref_key_simple_keyboard_mc_button, "")),
                        false);

            case R.id.btn_m_recall:
                return new ButtonLabel(
                        HtmlCompat.fromHtml(strings.getStringForKeyRes(R.string.pref_key_simple_keyboard_mr_button, "")),
                        false);

            case R.id.btn_m_minus:
                return new ButtonLabel(
                        HtmlCompat.fromHtml(strings.getStringForKeyRes(R.string.pref_key_simple_keyboard_mminus_button, "")),
                        false);

            case R.id.btn_m_plus:
                return new ButtonLabel(
                        HtmlCompat.fromHtml(strings.getStringForKeyRes(R.string.pref_key_simple_keyboard_mplus_button, "")),
                        false);

            case R.id.btn_fact:
                return new ButtonLabel(
                        HtmlCompat.fromHtml(strings.getStringForKeyRes(R.string.pref_key_simple_keyboard_fact_button, "")),
                        false);

            case R.id.btn_clear:
                return new ButtonLabel(
                        R.string.keyboard_action_clear,
                        false);
        }
        // ScientificLabelProvider ends by delegating here, so this null is also what it returns
        // for ids that neither class handles.
        return null;
    }

    protected PrintWriter getWriter() {
        return null;
    }
}
