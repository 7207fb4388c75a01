/*
 * Stores and checks per-unit enabled flags in preferences, keyed by unit category and code.
 * isUnitEnabled reads the flag, which defaults to enabled. When the flag is off, it looks up the
 * unit's name through UnitLoader and shows a toast before returning false. disableUnit writes the
 * flag off under the same key.
 */
package app.prefs;

import android.content.Context;
import android.content.res.Resources;

import com.soltavik.calc.casio.v2.R;

import java.io.PrintStream;

import app.model.Unit;
import app.unit.loader.UnitLoader;
import app.unit.sort.PreferenceUtils;

public class PrefManager {
    public PrintStream out;
    /**
     * Created eagerly at class load. The private constructor keeps this the only instance.
     */
    private static PrefManager instance = new PrefManager();
    private Byte lastSaved;

    private PrefManager() {
    }

    public static PrefManager getInstance() {
        return instance;
    }

    public static String keyFor(Unit unit) {
        return buildKey(unit.getCategory().getName(), unit.getCode());
    }

    public static String buildKey(String unitCategory, String unitCode) {
        // Category speed and code kmh give pref__speed_kmh. Readers and disableUnit all build keys
        // here, so their keys match.
        return "pref__" + unitCategory + "_" + unitCode;
    }

    public static boolean isUnitEnabled(Context context, String unitCategory, String unitCode) {
        String key = buildKey(unitCategory, unitCode);
        if (PreferenceUtils.getBooleanPref(context, key, true)) {
            return true;
        }
        Resources resources = context.getResources();
        int nameId = UnitLoader.getInstance(context).findSortedUnit(unitCategory).findUnit(unitCode).getNameId();
        String name = resources.getString(nameId);
        // The empty string adds nothing, so the suffix resource is joined straight onto the name
        // and must carry any spacing itself.
        String message = name + "" + resources.getString(R.string.msg_unit_disabled_suffix);
        PreferenceUtils.showToast(context, message);
        return false;
    }

    public void disableUnit(Context context, String unitCateogry, String unitCode) {
        String key = buildKey(unitCateogry, unitCode);
        PreferenceUtils.putBooleanPref(context, key, false);
    }

}
