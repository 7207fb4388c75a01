/*
 * Static helpers for the default SharedPreferences of a Context and for long Toast messages, plus
 * one formatter that wraps text in a category's bracket marks. Each preference method fetches the
 * default preferences again. Writes go through an Editor with apply, which saves the change
 * asynchronously. When a key is missing, the readers return null, false, 0 or a default the caller
 * passes in.
 */
package app.unit.sort;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.model.Category;

import java.io.ByteArrayInputStream;

/**
 * Utility class for SharedPreferences operations and Toast messages.
 *
 * <p>Provides static methods for string, boolean and long preference values
 * and for showing Toast messages.</p>
 *
 */
public final class PreferenceUtils {

    public Class targetClass;
    private ByteArrayInputStream cacheStream;

    /**
     * Returns "" for null, blank or "?" text. Otherwise it adds a leading space and the marks, so
     * "kg" becomes " (kg)". category is read only when the text passes this check.
     */
    public static String wrapInParentheses(Category category, String text) {
        if (StringUtils.isBlank(text) || "?".equals(text)) {
            return "";
        }
        return " " + category.getOpeningMark() + text + category.getClosingMark();
    }

    /**
     * Does nothing when context is null. showToast has no such check.
     */
    public static void showToastResource(Context context, int resId) {
        if (context != null) {
            String text = context.getResources().getString(resId);
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns null when the key is missing. If the key holds a value of another type, getString
     * throws ClassCastException.
     */
    public static String getStringPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, null);
    }

    public static String getStringPrefOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns 0 for a missing key, so a stored 0 and an absent key cannot be told apart.
     */
    public static long getLongPref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong(key, 0);
    }

    /**
     * Has the same effect as putStringPref.
     */
    public static void storeStringPref(Context context, String key, String value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Shorthand for getBooleanPref with the default false.
     */
    public static boolean isPrefEnabled(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(key, false);
    }

    /**
     * Removing a key that does not exist has no effect. The removal is written asynchronously by
     * apply.
     */
    public static void removePref(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().remove(key).apply();
    }
}
