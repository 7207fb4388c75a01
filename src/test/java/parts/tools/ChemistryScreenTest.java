package parts.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.text.EquationSelectionListener;
import app.text.atomic.AtomicFragment;
import app.text.data.ChemistryItem;
import chemistry.ui.ChemistryEquationsFragment;

import com.soltavik.calc.casio.v2.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChemistryScreenTest {

    public static class Host extends AppCompatActivity implements EquationSelectionListener {
        String selected;
        ArrayList<String> ids;

        @Override
        public void onReactantsSelected(ChemistryItem data, ArrayList<String> reactants) {
            selected = "reactants of " + data.getName();
            ids = reactants;
        }

        @Override
        public void onProductsSelected(ChemistryItem data, ArrayList<String> products) {
            selected = "products of " + data.getName();
            ids = products;
        }
    }

    private static Host host(Fragment fragment) throws Exception {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        File dir = new File(activity.getFilesDir(), "chemistry");
        dir.mkdirs();
        Files.copy(new File("firebase-storage/chemistry/chemistry_data.json").toPath(),
                new File(dir, "data.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void reactantSearchShowsWaterSynthesis() throws Exception {
        Host activity = host(new ChemistryEquationsFragment());
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        Thread.sleep(200);
        ((EditText) activity.findViewById(R.id.edit_reactants)).setText("H2 O2");
        Waits.until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = list.getChildAt(0).findViewById(R.id.txt_title);
        assertEquals("2H2 + O2 → 2H2O", row.getText().toString());
    }

    @Test
    public void periodicTableOpensAnElement() throws Exception {
        Host activity = host(new AtomicFragment());
        final RecyclerView grid = activity.findViewById(R.id.recycler_view);
        Waits.until(() -> grid.findViewHolderForAdapterPosition(0) != null
                && "H".contentEquals(((TextView) grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_title)).getText()));
        assertEquals(126, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> activity.selected != null);
        assertEquals("reactants of Hydrogen", activity.selected);
        assertTrue(activity.ids.contains("1") && activity.ids.contains("6") && !activity.ids.contains("5"));
    }
}
