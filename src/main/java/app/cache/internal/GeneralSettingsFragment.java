/*
 * General display settings. setupPreferences creates the SettingsStore, applies and loads
 * preferences_display, and binds the language summary. setupPreferenceActions then wires the
 * translate, theme and font rows and hides the ads row for premium installs. The theme and font
 * rows start ThemeActivity and FontActivity through the host activity, so their results go to that
 * activity rather than this fragment. onResume reruns setupPreferenceActions, which replaces the
 * click listeners and refreshes both summaries from what is stored.
 */
package app.cache.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.widget.Toast;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.font.FontActivity;
import com.soltavik.calc.casio.v2.theme.ThemeActivity;
import com.soltavik.common.preferences.PreferenceHelper;
import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.utils.ToastUtil;

import java.io.IOException;

import app.settings3.SettingsStore;
import app.util2.ThemeManager;

@SuppressWarnings("ALL")
public class GeneralSettingsFragment extends BaseSettingsFragment {
    private SettingsStore settingsHelper;
    private Runtime runtime;

    public static GeneralSettingsFragment getDataStream() {
        Bundle args = new Bundle();
        GeneralSettingsFragment fragment = new GeneralSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void setupPreferenceActions() {
        //translate online
        Preference translate = findPreference(getString(R.string.key_help_translate));
        // Each row lookup is null-checked, so a row missing from the XML is simply skipped.
        if (translate != null) {
            translate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }
        //===================================================  themes =====================================
        //theme
        Preference themePreference = findPreference(getString(R.string.key_pref_change_theme));
        if (themePreference != null) {
            themePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent themeIntent = new Intent(activity, ThemeActivity.class);
                    // Started through the activity, so request code 1003 comes back to the
                    // activity's onActivityResult.
                    activity.startActivityForResult(themeIntent, 1003);
                    return false;
                }
            });

            // The summary is the label of the saved theme index in the theme list: saved index 2
            // shows the third theme's label.
            themePreference.setSummary(ThemeManager.getThemes(getContext()).get(ThemeManager.getSavedThemeIndex(getContext())).getLabel());
        }
        //=================================================== font ====================================
        //font
        Preference font = findPreference(getString(R.string.key_pref_change_font));
        if (font != null) {
            font.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FragmentActivity activity = getActivity();
                    Intent themeIntent = new Intent(activity, FontActivity.class);
                    activity.startActivityForResult(themeIntent, 1004);
                    return false;
                }
            });
            font.setSummary(settingsHelper.getFontName());
        }

        //================================================= advanced setting ================================
        PreferenceHelper.bindSummary(findPreference(getString(R.string.pref_key_screen_orientation)));

        //============================================= hidden advance setting ============================
        Preference showAd = findPreference(getString(R.string.key_pref_show_ads));
        if (showAd != null) {
            // The ads row is visible only on non-premium installs.
            showAd.setVisible(!ConnectivityCheck.isPremium(getContext()));
        }
    }

    private void openTranslationPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://translate.example/collaboration/project"));
            // When no app can view the link, startActivity throws. The catch below shows the
            // exception message as a long toast.
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void setupPreferences() {
        //init settings helper
        settingsHelper = new SettingsStore(getContext());
        // Defaults are written before the XML is loaded, and only on the first run, so stored
        // choices survive.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);
        //language
        PreferenceHelper.bindSummary(findPreference(getString(R.string.key_pref_language)));
        //preference actions
        setupPreferenceActions();

    }

    /** The theme and font pickers return here: their rows name what is stored now. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows the first onCreatePreferences, so on first display the actions are
        // wired twice.
        setupPreferenceActions();
    }

    protected IOException getIOException() {
        return null;
    }

    public Boolean getBooleanValue() {
        return null;
    }

}
