/*
 * Mirrors a preference's value in its summary: the one-argument bindSummary installs a change
 * listener that rerenders on every change and also renders the stored value once, while the
 * two-argument form turns a value into summary text.
 */
package com.soltavik.common.preferences;

import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;

/**
 * Shows a preference's value as its summary.
 */
public class PreferenceHelper {

    /** The summary follows the value as the user changes it (a listener set later takes over). */
    public static void bindSummary(Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                bindSummary(preference, newValue);
                // Returning true lets the new value be stored.
                return true;
            }
        });
        bindSummary(preference, preference.getSharedPreferences() == null ? null
                : preference.getSharedPreferences().getAll().get(preference.getKey()));
    }

    public static void bindSummary(Preference preference, Object value) {
        if (preference == null) return;
        String text = value == null ? "" : value.toString();
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            // A value absent from the entry values gives index -1 and falls back to getEntry(),
            // the label of the value currently stored.
            preference.setSummary(index >= 0 ? list.getEntries()[index] : list.getEntry());
        } else {
            preference.setSummary(text);
        }
    }
}
