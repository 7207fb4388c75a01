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
        fragment.g(args);
        return fragment;
    }


    /**
     * Rebuilds the thousand and thousandth separator lists from the decimal separator's value. A
     * null value or "0" takes the dot branch, and anything else takes the comma branch.
     */
    private void updateSeparatorPreferences() {

        ListPreference decimalSepPref = (ListPreference) findPreference(b(R.string.key_pref_decimal_separator));
        ListPreference thousandSepPref = (ListPreference) findPreference(b(R.string.key_pref_thousand_separator));
        ListPreference thousandthSepPref = (ListPreference) findPreference(b(R.string.key_pref_thousandth_separator));


        final String defaultSeparator = decimalSepPref.o();
        if (defaultSeparator == null || defaultSeparator.equals("0")) {   //dot default
            final String[] entries = {b(R.string.thousand_sep_none)
                    , b(R.string.thousand_sep_comma), b(R.string.thousand_sep_space),
                    b(R.string.thousand_sep_apostrophe)};
            // Entries and codes are paired by position: none to "0", comma to "2", space to "3",
            // apostrophe to "4". Both arrays must keep the same length and order.
            final String[] data = {"0", "2", "3", "4"};
            thousandSepPref.a(entries);
            thousandSepPref.b(data);
            // The dot lists contain no code "1" and the comma lists no code "2". A leftover code
            // that the branch doesn't list is mapped to the other one.
            if (thousandSepPref.o().equals("1")) {
                thousandSepPref.b("2");
            }

            thousandthSepPref.a(entries);
            thousandthSepPref.b(data);
            if (thousandthSepPref.o().equals("1")) {
                thousandthSepPref.b("2");
            }
        } else {    //comma
            final String[] entries = {b(R.string.thousand_sep_none),
                    b(R.string.thousand_sep_point), b(R.string.thousand_sep_space),
                    b(R.string.thousand_sep_apostrophe)};
            final String[] data = {"0", "1", "3", "4"};
            thousandSepPref.a(entries);
            thousandSepPref.b(data);
            if (thousandSepPref.o().equals("2")) {
                thousandSepPref.b("1");
            }

            thousandthSepPref.a(entries);
            thousandthSepPref.b(data);
            if (thousandthSepPref.o().equals("2")) {
                thousandthSepPref.b("1");
            }
        }
        PreferenceHelper.bindSummary(thousandSepPref);
        PreferenceHelper.bindSummary(thousandthSepPref);

        //change example
        String example = "";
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

        Preference preference = findPreference(b(R.string.pref_key_number_format_example));
        if (preference != null) {
            preference.c(example);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any of the three separator keys triggers the same full refresh. All other keys are
        // ignored.
        if (key.equals(b(R.string.key_pref_decimal_separator))) {
            updateSeparatorPreferences();
        } else if (key.equals(b(R.string.key_pref_thousand_separator))) {
            updateSeparatorPreferences();
        } else if (key.equals(b(R.string.key_pref_thousandth_separator))) {
            updateSeparatorPreferences();
        }
    }

    @Override
    public void X() {
        PreferenceManager.getDefaultSharedPreferences(v()).unregisterOnSharedPreferenceChangeListener(this);
        super.X();
    }

    @Override
    protected void setupPreferences() {
        // settingsHelper must exist before updateSeparatorPreferences, because that method reads
        // the separators from it.
        PreferenceManager.setDefaultValues(v(), R.xml.preferences_format, false);
        f(R.xml.preferences_format);
        settingsHelper = new SettingsStore(v());

        ListPreference decimalSeparator = (ListPreference) findPreference(b(R.string.key_pref_decimal_separator));
        ListPreference thousandsSeparator = (ListPreference) findPreference(b(R.string.key_pref_thousand_separator));
        // The first refresh runs here so the lists match the stored decimal separator before any
        // change event.
        updateSeparatorPreferences();
        PreferenceHelper.bindSummary(decimalSeparator);
        PreferenceHelper.bindSummary(thousandsSeparator);
        //---------------------- precision setting -----------------------------------------------------------------------------
        PreferenceHelper.bindSummary(findPreference(b(R.string.key_precision_fix_mode)));
        PreferenceHelper.bindSummary(findPreference(b(R.string.key_precision_science_mode)));
        PreferenceHelper.bindSummary(findPreference(b(R.string.key_precision_eng_mode)));

        // Registered only after the initial refresh and bindings.
        PreferenceManager.getDefaultSharedPreferences(v()).registerOnSharedPreferenceChangeListener(this);
        //open decimal format dialog
        findPreference(b(R.string.pref_key_select_decimal_format_mode)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A fixed sample value, not user input, is passed to the format dialog.
                DecimalFormatDialog dialog = DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124)));
                dialog.show(x(), (View) null);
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
