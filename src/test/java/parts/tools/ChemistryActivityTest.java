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

@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    @After
    public void resetStorage() {
        System.clearProperty("firebase.storage.root");
    }

    private static ChemistryActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChemistryActivity.class)
                .setAction(Intent.ACTION_MAIN).putExtra(ChemistryActivity.TYPE_EXTRA, type);
        return Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
    }

    private static String firstRow(RecyclerView list) {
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
        parts.Waits.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("2H2 + O2 → 2H2O", firstRow(list));
    }

    @Test
    public void periodicTableOpensAnElementAndItsReactions() throws Exception {
        ChemistryActivity activity = open(ChemistryActivity.ATOMIC_TYPE);
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        parts.Waits.until(() -> grid.findViewHolderForAdapterPosition(17) != null
                && "He".contentEquals(((TextView) grid.findViewHolderForAdapterPosition(17).itemView
                .findViewById(R.id.txt_title)).getText()));
        grid.findViewHolderForAdapterPosition(18 + 15).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Products: Oxygen", activity.getTitle().toString());
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        parts.Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("2H2 + O2 → 2H2O", firstRow(list));
    }

    @Test
    public void missingDataShowsTheErrorMessage() {
        System.setProperty("firebase.storage.root", "no-such-folder");
        ChemistryActivity activity = open(ChemistryActivity.EQUATIONS_TYPE);
        assertEquals(activity.getString(R.string.unexpected_error), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getFilesDir(), "chemistry/data.json").exists());
        assertTrue(activity.isFinishing());
    }
}
