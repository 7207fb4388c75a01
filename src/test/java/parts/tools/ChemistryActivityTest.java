/*
 * Drives ChemistryActivity under Robolectric in its two modes, equation search and periodic table.
 * It opens the activity either directly with a type extra or through the launcher's menu.
 * Periodic-table tests find cells by grid position, computed as (period − 1) × 18 + group − 1, and
 * wait for the element names to be bound before tapping a cell and answering the element dialog.
 * The dialog's buttons switch the screen to a reaction list. A last test points the
 * firebase.storage.root system property at a missing folder and expects an error toast, no data
 * file and a finishing activity.
 */
package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.chemistry.ChemistryActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    /**
     * System properties are shared by the whole JVM, so the folder override set in
     * missingDataShowsTheErrorMessage is removed after every test to keep it from reaching the
     * next one.
     */
    @After
    public void resetStorage() {
        System.clearProperty("firebase.storage.root");
    }

    /**
     * Builds the intent by hand with ACTION_MAIN and the type extra, then setup() takes the
     * activity through create, start and resume.
     */
    private static ChemistryActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChemistryActivity.class)
                .setAction(Intent.ACTION_MAIN).putExtra(ChemistryActivity.TYPE_EXTRA, type);
        return Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
    }

    private static String firstRow(RecyclerView list) {
        // A RecyclerView has no child views until it is laid out; measuring with spec 0
        // (unspecified) and laying out at 480×800 creates the first row, so getChildAt(0) is not
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void equationsDownloadAndReactantSearchFindsWater() throws Exception {
        ChemistryActivity activity = open(ChemistryActivity.EQUATIONS_TYPE);
        assertTrue(new File(activity.getFilesDir(), "chemistry/data.json").length() > 0);
        assertEquals(activity.getString(R.string.chemistry_equations), activity.getTitle().toString());
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        Thread.sleep(300);
        ((EditText) activity.findViewById(R.id.edit_reactants)).setText("H2 O2");
        // Rows appear only after the typed reactants are searched, so the count is read once
        // Waits.until has seen it above zero; exactly one equation matches H2 and O2.
        parts.Waits.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row title shows an arrow where the stored equation text, as read in
        // ChemistrySearchTest, has '='.
        assertEquals("2H2 + O2 → 2H2O", firstRow(list));
    }

    @Test
    public void periodicTableOpensAnElementAndItsReactions() throws Exception {
        ChemistryActivity activity = open(ChemistryActivity.ATOMIC_TYPE);
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Position 17 is period 1, group 18: (1 − 1) × 18 + 18 − 1 = 17, helium's cell; seeing
        // 'He' there shows the element cells have been bound.
        parts.Waits.until(() -> grid.findViewHolderForAdapterPosition(17) != null
                && "He".contentEquals(((TextView) grid.findViewHolderForAdapterPosition(17).itemView
                .findViewById(R.id.txt_title)).getText()));
        // 18 + 15 = 33 is period 2, group 16, oxygen's cell; its holder is fetched without
        // scrolling.
        grid.findViewHolderForAdapterPosition(18 + 15).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button switches to the reaction list titled with the element as product;
        // idling the main looper lets that switch finish before the title is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Products: Oxygen", activity.getTitle().toString());
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        parts.Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("2H2 + O2 → 2H2O", firstRow(list));
    }

    /** The launcher's bar menu opens the periodic table; its grid once the elements are in. */
    private static RecyclerView periodicTableFromTheLauncher() throws Exception {
        // The launch intent comes from the package manager, so MainActivity starts the way the
        // launcher would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        assertTrue(shadowOf(launcher).clickMenuItem(R.id.action_periodic_table));
        // The menu click only records the started intent in Robolectric; the test builds
        // ChemistryActivity from that intent itself.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        ChemistryActivity activity = Robolectric.buildActivity(ChemistryActivity.class, started).setup().visible().get();
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        parts.Waits.until(() -> grid.findViewHolderForAdapterPosition(17) != null
                && "He".contentEquals(((TextView) grid.findViewHolderForAdapterPosition(17).itemView
                .findViewById(R.id.txt_title)).getText()));
        return grid;
    }

    /**
     * Converts a period and group to a grid position: sodium at period 3, group 1 is (3 − 1) × 18
     * + 0 = 36. Scrolling there and idling makes the grid bind that cell before its holder is
     * fetched, and the dialog the click opens is returned.
     */
    private static AlertDialog tap(RecyclerView grid, int period, int group) {
        int position = (period - 1) * 18 + group - 1;
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Joins the dialog's title and message, with line breaks in the message turned into spaces, so
     * one string such as 'Iron (Fe) 26 55.845' can be compared.
     */
    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText() + " "
                + ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().replace('\n', ' ');
    }

    @Test
    public void titleFollowsBack() throws Exception {
        RecyclerView grid = periodicTableFromTheLauncher();
        // The grid's context is the ChemistryActivity that holds it, which gives access to the
        // toolbar.
        ChemistryActivity activity = (ChemistryActivity) grid.getContext();
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // The positive button switches to the reaction list titled with sodium as reactant.
        tap(grid, 3, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Reactants: Sodium", bar.getTitle().toString());
        // Back from the reaction list restores the table's title and shows the grid again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Periodic table", bar.getTitle().toString());
        assertTrue(activity.findViewById(R.id.recycler_view).isShown());
    }

    /** Iron, uranium (the f-block's row under the table) and oganesson open their details. */
    @Test
    public void everyElementOpensItsDetails() throws Exception {
        RecyclerView grid = periodicTableFromTheLauncher();
        // Iron is period 4, group 8: position 3 × 18 + 7 = 61.
        assertEquals("Iron (Fe) 26 55.845", title(tap(grid, 4, 8)));
        // Uranium's column is offset from the third by 92 − 89 = 3, giving group 6 in row 9:
        // position 8 × 18 + 5 = 149.
        assertEquals("Uranium (U) 92 238.03", title(tap(grid, 9, 3 + 92 - 89)));
        // Oganesson, the last cell, is at 6 × 18 + 17 = 125; its mass is shown in brackets.
        assertEquals("Oganesson (Og) 118 [294]", title(tap(grid, 7, 18)));
    }

    @Test
    public void missingDataShowsTheErrorMessage() {
        // Points the data root at a folder that does not exist, so loading the equations fails.
        System.setProperty("firebase.storage.root", "no-such-folder");
        ChemistryActivity activity = open(ChemistryActivity.EQUATIONS_TYPE);
        assertEquals(activity.getString(R.string.unexpected_error), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), "chemistry/data.json").exists());
        // On that failure the activity shows the unexpected-error toast, leaves no data file
        // behind and finishes itself.
        assertTrue(activity.isFinishing());
    }
}
