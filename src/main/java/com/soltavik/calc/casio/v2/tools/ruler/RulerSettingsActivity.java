package com.soltavik.calc.casio.v2.tools.ruler;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v14.preference.PreferenceFragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.MenuItem;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.MathContext;
import java.nio.BufferUnderflowException;

/**
 * Settings screen for the ruler tool; each bound preference shows its current value as its
 * summary.
 */
public class RulerSettingsActivity extends BaseActivity {

    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static Preference.OnPreferenceChangeListener sSummaryUpdater = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // value must be non-null here; bindPreferenceSummary passes "" when the key has no
            // stored value yet.
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // A negative index means the value matched no entry, and the summary is then set
                // to null instead of indexing out of range.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            // Returning true lets the new value be stored; returning false would reject the
            // change.
            return true;
        }
    };

    private InputStreamReader inputReader;
    private OutputStreamWriter outputWriter;

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     *
     * @see #sSummaryUpdater
     */
    private static void bindPreferenceSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sSummaryUpdater);

        // Trigger the listener immediately with the preference's
        // current value.
        sSummaryUpdater.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alittiic_q_yohzavpdiuyprlqqa_cmnawenfehjvvswpkewszcnj);

        // replace rather than add, so when onCreate runs again after recreation, a second fragment
        // is not stacked over the restored one.
        getFragmentManager().beginTransaction().replace(R.id.content, new SettingFragment()).commit();

        // Zero for both animations shows this screen without a transition.
        overridePendingTransition(0, 0);
    }

    public DataOutputStream getDataOutputStream() {
        return null;
    }

    /**
     * Marks this fragment's platform calls as API 11 code so lint does not flag them against a
     * lower minimum SDK.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingFragment extends PreferenceFragment {
        protected MathContext mathContext;
        private NumberFormatException numberFormatException;
        private Character character;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.prefercences_ruler);
            /*
             * Bind data
			 */
            RulerSettingsActivity.bindPreferenceSummary(findPreference((CharSequence) "pref_leftruler"));
            RulerSettingsActivity.bindPreferenceSummary(findPreference((CharSequence) "pref_rightruler"));
            RulerSettingsActivity.bindPreferenceSummary(findPreference((CharSequence) "pref_anglemeasure"));
        }

        public BufferUnderflowException getBufferUnderflowException() {
            return null;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    // Up starts a new instance of this same activity rather than finishing the
                    // current one.
                    Intent i_Home = new Intent(getActivity(), RulerSettingsActivity.class);
                    startActivity(i_Home);
                    return true;
                }
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
        }
    }
}
