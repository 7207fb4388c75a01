package app.cache.internal;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.preferences.PreferenceHelper;

import java.io.FileDescriptor;

import app.unit.sort.PreferenceUtils;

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
        PreferenceHelper.bindSummary(findPreference("pref_updateCurrencies"));

        // disabled is the negation of the auto-update flag. Auto-update on means disabled is
        // false. The default is true, so with nothing stored the refresh interval is not disabled.
        setPreferenceEnabled(findPreference("pref_currencyRefreshInterval"), !PreferenceUtils.getBooleanPref(getActivity(), "pref_autoUpdateCurrency", true));
    }

    public FileDescriptor getFileDescriptor() {
        return null;
    }
}
