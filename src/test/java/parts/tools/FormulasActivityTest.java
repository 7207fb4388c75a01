/*
 * Runs FormulasActivity under Robolectric and reads what it shows: the toolbar title, the drawer's
 * groups and the list rows with their pictures and favorite stars. Each activity is built visible
 * and the main looper is idled so that posted work has run before any assertion. Starring writes
 * favorite_formulas.txt, expanding the drawer's first group lists the favorites, a submitted
 * search is kept in SearchHistory, and a document-id extra chooses the opening group. Pointing the
 * firebase.storage.root property at an empty folder makes the picture load fail.
 */
package parts.tools;

import static com.soltavik.calc.casio.v2.StartTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.formula.store.SearchHistory;
import app.formula.ui.FormulaViewHolder;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.formulas.FormulasActivity;
import com.soltavik.calc.casio.v2.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {

    /**
     * The storage root is a JVM-wide system property, so it is cleared after each test.
     */
    @After
    public void resetStorage() {
        System.clearProperty("firebase.storage.root");
    }

    /**
     * Idling once after setup runs whatever creation posted to the main looper before any
     * assertion reads the screen.
     */
    private static FormulasActivity open(Intent intent) {
        FormulasActivity activity = Robolectric.buildActivity(FormulasActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Texts of the rows the list shows, and the formula rows' holders. */
    private static List<String> rows(FormulasActivity activity, List<FormulaViewHolder> formulas) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A tall exact measure of 480×4000 lays out enough rows to reach the formulas below the
        // group header.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child's title is collected, headers included; only FormulaViewHolder rows go
            // into formulas, and passing null skips that list.
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            texts.add(((TextView) holder.itemView.findViewById(R.id.txt_title)).getText().toString());
            if (formulas != null && holder instanceof FormulaViewHolder) formulas.add((FormulaViewHolder) holder);
        }
        return texts;
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), FormulasActivity.class);
    }

    @Test
    public void groupsListAndPictureComesFromTheStandIn() throws Exception {
        FormulasActivity activity = open(intent());
        assertEquals("Matrices", activity.getSupportActionBar().getTitle().toString());
        ExpandableListView drawer = activity.findViewById(R.id.navigation_list_view);
        // The drawer holds four groups, and the list opens on Matrices with its header row and the
        // two 2×2 formulas.
        assertEquals(4, drawer.getExpandableListAdapter().getGroupCount());
        List<FormulaViewHolder> formulas = new ArrayList<>();
        List<String> texts = rows(activity, formulas);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Matrices",
                "Determinant of a 2×2 matrix", "Inverse of a 2×2 matrix")));
        final FormulaViewHolder first = formulas.get(0);
        // The first formula's picture is first saved as images/det2x2.png; the drawable is set
        // later, so the test waits for it and then expects the error view to be hidden.
        assertTrue(new File(activity.getFilesDir(), "images/det2x2.png").length() > 0);
        parts.Waits.until(() -> first.imageView.getDrawable() != null);
        assertEquals(View.GONE, first.errorView.getVisibility());
    }

    @Test
    public void favoriteFormulaStandsInFavorites() throws Exception {
        FormulasActivity activity = open(intent());
        List<FormulaViewHolder> formulas = new ArrayList<>();
        rows(activity, formulas);
        // Starring the first formula saves its title; the file is decoded as UTF-8 because the
        // title contains '×'.
        formulas.get(0).favoriteToggle.performClick();
        String saved = new String(Files.readAllBytes(new File(activity.getFilesDir(), "favorite_formulas.txt").toPath()), "UTF-8");
        assertTrue(saved, saved.contains("Determinant of a 2×2 matrix"));
        ExpandableListView drawer = activity.findViewById(R.id.navigation_list_view);
        // Group 0 of the drawer is the favorites group; expanding it and idling switches the list
        // and the title.
        drawer.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favorite formulas", activity.getSupportActionBar().getTitle().toString());
        assertTrue(rows(activity, null).contains("Determinant of a 2×2 matrix"));
    }

    /** From the launcher's formulas button: a formula unstarred on the open Favorites group leaves the drawer. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unstarredFavoriteLeavesTheOpenDrawer() throws Exception {
        // Native graphics mode makes Robolectric draw real pixels, so the drawer picture taken
        // below is a real rendering.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The launcher's formulas button records the intent that the test then uses to open
        // FormulasActivity.
        launcher.findViewById(R.id.btn_math_formulas).performClick();
        FormulasActivity activity = open(shadowOf(launcher).getNextStartedActivity());
        List<FormulaViewHolder> formulas = new ArrayList<>();
        rows(activity, formulas);
        formulas.get(0).favoriteToggle.performClick();
        ExpandableListView drawer = activity.findViewById(R.id.navigation_list_view);
        drawer.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to favorites rebinds the rows, so the holders are gathered again before the
        // same formula is unstarred from the open group.
        formulas.clear();
        rows(activity, formulas);
        formulas.get(0).favoriteToggle.performClick();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        // Idling lets the drawer finish opening before the picture is taken and its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        picture(activity, "formulas_drawer");
        // the four groups, Favorites open and empty: no row is left for the unstarred formula
        assertEquals(4, drawer.getChildCount());
    }

    @Test
    public void searchFindsAFormulaAndKeepsTheQuery() {
        FormulasActivity activity = open(intent());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Submitting the query (second argument true) switches the title to the search results and
        // stores the query.
        search.setQuery("variance", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Search result", activity.getSupportActionBar().getTitle().toString());
        assertTrue(rows(activity, null).contains("Variance"));
        // A fresh SearchHistory reads back only the one submitted query.
        assertEquals("[variance]", new SearchHistory(activity, 5).getAll().toString());
    }

    @Test
    public void modeDocumentIdOpensItsGroup() {
        // The extra carries a string resource id, here the one for the group titled Statistics.
        FormulasActivity activity = open(intent().putExtra(FormulasActivity.EXTRA_DOCUMENT_ID, R.string.title_formula_category_8));
        assertEquals("Statistics", activity.getSupportActionBar().getTitle().toString());
        assertTrue(rows(activity, null).contains("Standard deviation"));
    }

    @Test
    public void missingPictureShowsTheErrorPlaceholder() throws Exception {
        // A new, empty temp folder holds no pictures, so the first formula's load fails: the error
        // view shows and the progress bar is hidden.
        System.setProperty("firebase.storage.root", Files.createTempDirectory("empty").toString());
        FormulasActivity activity = open(intent());
        List<FormulaViewHolder> formulas = new ArrayList<>();
        rows(activity, formulas);
        assertEquals(View.VISIBLE, formulas.get(0).errorView.getVisibility());
        assertEquals(View.GONE, formulas.get(0).progressBar.getVisibility());
    }
}
