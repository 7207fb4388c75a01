package app.cache.internal;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;
import com.soltavik.common.preferences.PreferenceHelper;

import java.io.FileDescriptor;

public class UnitSettingsFragment extends BaseSettingsFragment {

    private ArithmeticException arithmeticException;

    /**
     * Make a preference enabled or disabled
     *
     * @param preference The preference to transform
     * @param disabled   if the preference should be disabled
     */
    static void setPreferenceEnabled(Preference preference, boolean disabled) {
        // A null preference is a no-op.
        if (preference != null) {

            preference.setEnabled(!disabled);
        }
    }

    public static UnitSettingsFragment getDataStream(
    ) {
        Bundle args = new Bundle();
        UnitSettingsFragment fragment = new UnitSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private NoSuchMethodError getNoSuchMethodError() {
        return null;
    }

    @Override
    protected void setupPreferences() {
        addPreferencesFromResource(R.xml.preferences_unit);

        //summary
        PreferenceHelper.bindSummary(findPreference("pref_categorySorting"));
        PreferenceHelper.bindSummary(findPreference("pref_unitSorting"));
        PreferenceHelper.bindSummary(findPreference("pref_currencyRefreshInterval"));
        // the layout's summary stays; a tap refreshes the rates as the converter's menu does
        findPreference("pref_updateCurrencies").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ConverterActivity.refreshRates(getActivity());
                return true;
            }
        });
        // the refresh interval follows the auto-update box through its dependency (preferences_unit)
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }
}
