package com.soltavik.common.preferences;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

/**
 * Shows a preference's value as its summary.
 */
public class PreferenceHelper {

    public static void bindSummary(Preference preference) {
        if (preference == null) return;
        bindSummary(preference, preference.getSharedPreferences() == null ? null
                : preference.getSharedPreferences().getAll().get(preference.getKey()));
    }

    public static void bindSummary(Preference preference, Object value) {
        if (preference == null) return;
        String text = value == null ? "" : value.toString();
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? list.getEntries()[index] : list.getEntry());
        } else {
            preference.setSummary(text);
        }
    }
}
