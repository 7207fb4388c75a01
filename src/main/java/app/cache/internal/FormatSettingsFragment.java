/*
 * Number-format settings screen. setupPreferences writes the XML defaults, loads
 * preferences_format and creates a SettingsStore, then calls updateSeparatorPreferences before
 * binding summaries and registering as shared-preference listener. updateSeparatorPreferences
 * chooses the grouping-separator lists from the decimal separator, moves a clashing stored value
 * to the other mark, and writes a sample number into the example row. Changes to any of the three
 * separator keys rerun that method, and onDestroy unregisters the listener. Clicking the
 * decimal-format row opens DecimalFormatDialog on a fixed sample number.
 */
package app.cache.internal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.preferences.PreferenceHelper;

import java.io.ByteArrayInputStream;

import calc.token.NumberToken;
import app.dialog.DecimalFormatDialog;
import app.settings3.SettingsStore;

@SuppressWarnings("Convert2Lambda")
public class FormatSettingsFragment extends BaseSettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    public VerifyError verifyError;
    public SecurityException securityException;
    public IncompatibleClassChangeError classChangeError;
    private SettingsStore settingsHelper;
    private ByteArrayInputStream inputStream;

    public FormatSettingsFragment() {
    }

    public static FormatSettingsFragment getDataStream(

    ) {
        Bundle args = new Bundle();
        FormatSettingsFragment fragment = new FormatSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void updateSeparatorPreferences() {

        ListPreference decimalSepPref = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandSepPref = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference thousandthSepPref = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));


        // An unset decimal separator is treated like "0", the dot case.
        final String defaultSeparator = decimalSepPref.getValue();
        if (defaultSeparator == null || defaultSeparator.equals("0")) {   //dot default
            final String[] entries = {getString(R.string.thousand_sep_none)
                    , getString(R.string.thousand_sep_comma), getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)};
            // With the dot decimal, value "1" (point) is left out of both grouping lists, so
            // grouping cannot reuse the decimal mark.
            final String[] data = {"0", "2", "3", "4"};
            thousandSepPref.setEntries(entries);
            thousandSepPref.setEntryValues(data);
            if (thousandSepPref.getValue().equals("1")) {
                // A stored "1" is switched to "2" because "1" is no longer in the list. Once the
                // listener is registered, this write re-enters the method, and the second pass
                // finds no clash and stops.
                thousandSepPref.setValue("2");
            }

            thousandthSepPref.setEntries(entries);
            thousandthSepPref.setEntryValues(data);
            if (thousandthSepPref.getValue().equals("1")) {
                thousandthSepPref.setValue("2");
            }
        } else {    //comma
            final String[] entries = {getString(R.string.thousand_sep_none),
                    getString(R.string.thousand_sep_point), getString(R.string.thousand_sep_space),
                    getString(R.string.thousand_sep_apostrophe)};
            // With the comma decimal, value "2" (comma) is left out instead, and a stored "2"
            // moves to "1".
            final String[] data = {"0", "1", "3", "4"};
            thousandSepPref.setEntries(entries);
            thousandSepPref.setEntryValues(data);
            if (thousandSepPref.getValue().equals("2")) {
                thousandSepPref.setValue("1");
            }

            thousandthSepPref.setEntries(entries);
            thousandthSepPref.setEntryValues(data);
            if (thousandthSepPref.getValue().equals("2")) {
                thousandthSepPref.setValue("1");
            }
        }
        // Summaries are rebound after the lists change so the shown label comes from the new
        // entries.
        PreferenceHelper.bindSummary(thousandSepPref);
        PreferenceHelper.bindSummary(thousandthSepPref);

        //change example
        String example = "";
        // The sample is built from the stored settings. A ',' thousands separator, a '.' decimal
        // and no thousandth separator give "123,456,789.123456789". A null separator leaves the
        // digits unbroken.
        Character character = settingsHelper.getThousandSeparator();
        if (character != null) {
            example = example + "123" + character + "456" + character + "789";
        } else {
            example = example + "123456789";
        }
        example = example + settingsHelper.getDecimalSeparatorChar();
        character = settingsHelper.getThousandthSeparator();
        if (character != null) {
            example = example + "123" + character + "456" + character + "789";
        } else {
            example = example + "123456789";
        }

        Preference preference = findPreference(getString(R.string.pref_key_number_format_example));
        if (preference != null) {
            preference.setSummary(example);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys trigger a rebuild; every other key is ignored.
        if (getString(R.string.key_pref_decimal_separator).equals(key)) {
            updateSeparatorPreferences();
        } else if (getString(R.string.key_pref_thousand_separator).equals(key)) {
            updateSeparatorPreferences();
        } else if (getString(R.string.key_pref_thousandth_separator).equals(key)) {
            updateSeparatorPreferences();
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in setupPreferences, so no callback reaches a destroyed
        // fragment.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    protected void setupPreferences() {
        // With readAgain false, defaults are applied only once, so stored user choices are not
        // overwritten.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        // The store must exist before updateSeparatorPreferences, which reads the separators from
        // it.
        settingsHelper = new SettingsStore(getContext());

        ListPreference decimalSeparator = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference thousandsSeparator = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        updateSeparatorPreferences();
        PreferenceHelper.bindSummary(decimalSeparator);
        PreferenceHelper.bindSummary(thousandsSeparator);
        //---------------------- precision setting -----------------------------------------------------------------------------
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_precision_fix_mode)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_precision_science_mode)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_precision_eng_mode)));

        // Registration comes after the first update, so corrections made during setup do not
        // re-enter through the listener.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        //open decimal format dialog
        findPreference(getString(R.string.pref_key_select_decimal_format_mode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A fixed sample value gives the dialog digits on both sides of the decimal point
                // to preview, and the dialog is shown with no anchor view.
                DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124)));
                dialog.show(getActivity(), (View) null);
                return false;
            }
        });
    }

    protected Math getMath() {
        return null;
    }

    protected Comparable getComparable() {
        return null;
    }

}
