/*
 * Builds a lazily cached, process-wide theme list and uses it to turn a saved theme name into a
 * style id. That id is either applied to a context or used to build a themed LayoutInflater.
 * loadThemes must run before the list is read, and each public method that reads the list calls it
 * first, directly or through indexOfTheme. The chosen name is stored through KeyedCodec under one
 * preferences file and key. List positions below FREE_THEME_COUNT are free, and later ones resolve
 * only when the premium check passes.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.util.KeyedCodec;
import com.soltavik.calc.casio.v2.R;

import java.io.FileNotFoundException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;

public class ThemeManager {
    /**
     * The same constant serves as both the preference key and the key handed to KeyedCodec, so
     * changing it stops earlier saved values from being found.
     */
    private static final String
            PREFS_NAME = "ThemeHelper",
            PREF_KEY_THEME = "zzaazzzasdasdasdasdasd";
    public static final int FREE_THEME_COUNT = 3;
    /**
     * Null until the first loadThemes call and then kept for the life of the process. Index 0
     * always holds the default theme.
     */
    private static ArrayList<ThemeOption> themes;
    public Math unusedMath;
    private FileNotFoundException unusedError;

    private Double getDoublePlaceholder() {
        return null;
    }


    /**
     * Returns a style resource, not a list index. Themes past FREE_THEME_COUNT are matched only
     * while the user is premium. With no match, the first theme's style is returned. A null
     * key throws.
     */
    public static int indexOfTheme(String key, Context context) {
        loadThemes(context);
        // Despite its name, this holds the result of the premium check, not the network state.
        boolean networkAvailable = ConnectivityCheck.isPremium(context);
        // Example with FREE_THEME_COUNT 3 and no premium: the loop stops after i = 2, so a saved
        // label at position 5 falls through to the style at index 0.
        for (int i = 0; i < themes.size() && ((i < FREE_THEME_COUNT) || networkAvailable); i++) {
            ThemeOption theme = themes.get(i);

            if (key.equalsIgnoreCase(theme.getLabel())) {
                return theme.getStyleRes();
            }
        }
        return themes.get(0).getStyleRes();

    }

    public static ArrayList<ThemeOption> getThemes(Context context) {
        loadThemes(context);
        return themes;
    }

    /**
     * Takes a position from getThemes or getSavedThemeIndex, so positions 0 (the default) through
     * 2 are free.
     */
    public static boolean isPremium(int position) {
        return position >= FREE_THEME_COUNT;
    }

    /**
     * Unlike indexOfTheme, this returns a list position and ignores premium status. An unmatched
     * or null saved name gives 0, the default entry.
     */
    public static int getSavedThemeIndex(Context context) {
        loadThemes(context);
        String themeName = getSavedThemeName(context);

        for (int i = 0; i < themes.size(); i++) {
            String key = themes.get(i).getLabel();
            if (key.equalsIgnoreCase(themeName)) {
                return i;
            }
        }
        return 0;
    }

    private BufferUnderflowException getBufferPlaceholder() {
        return null;
    }

    public static void saveTheme(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously, but a read right afterwards in the same process
        // already sees the new value.
        sharedPreferences.edit().putString(PREF_KEY_THEME, KeyedCodec.encode(name, PREF_KEY_THEME)).apply();
    }

    public static String getSavedThemeName(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With nothing saved, the empty default is decoded, and callers fall back to the first
        // theme when the result matches no label.
        return KeyedCodec.decode(sharedPreferences.getString(PREF_KEY_THEME, ""), PREF_KEY_THEME);
    }

    public static LayoutInflater createInflater(Context context, int theme) {
        // Wrapping the context lets views inflated here resolve attributes from the given style
        // without changing the context's own theme.
        return LayoutInflater.from(new ContextThemeWrapper(context, theme));
    }

    public static LayoutInflater getThemedInflater(Context context) {
        String themeName = getSavedThemeName(context);
        int themeRes = indexOfTheme(themeName, context);
        return createInflater(context, themeRes);
    }

    private static int getDefaultThemeRes(Context context) {
        // This fallback is kept when the first element of default_theme is not a resource id.
        int defaultTheme = R.style.ThemeShadesOfGrey;
        TypedArray array = context.getResources().obtainTypedArray(R.array.default_theme);
        defaultTheme = array.getResourceId(0, defaultTheme);
        // recycle returns the TypedArray to the shared pool, so the array must not be touched
        // after this.
        array.recycle();
        return defaultTheme;
    }

    private static void loadThemes(Context context) {
        if (themes != null) return;
        themes = new ArrayList<>();
        AppTheme[] values = AppTheme.values();
        final int defaultRes = getDefaultThemeRes(context);
        boolean contains = false;
        for (AppTheme value : values) {
            // Example: if default_theme names ThemeOrange, that constant moves to index 0 and the
            // rest keep declaration order, so ThemeSolidBlack ends up at index 1.
            if (value.getStyleRes() == defaultRes) {
                themes.add(0, value);
                contains = true;
            } else {
                themes.add(value);
            }
        }
        // If no constant matches the default style, a synthetic "Default" entry takes index 0.
        // This pushes every enum theme one place later and changes which ones fall inside the free
        // count.
        if (!contains) {
            final String name = "Default";
            themes.add(0, new ThemeOption() {

                @Override
                public String getLabel() {
                    return name;
                }

                @Override
                public int getStyleRes() {
                    return defaultRes;
                }
            });
        }
    }

    public StringBuilder getBuilderPlaceholder() {
        return null;
    }

    public Runnable getRunnablePlaceholder() {
        return null;
    }

    public static void applyTheme(Context activity) {
        loadThemes(activity);
        String themeName = getSavedThemeName(activity);
        int themeRes = indexOfTheme(themeName, activity);
        // setTheme only affects views inflated after it, so the activity must call this before
        // setting its content view.
        activity.setTheme(themeRes);
    }
}
