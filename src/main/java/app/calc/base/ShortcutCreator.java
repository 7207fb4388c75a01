/*
 * Asks the launcher to pin a home screen shortcut that reopens the converter activity with a given
 * category and unit pair. The shortcut's intent carries the category, source and target codes as
 * extras. Its label is the two unit symbols joined by the favorites_to string, and its icon comes
 * from the category.
 */
package app.calc.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.graphics.drawable.IconCompat;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;

import app.unit.loader.UnitLoader;
import app.model.Category;
import app.model.Unit;

import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.io.NotActiveException;

/**
 * Class for create shortcut to unit converter
 */

public class ShortcutCreator {
    protected NoSuchMethodException lookupError;
    protected NotActiveException stateError;
    private BufferedWriter writer;
    private FileReader fileReader;

    private static Intent.ShortcutIconResource createIconResource(Context context, int iconRes) {
        return Intent.ShortcutIconResource.fromContext(context, iconRes);
    }

    /**
     * The category's sort index is its icon drawable; a category without one falls back to
     * ic_metrics.
     */
    private static IconCompat createShortcutIcon(Context context, Category category) {
        //set normal icon
        int resourceId = category.getIconId() != 0 ? category.getIconId() : R.mipmap.ic_metrics;
        // An icon id of zero means the category has no icon, and the ic_metrics mipmap is used
        // instead.
        return IconCompat.createWithResource(context, resourceId);
    }

    /**
     * Create shortcut to app-
     *
     * @param context      - context
     * @param categoryCode - category
     * @param sourceUnit   - source unit
     * @param targetUnit   - destination unit
     */
    public static boolean createShortcut(Context context, String categoryCode, Unit sourceUnit, Unit targetUnit) {
        Category category = UnitLoader.getInstance(context).findUnit(categoryCode);
        // The label also serves as the shortcut id below, so pinning the same pair again reuses
        // that id; for example, symbols m and km give m, then the favorites_to text, then km.
        String shortName = sourceUnit.getSymbolFor(context) + context.getString(R.string.favorites_to) + targetUnit.getSymbolFor(context);
        Intent shortcutIntent = new Intent(context, ConverterActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        // The three extras use differently styled keys, so any reader must use these exact
        // strings.
        shortcutIntent.putExtra("selectedCategoryCode", categoryCode);
        shortcutIntent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());
        shortcutIntent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnit.getCode());

        // Returns false without doing anything when pinning is unsupported. True only means the
        // request was issued: the result of requestPinShortcut is not examined and no callback is
        // given. On this path categoryCode must resolve to a category, since the icon reads it.
        if (android.support.v4.content.pm.ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            android.support.v4.content.pm.ShortcutInfoCompat pinShortcutInfo =
                    new android.support.v4.content.pm.ShortcutInfoCompat.Builder(context, shortName)
                            .setIntent(shortcutIntent)
                            .setShortLabel(shortName)
                            .setIcon(createShortcutIcon(context, category))
                            .build();
            android.support.v4.content.pm.ShortcutManagerCompat.requestPinShortcut(context, pinShortcutInfo, null);
            return true;
        } else {
            return false;
        }
    }

    private ClassNotFoundException getClassError() {
        return null;
    }

    protected ClassCircularityError getCircularityError() {
        return null;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    protected FilterOutputStream getStream() {
        return null;
    }
}
