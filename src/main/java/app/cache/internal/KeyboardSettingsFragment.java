/*
 * Keyboard settings screen. setupPreferences writes the XML defaults, loads preferences_keyboard,
 * binds summaries for the division sign and keyboard style, and runs bindListPreference on the
 * five simple-keyboard button rows. bindListPreference installs a listener that shows the selected
 * entry's label as the summary. It also converts each entry label from HTML and fires the listener
 * once with the stored value, so the summary is right as soon as the screen opens.
 */
package app.cache.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.preferences.PreferenceHelper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;

import app.util2.HtmlCompat;

public class KeyboardSettingsFragment extends BaseSettingsFragment {

    private ExceptionInInitializerError initializerError;

    public static KeyboardSettingsFragment getDataStream(
    ) {
        Bundle args = new Bundle();
        KeyboardSettingsFragment fragment = new KeyboardSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BigDecimal getBigDecimal() {
        return null;
    }

    private void bindListPreference(final Preference preference) {
        // A row absent from the XML is skipped without error.
        if (preference == null) {
            return;
        }
        try {
            Preference.OnPreferenceChangeListener listener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Update the summary based on the selection.
                    String stringValue = newValue.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    // findIndexOfValue returns -1 for a value not in the list, for example the ""
                    // fallback below, and the summary is then cleared to null.
                    int index = listPreference.findIndexOfValue(stringValue);
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                    return true;
                }
            };
            // Set the change listener and fire for existing value
            preference.setOnPreferenceChangeListener(listener);
            try {
                CharSequence[] entries = ((ListPreference) preference).getEntries();
                // Labels are converted in place and set back, so the list shows formatted text
                // instead of raw markup.
                for (int i = 0, entriesLength = entries.length; i < entriesLength; i++) {
                    CharSequence entry = entries[i];
                    entries[i] = HtmlCompat.fromHtml(entry);
                }
                ((ListPreference) preference).setEntries(entries);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(preference.getContext());
                // Setting a listener does not invoke it, so it is called once by hand with the
                // stored value, or "" when nothing is stored. A failure here is printed, and the
                // listener stays installed.
                listener.onPreferenceChange(preference, sharedPreferences.getString(preference.getKey(), ""));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void setupPreferences() {
        // Defaults are written before loading, so the manual summary pass finds a stored value for
        // each button row.
        PreferenceManager.setDefaultValues(getContext(),
                R.xml.preferences_keyboard, false);
        addPreferencesFromResource(R.xml.preferences_keyboard);

        //summary
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_division_sign)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_keyboard_style)));

        //========================= simple keyboard settings ======================================
        Preference preference = findPreference(getString(R.string.pref_key_simple_keyboard_fact_button));
        bindListPreference(preference);
        preference = findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button));
        bindListPreference(preference);
        preference = findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button));
        bindListPreference(preference);
        preference = findPreference(getString(R.string.pref_key_simple_keyboard_mc_button));
        bindListPreference(preference);
        preference = findPreference(getString(R.string.pref_key_simple_keyboard_mr_button));
        bindListPreference(preference);
    }

    public OutputStream getOutputStream() {
        return null;
    }

    protected String getStringValue() {
        return null;
    }

    public PrintStream getPrintStream() {
        return null;
    }

}
