/*
 * Base for the settings screens. The preference library calls onCreatePreferences, which runs the
 * subclass's setupPreferences to load and wire its rows, then walks the resulting preference tree
 * and tints every icon with the theme's primary text colour. addPreferencesFromResource is
 * redirected to setPreferencesFromResource with a null root key, so a subclass's call installs the
 * whole XML as the screen.
 */
package app.cache.internal;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;

import com.soltavik.common.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;

@SuppressWarnings("Convert2Lambda")
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {

    protected abstract void setupPreferences();

    /**
     * Both arguments are ignored, and unlike onCreatePreferences this path skips icon tinting.
     */
    public void initPreferences(Bundle bundle, String rootKey) {
        setupPreferences();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setupPreferences();
        // Tinting must follow setupPreferences, since the preference screen exists only after a
        // subclass has loaded its XML.
        tintPreferenceIcons((PreferenceGroup) getPreferenceScreen());
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        setPreferencesFromResource(preferencesResId, (String) null);
    }

    private void tintPreferenceIcons(PreferenceGroup preferenceGroup) {
        for (int i = 0; i < preferenceGroup.getPreferenceCount(); i++) {
            Preference preference = preferenceGroup.getPreference(i);
            Drawable icon = preference.getIcon();
            //tint icon
            if (icon != null) {
                int textColorPrimary = ToastUtil.getColorFromAttr(getContext(), android.R.attr.textColorPrimary);
                DrawableCompat.setTint(icon, textColorPrimary);
            }
            //for each
            if (preference instanceof PreferenceGroup) {
                // Nested groups are descended, so icons at any depth get tinted, including a
                // group's own icon.
                tintPreferenceIcons((PreferenceGroup) preference);
            }
        }
    }

    private DataInputStream getDataInputStream() {
        return null;
    }

    protected BufferedReader getBufferedReader() {
        return null;
    }

    protected StringBuffer getStringBuffer() {
        return null;
    }

    public Runtime getRuntime() {
        return null;
    }
}
