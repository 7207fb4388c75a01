/*
 * Math settings screen: loads preferences_math and binds summaries for the angle unit, fraction,
 * complex-output, bit-size and percent-calculation rows through PreferenceHelper. It adds no
 * change or click listeners.
 */
package app.cache.internal;

import android.os.Bundle;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.preferences.PreferenceHelper;

import java.io.CharArrayWriter;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;

public class MathSettingsFragment extends BaseSettingsFragment {

    public static MathSettingsFragment getDataStream(
    ) {
        // Creates the fragment with an empty arguments bundle, as the other settings factories do.
        Bundle args = new Bundle();
        MathSettingsFragment fragment = new MathSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupPreferences() {
        // Unlike the general, format and keyboard screens, this one writes no XML defaults before
        // loading.
        addPreferencesFromResource(R.xml.preferences_math);

        //summary
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_angle_unit)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_fraction)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_def_output_complex)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_bit_size)));
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_percent_calculate_type)));
    }

    public CharArrayWriter getCharArrayWriter() {
        return null;
    }

    public MappedByteBuffer getMappedByteBuffer() {
        return null;
    }

    public UnknownError getUnknownError() {
        return null;
    }

    public StringWriter getStringWriter() {
        return null;
    }
}
