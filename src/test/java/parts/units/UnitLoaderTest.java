/*
 * Tests that UnitLoader leaves a unit disabled through PrefManager out of a category's unit list
 * while the alphabetical copy still holds it, and that the length units follow their logical order
 * by default and their loaded names once the "pref_unitSorting" preference is set to "A" and the
 * loader is reset.
 */
package parts.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.Category;
import app.model.Unit;
import app.prefs.PrefManager;
import app.unit.loader.UnitLoader;

/** Hidden units and sorting of the loaded catalogue. */
@RunWith(RobolectricTestRunner.class)
public class UnitLoaderTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before every test, so each getInstance call in a test comes after this reset.
        CurrencyTest.resetCatalogue();
    }

    @Test
    public void aHiddenUnitIsLeftOutButStillKnown() {
        // Disabled before getInstance is called, so the hiding must show in the instance fetched
        // on the next line.
        PrefManager.getInstance().disableUnit(context, "length", "km");
        UnitLoader loader = UnitLoader.getInstance(context);
        assertNull(loader.findUnit("length").findUnit("km"));
        // the alphabetical copy keeps it, so a favorite naming it can be checked without failing
        assertNotNull(loader.findSortedUnit("length").findUnit("km"));
        // The stored preference itself still reads as disabled.
        assertFalse(PrefManager.isUnitEnabled(context, "length", "km"));
    }

    @Test
    public void unitsFollowTheChosenOrder() {
        List<Unit> logical = UnitLoader.getInstance(context).findUnit("length").getUnits();
        assertEquals("m", logical.get(0).getCode());
        assertEquals(0, logical.get(0).getPosition());
        // commit writes at once rather than in the background, so the preference is stored before
        // the loader is reset.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_unitSorting", "A").commit();
        // Reset between the preference write and the next getInstance, which is where the
        // alphabetical order is expected.
        UnitLoader.reset();
        Category length = UnitLoader.getInstance(context).findUnit("length");
        // Starts at 1 so each unit is compared with the one just before it.
        for (int i = 1; i < length.getUnits().size(); i++) {
            Unit previous = length.getUnits().get(i - 1), unit = length.getUnits().get(i);
            // Only neighbours with the same historical flag are compared, so names B, C and then a
            // historical A still pass.
            if (previous.isHistorical() == unit.isHistorical()) {
                // Fails only when the earlier name sorts after the later one; equal names pass.
                assertFalse(previous.loadName(context).compareTo(unit.loadName(context)) > 0);
            }
        }
    }
}
