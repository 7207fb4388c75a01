/*
 * Reads and writes calculator settings in the app's default SharedPreferences, serving
 * AppSettings, NumberFormatSettings and TokenSerializer. Getters resolve a key from a string
 * resource and read it through helpers that return the default when the stored value has another
 * type; numbers kept as text are parsed by getIntPref. Writes go either through the one editor
 * created in the constructor or through a fresh editor per call, and each applies its change. A
 * font name is kept encoded under STATE_KEY by saveState and decoded by getFontName;
 * ConnectivityCheck.isPremium limits which sound paths and fonts are returned.
 */
package app.settings3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;
import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.common.util.KeyedCodec;

import app.matrix2.ExprList;
import serial.TokenSerializer;
import math.config.AngleMode;
import math.config.AngleUnit;
import math.config.EvaluateConfig;
import app.calc.format.DisplayFormat;
import calc.ops.OperatorTable;
import app.util2.TypefaceLoader;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore implements TokenSerializer, AppSettings, NumberFormatSettings {
    /**
     * Fallback for every precision getter when the value is missing or unreadable; setPrecision
     * also caps stored precision at 10.
     */
    public static final int DEFAULT_PRECISION = 10;
    /**
     * Display font bounds in sp: getDisplayFontSize converts them to pixels before clamping, while
     * getDisplayFontSizeScaled clamps in sp.
     */
    public static final int MIN_FONT_SIZE = 15;
    public static final int MAX_FONT_SIZE = 100;
    /**
     * Bounds for the key font scale; getFontScale clamps with the same values written as literals.
     */
    public static final float MIN_FONT_SCALE = 0.3f;
    public static final float MAX_FONT_SCALE = 3;
    /**
     * Returned by getFontScale, before clamping, when no key font scale is stored.
     */
    private static final float DEFAULT_FONT_SCALE = 1;
    private static final String PREFS_NAME = "CalculatorSetting";
    /**
     * Serves both as the preference key holding the encoded font name and as the key handed to
     * KeyedCodec for encoding and decoding it.
     */
    private static final String STATE_KEY = "fasdasdasdasdasdajsdhada";
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Shared by setKeyFontSize, setDisplayFontSize, setFractionMode, setFormatType,
     * setUseDefaultKeyboardSize and saveState, each of which calls apply after its put; getEditor
     * hands the same instance out.
     */
    private final SharedPreferences.Editor editor;

    /**
     * The editor is opened here and left open for later setters, which is what the suppressed lint
     * check reports.
     */
    @SuppressLint("CommitPrefEdits")
    public SettingsStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = prefs.edit();
    }

    /**
     * Plain factory equivalent to the constructor; every call builds a new store and a new editor.
     */
    public static SettingsStore create(Context context) {
        return new SettingsStore(context);
    }

    public static void resetDefaults(Context context, boolean reset) {
        // A reset clears every stored value before the XML defaults are read again.
        if (reset) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            defaultSharedPreferences.edit().clear().apply();
        }
        // Each file has its own try. A ClassCastException, thrown when a stored value's type
        // differs from what a preference declares, skips only that file. Each file is read
        // (readAgain true): the framework keeps one "defaults set" flag for all files, so false
        // would let only the first file in. Values already stored are kept.
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_display, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.uasutgiizuzzfqawkcohcqfgccpcfmiytdxcxzmxsnjdkhgmmgdmy, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.pornsrlzkttsipgqbhbtxcnyyk_vqqcrwrygboaywasupfkpvqpmw, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.preferences_format, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.rwdwedkseaspxpjdqwlczpgl__ridbfdwkcsdozfsayojstaljoii, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.prefercences_ruler, true);
        } catch (ClassCastException ignore) {
        }
        try {
            PreferenceManager.setDefaultValues(context, R.xml.tjmaznwiccsqz_svjnivdvqoxvwhhyzorqtpqkt_jobjvrfupaxtn,
                    true);
        } catch (ClassCastException ignore) {
        }
    }

    /**
     * Pixel size from a dimension resource, truncated to int by getDisplayFontSize and
     * getDisplayFontSizeScaled and used as the font-size default.
     */
    private float defaultTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    /**
     * Accepts an int stored either as an int or as text. A String value makes getInt throw
     * ClassCastException, so "7" is then parsed to 7; text such as "abc", a boolean or any other
     * failure yields def.
     */
    private int getIntPref(String id, int def) {
        try {
            return prefs.getInt(id, def);
        } catch (Exception ignore) {
        }
        try {
            return Integer.parseInt(prefs.getString(id, String.valueOf(def)));
        } catch (Exception ignored) {
        }
        return def;
    }

    private String getStringRes(int id) {
        return context.getString(id);
    }

    /**
     * Point and comma give the same result: ',' when isDecimalPoint() is true, '.' otherwise. This
     * is the opposite of getDecimalSeparatorChar, so the two separators differ. The "none" value
     * and any unknown text, including the empty default callers pass, give null.
     */
    private Character toThousandSeparator(String value) {
        if (value.equals(getStringRes(R.string.value_thousand_sep_none))) return null;
        if (value.equals(getStringRes(R.string.value_thousand_sep_point)) || value.equals(
                getStringRes(R.string.value_thousand_sep_comma))) {
            return isDecimalPoint() ? ',' : '.';
        }
        if (value.equals(getStringRes(R.string.value_thousand_sep_space))) return ' ';
        if (value.equals(getStringRes(R.string.value_thousand_sep_apostrophe))) return '\'';
        return null;
    }

    /**
     * The boolean getters below read through getBoolPref, so a value stored under another type
     * gives the stated default instead of throwing.
     */
    public boolean isScreenOn() {
        return getBoolPref(getStringRes(R.string.key_screen_on), true);
    }

    public boolean isPlaySoundOn() {
        return getBoolPref(getStringRes(R.string.key_play_sound), true);
    }

    @Override
    public boolean isInstantResult() {
        return getBoolPref(getStringRes(R.string.key_instant_result), true);
    }

    @Override
    public boolean isKeyboardScroll() {
        return getBoolPref(getStringRes(R.string.key_keyboard_scroll), true);
    }

    @Override
    public boolean isPageScroll() {
        return getBoolPref(getStringRes(R.string.key_page_scroll), true);
    }

    /**
     * A stored path other than the default, compared case-insensitively, is returned only when
     * ConnectivityCheck.isPremium is true; otherwise the default path is used even though the
     * stored one is kept.
     */
    public String getSoundPath() {
        String key_sound_path = getStringRes(R.string.key_sound_path);
        String def = "sounds/multimedia_button_click_030.mp3";
        String path = getStringPref(key_sound_path, def);
        if (!path.equalsIgnoreCase(def) && !ConnectivityCheck.isPremium(context)) {
            return def;
        }
        return path;
    }

    /**
     * Only the polar resource value selects POLAR_COORDINATES; an unset, complex or unknown value
     * gives COMPLEX.
     */
    public AngleMode getComplexOutputMode() {
        String defResId = getStringRes(R.string.key_def_output_complex);
        String defValueResId = getStringRes(R.string.value_complex_output_complex);
        String value = getStringPref(defResId, defValueResId);
        if (getStringRes(R.string.value_complex_output_polar).equals(value)) {
            return AngleMode.POLAR_COORDINATES;
        }
        return AngleMode.COMPLEX;
    }

    /**
     * Changes made through the returned editor are saved only when apply or commit is called on
     * it.
     */
    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public boolean isCursorAutoScroll() {
        return getBoolPref(getStringRes(R.string.key_cursor_auto_scroll), true);
    }

    @Override
    public boolean isHistorySorted() {
        return getBoolPref(getStringRes(R.string.key_pref_history_sort), true);
    }

    @Override
    public boolean isAutoAddZero() {
        return getBoolPref(getStringRes(R.string.key_pref_auto_add_zero), true);
    }

    @Override
    public boolean isAutoAddCloseBracket() {
        return getBoolPref(getStringRes(R.string.key_pref_auto_add_close_bracket), false);
    }

    @Override
    public boolean isAutoRemoveUnnecessaryOp() {
        return getBoolPref(getStringRes(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    /**
     * Reads the width as text, "32" when unset or stored under another type. Any other unlisted
     * text, such as "12", gives BIT_64, not the 32-bit default.
     */
    @Override
    public OperatorTable.BitWidth getBitSize() {
        String pref = getStringPref(getStringRes(R.string.pref_key_bit_size), "32");
        switch (pref) {
            case "8":
                return OperatorTable.BitWidth.BIT_8;
            case "16":
                return OperatorTable.BitWidth.BIT_16;
            case "32":
                return OperatorTable.BitWidth.BIT_32;
            case "64":
                return OperatorTable.BitWidth.BIT_64;
        }
        return OperatorTable.BitWidth.BIT_64;
    }

    @Override
    public boolean isTableUseGx() {
        return getBoolPref(getStringRes(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public boolean isStatFrequency() {
        return getBoolPref(getStringRes(R.string.key_pref_stat_frequency), true);
    }

    @Override
    public boolean isAutoAddMultiplyBeforeFraction() {
        return getBoolPref(getStringRes(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    public boolean isMultiLinesDisplay() {
        return getBoolPref(getStringRes(R.string.pref_key_multi_lines_display), false);
    }

    public boolean isAutoDetectDms() {
        return getBoolPref(getStringRes(R.string.pref_key_auto_detect_dms), true);
    }

    public boolean isImplicitMultiplication() {
        return getBoolPref(getStringRes(R.string.pref_key_implicit_multiplication), true);
    }

    /**
     * Returns 1 when the stored value equals the RPN resource value, which is also the default
     * when unset, and 0 for any other value.
     */
    @EvaluateConfig.Precision
    public int getPercentCalculateType() {
        String str_key = getStringRes(R.string.pref_key_percent_calculate_type);
        String str_default = getStringRes(R.string.percent_calculate_type_rpn_value);
        String value = getStringPref(str_key, str_default);
        if (value.equals(str_default)) {
            return 1;
        }
        return 0;
    }

    /**
     * Reads the value as a String directly, so "4" gives 4, while an int-typed value, non-numeric
     * text or a missing resource falls back to 10; getPrecisionFor reads the same key through
     * getIntPref instead.
     */
    @Override
    public int getEngPrecision() {
        try {
            return Integer.parseInt(prefs.getString(getStringRes(R.string.key_precision_eng_mode), "10"));
        } catch (Exception ignored) {
        }
        return DEFAULT_PRECISION;
    }

    /**
     * NORMAL always yields 30 without reading a preference, and ENG and ENG_SI share one key. A
     * null format makes the switch throw NullPointerException, which the catch turns into 10.
     */
    public int getPrecisionFor(DisplayFormat format) {
        try {
            switch (format) {
                case NORMAL:
                    return 30;
                case SCI:
                    return getIntPref(getStringRes(R.string.key_precision_science_mode), DEFAULT_PRECISION);
                case ENG:
                case ENG_SI:
                    return getIntPref(getStringRes(R.string.key_precision_eng_mode), DEFAULT_PRECISION);
                case FIXED:
                    return getIntPref(getStringRes(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
                default:
                    return DEFAULT_PRECISION;
            }
        } catch (Exception ignored) {
        }
        return DEFAULT_PRECISION;
    }

    /**
     * Resolves the key from a resource id first; a value stored under another type yields
     * defValue.
     */
    public String getStringForKeyRes(int keyRes, String defValue) {
        try {
            return prefs.getString(context.getString(keyRes), defValue);
        } catch (ClassCastException ignore) {
        }
        return defValue;
    }

    /**
     * Missing keys and values stored under another type both yield defValue.
     */
    public String getStringPref(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException ignore) {
        }
        return defValue;
    }

    /**
     * Stored as a float, which getFontScale reads back and clamps to 0.3 to 3 on read; the value
     * is not clamped here.
     */
    public void setKeyFontSize(float value) {
        String key = getStringRes(R.string.key_key_font_size);
        editor.putFloat(key, value).apply();
    }

    /**
     * Stored unclamped as an int; getDisplayFontSize limits it on each read.
     */
    @Override
    public void setDisplayFontSize(int value) {
        String key = getStringRes(R.string.key_display_font_size);
        editor.putInt(key, value).apply();
    }

    /**
     * Copies every entry of prefs.getAll() into json under its own key, replacing any same-named
     * entry, including the encoded font name stored under STATE_KEY.
     */
    @Override
    public void serialize(ExprList state, JSONObject json) throws JSONException {
        Map<String, ?> settings = prefs.getAll();
        for (Map.Entry<String, ?> s : settings.entrySet()) {
            json.put(s.getKey(), s.getValue());
        }
    }

    @Override
    public void deserialize(JSONObject json) {
    }

    /**
     * Each width writes its bit count as text under the one bit-size key, the form getBitSize
     * parses; a null argument throws NullPointerException from the switch.
     */
    @Override
    public void setBitSize(OperatorTable.BitWidth bitWidth) {
        String key;
        String value;
        switch (bitWidth) {
            case BIT_8:
                key = getStringRes(R.string.pref_key_bit_size);
                value = "8";
                break;
            case BIT_16:
                key = getStringRes(R.string.pref_key_bit_size);
                value = "16";
                break;
            case BIT_32:
                key = getStringRes(R.string.pref_key_bit_size);
                value = "32";
                break;
            case BIT_64:
                key = getStringRes(R.string.pref_key_bit_size);
                value = "64";
                break;
            default:
                return;
        }
        putStringPref(key, value);
    }

    /**
     * Writes the same resource strings that getAngleUnit compares against, so the three units
     * round-trip.
     */
    @Override
    public void setAngleUnit(AngleUnit angleUnit) {
        String key;
        String value;
        switch (angleUnit) {
            case DEGREE:
                key = getStringRes(R.string.pref_key_angle_unit);
                value = getStringRes(R.string.value_angle_mode_degree);
                break;
            case RADIAN:
                key = getStringRes(R.string.pref_key_angle_unit);
                value = getStringRes(R.string.value_angle_mode_radian);
                break;
            case GRADIAN:
                key = getStringRes(R.string.pref_key_angle_unit);
                value = getStringRes(R.string.value_angle_mode_gradian);
                break;
            default:
                return;
        }
        putStringPref(key, value);
    }

    /**
     * Any mode other than POLAR_COORDINATES stores the complex value, matching
     * getComplexOutputMode, which treats everything but polar as COMPLEX.
     */
    public void setComplexOutput(AngleMode angleMode) {
        String key = getStringRes(R.string.key_def_output_complex);
        String value;
        switch (angleMode) {
            case POLAR_COORDINATES:
                value = getStringRes(R.string.value_complex_output_polar);
                break;
            default:
                value = getStringRes(R.string.value_complex_output_complex);
                break;
        }
        putValue(key, value);
    }

    /**
     * Clamps before storing, so 15 becomes 10 and 0 becomes 1. The value is saved as text through
     * putValue, which getIntPref, getEngPrecision and getSciPrecision can all read.
     */
    public void setPrecision(DisplayFormat displayFormat, int precision) {
        precision = Math.max(1, Math.min(precision, 10));
        int key_res;
        switch (displayFormat) {
            case FIXED:
                key_res = R.string.key_precision_fix_mode;
                break;
            case SCI:
                key_res = R.string.key_precision_science_mode;
                break;
            case ENG:
            case ENG_SI:
                key_res = R.string.key_precision_eng_mode;
                break;
            default:
                // no precision is stored for the other formats
                return;
        }
        String key = getStringRes(key_res);
        putValue(key, precision);
    }

    /**
     * Writes one of two resource strings; isFractionMode reads true only for the fraction value.
     */
    @Override
    public void setFractionMode(boolean on) {
        String key = getStringRes(R.string.key_fraction);
        String value;
        if (on) {
            value = getStringRes(R.string.fraction_);
        } else {
            value = getStringRes(R.string.decimal_un);
        }
        editor.putString(key, value).apply();
    }

    /**
     * A value stored under another type yields defaultValue instead of a ClassCastException.
     */
    public boolean getBoolPref(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException ignore) {
        }
        return defaultValue;
    }

    /**
     * getIntPref already absorbs bad values, so the catch only covers a failure while resolving
     * the key resource.
     */
    @Override
    public int getFixPrecision() {
        try {
            return getIntPref(getStringRes(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
        } catch (Exception ignored) {
        }
        return DEFAULT_PRECISION;
    }

    /**
     * Stores the enum ordinal as an int, which getFormatType uses as an index, so reordering the
     * DisplayFormat constants changes what stored values mean.
     */
    public void setFormatType(DisplayFormat format) {
        String key = getStringRes(R.string.key_pref_decimal_format_type);
        editor.putInt(key, format.ordinal()).apply();
    }

    /**
     * Stored as text and read back by isDecimalPoint through getIntPref. "0" or any non-numeric
     * text therefore reads as true.
     */
    @Override
    public void setDecimalSeparator(String character) {
        putStringPref(getStringRes(R.string.key_decimal_separator), character);
    }

    /**
     * Opens a new editor for each call, separate from the shared editor field, and applies only
     * this one change.
     */
    public void putStringPref(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolPref(String key, boolean flag) {
        prefs.edit().putBoolean(key, flag).apply();
    }

    public void setTableUseGx(boolean value) {
        putBoolPref(getStringRes(R.string.pref_key_table_use_gx), value);
    }

    public void setInstantResult(boolean value) {
        putBoolPref(getStringRes(R.string.key_instant_result), value);
    }

    @Override
    public int getSciPrecision() {
        try {
            return Integer.parseInt(prefs.getString(getStringRes(R.string.key_precision_science_mode), "10"));
        } catch (Exception ignored) {
        }
        return DEFAULT_PRECISION;
    }

    @Override
    public void setThousandSeparator(String character) {
        putStringPref(getStringRes(R.string.key_pref_thousand_separator), character);
    }

    /**
     * Uses a literal key, the same one isUseDefaultKeyboardSize reads, rather than a string
     * resource.
     */
    public void setUseDefaultKeyboardSize(boolean useDefault) {
        editor.putBoolean("use_default_keyboard_size", useDefault).apply();
    }

    @Override
    public void setThousandthSeparator(String character) {
        putStringPref(getStringRes(R.string.key_pref_thousandth_separator), character);
    }

    /**
     * True when the stored value is 0 or unset; a stored "1" or 1 gives false, which flips both
     * getDecimalSeparatorChar and the thousand separator choice.
     */
    @Override
    public boolean isDecimalPoint() {
        return getIntPref(getStringRes(R.string.key_decimal_separator), 0) == 0;
    }

    @Override
    public Character getThousandSeparator() {
        // An unset key passes the empty default to toThousandSeparator, which returns null.
        return toThousandSeparator(getStringPref(getStringRes(R.string.key_pref_thousand_separator), ""));
    }

    @Override
    public Character getThousandthSeparator() {
        return toThousandSeparator(getStringPref(getStringRes(R.string.key_pref_thousandth_separator), ""));
    }

    /**
     * Returns '.' when isDecimalPoint() is true and ',' otherwise.
     */
    @Override
    public char getDecimalSeparatorChar() {
        return isDecimalPoint() ? '.' : ',';
    }

    /**
     * The stored value must be a valid DisplayFormat ordinal; any other number throws
     * ArrayIndexOutOfBoundsException from the array lookup.
     */
    @Override
    public DisplayFormat getFormatType() {
        int id = DisplayFormat.NORMAL.ordinal();
        int index = getIntPref(getStringRes(R.string.key_pref_decimal_format_type), id);
        return DisplayFormat.values()[index];
    }

    @Override
    public Context getContext() {
        return context;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * True when unset, because the default is compared with itself; any stored value other than
     * the fraction string gives false.
     */
    @Override
    public boolean isFractionMode() {
        String def = getStringRes(R.string.fraction_);
        return getStringPref(getStringRes(R.string.key_fraction), def).equals(def);
    }

    /**
     * Degree is the default; the radian string gives RADIAN, and any other stored text, known or
     * not, gives GRADIAN.
     */
    @Override
    public AngleUnit getAngleUnit() {
        String def_value = getStringRes(R.string.value_angle_mode_degree);
        String pref = getStringPref(getStringRes(R.string.pref_key_angle_unit), def_value);
        if (getStringRes(R.string.value_angle_mode_degree).equals(pref)) {
            return AngleUnit.DEGREE;
        }
        if (getStringRes(R.string.value_angle_mode_radian).equals(pref)) {
            return AngleUnit.RADIAN;
        }
        return AngleUnit.GRADIAN;
    }

    /**
     * Clamps the stored pixel size between ToastUtil.spToPx of MIN_FONT_SIZE and of MAX_FONT_SIZE,
     * using the dimension resource when nothing is stored.
     */
    @Override
    public int getDisplayFontSize() {
        int minSize = ToastUtil.spToPx(context, MIN_FONT_SIZE);
        int maxSize = ToastUtil.spToPx(context, MAX_FONT_SIZE);
        int get = getIntPref(getStringRes(R.string.key_display_font_size), (int) defaultTextSize());
        return Math.min(maxSize, Math.max(minSize, get));
    }

    /**
     * Converts the stored pixel size with ToastUtil.pxToSp and then clamps it to 15 to 100,
     * truncating the result to int.
     */
    public int getDisplayFontSizeScaled() {
        float minSize = MIN_FONT_SIZE;
        float maxSize = MAX_FONT_SIZE;
        int get = getIntPref(getStringRes(R.string.key_display_font_size), (int) defaultTextSize());
        return (int) Math.min(maxSize, Math.max(minSize, ToastUtil.pxToSp(context, get)));
    }

    public boolean isVibrate() {
        return getBoolPref(getStringRes(R.string.key_vibrate), true);
    }

    public boolean isInstantResultEnabled() {
        return getBoolPref(getStringRes(R.string.key_instant_result), true);
    }

    public boolean isShowStatusBar() {
        return getBoolPref(getStringRes(R.string.key_show_status_bar), false);
    }

    @Override
    public Typeface getTypeface() {
        String fontName = getFontName();
        return TypefaceLoader.getTypeface(context, fontName);
    }

    /**
     * Falls back to the resource default, or "monospace" when that string is empty. A stored empty
     * string also gives the default; otherwise the decoded name is returned, unless
     * ConnectivityCheck.isPremium is false and TypefaceLoader.isNotAssetFont reports the font as
     * not an asset font.
     */
    public String getFontName() {
        String defaultFont = context.getString(R.string.default_font);
        if (defaultFont.isEmpty()) {
            defaultFont = "monospace";
        }
        // the stored font name is encoded with STATE_KEY, see saveState
        String font = prefs.getString(STATE_KEY, null);
        if (font != null) {
            if (font.isEmpty()) {
                return defaultFont;
            } else {
                String fontName = KeyedCodec.decode(font, STATE_KEY);
                boolean hasConnection = ConnectivityCheck.isPremium(context);
                boolean usePkgFont = TypefaceLoader.isNotAssetFont(context, fontName);
                if (!hasConnection && usePkgFont) {
                    return defaultFont;
                } else {
                    defaultFont = fontName;
                }
            }
        }
        return defaultFont;
    }

    public float getFontScale() {
        String key_font_scale = getStringRes(R.string.key_key_font_size);
        // Clamps the stored scale, or 1 when unset, so a stored 5 reads as 3 and 0.1 reads as 0.3.
        return Math.min(3, Math.max(0.3f, prefs.getFloat(key_font_scale, DEFAULT_FONT_SCALE)));
    }

    public int getVibrateStrength() {
        int result = getIntPref(getStringRes(R.string.key_vibrate_strength), 30);
        return result;
    }

    @Override
    public boolean isDecimalClearScreen() {
        return getBoolPref(getStringRes(R.string.key_decimal_clear_screen), false);
    }

    /**
     * Encodes the text with STATE_KEY and stores it under that same key through the shared editor;
     * getFontName decodes it as the font name.
     */
    public void saveState(String dataToSave) {
        dataToSave = KeyedCodec.encode(dataToSave, STATE_KEY);
        editor.putString(STATE_KEY, dataToSave).apply();
    }

    @Override
    public boolean isBlinkCursor() {
        return getBoolPref(getStringRes(R.string.key_blink_cursor), true);
    }

    /**
     * An empty stored sign falls back to the keyboard divide resource, as an unset one does.
     */
    @Override
    public CharSequence getDivisionSign() {
        String defaultDivisionSign = getStringRes(R.string.keyboard_operator_divide);
        String getDivisionSign = getStringPref(getStringRes(R.string.pref_key_division_sign), defaultDivisionSign);
        if (getDivisionSign.isEmpty()) return defaultDivisionSign;
        return getDivisionSign;
    }

    /**
     * Stores the value's toString text, so setPrecision's int is saved as a String that getIntPref
     * parses once getInt has failed; a null value throws NullPointerException.
     */
    public void putValue(String key, Object value) {
        prefs.edit().putString(key, value.toString()).apply();
    }

    public int getDefaultHeight() {
        return 30;
    }

    /**
     * True when unset; the literal key matches setUseDefaultKeyboardSize.
     */
    public boolean isUseDefaultKeyboardSize() {
        return getBoolPref("use_default_keyboard_size", true);
    }
}
