/*
 * Returns a context whose resources use the language saved under the language preference key, or
 * the given context when none is saved.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.soltavik.calc.casio.v2.R;

import java.util.Locale;

/**
 * Wraps a context in the language chosen in the settings.
 */
public class ThemeContextHelper {

    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.key_pref_language), "");
        // An unset or empty preference keeps the system language.
        if (language == null || language.isEmpty()) return context;
        Locale locale = Locale.forLanguageTag(language);
        // Changes a copy, so the given context's configuration is left as it is.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
