/*
 * Shows a browsable, searchable tree of math formulas. fetchDatabase builds `groups` from two
 * loaders and puts a favorites group at index 0, then builds the searcher and the search history.
 * That must happen before setupDrawer and the id lookups in onCreate, which read `groups` and
 * `formulaSearcher`. The drawer list, search submissions, suggestion clicks and startup all end in
 * openFormula. openFormula swaps a FormulaFragment into the content area, stores the formula's
 * first resource id as the last one viewed, and sets the title. Favorite toggles from fragments
 * arrive through onFormulaChecked, which edits group 0, the favorites store and the drawer list
 * together.
 */
package com.soltavik.calc.casio.v2.formulas;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.ads.AdxAdsManager;
import app.formulas.FormulaFragment;
import app.formulas.FormulaListAdapter;
import app.formulas.FormulaRecyclerAdapter;
import app.formula.model.Formula;
import app.formula.model.FormulaListUtils;
import app.formula.store.ExtraFormulaLoader;
import app.formula.store.FormulaFavorites;
import app.formula.store.FormulaLoader;
import app.formula.store.FormulaSearcher;
import app.formula.store.SearchHistory;

import com.soltavik.common.utils.ToastUtil;
import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.view.ThemedDrawerToggle;

import java.util.ArrayList;
import java.util.List;

import static android.app.SearchManager.SUGGEST_COLUMN_TEXT_1;

/**
 * View all the math formula
 */
public class FormulasActivity extends BaseActivity implements FormulaRecyclerAdapter.OnFormulaCheckListener {
    /**
     * Int extra read in onCreate: when present, the formula with that id is opened instead of the
     * last-viewed one, and if no formula matches, nothing is opened at all.
     */
    public static final String EXTRA_DOCUMENT_ID = "com.soltavik.calc.casio.v2.formulas.ytivitcAsalumroF_nGlLho_TSkErNdwUkMlzUCbLvdKdaE.EXTRA_DOCUMENT_ID";
    private static final String TAG = "ytivitcAsalumroF_nGlLho_TSkErNdwUkMlzUCbLvdKdaE";
    /**
     * Preference key holding the first string resource id of the formula last passed to
     * openFormula; onCreate reads it back, with 0 when it was never written.
     */
    private static final String PREF_LAST_FORMULAS = "last_formulas";
    private SearchView searchView;
    private SearchHistory searchHistory;
    /**
     * Top-level drawer entries; index 0 is the favorites group that fetchDatabase inserts, which
     * onFormulaChecked edits by position.
     */
    private ArrayList<Formula> groups;
    private FormulaSearcher formulaSearcher;
    private FormulaFavorites favoritesManager;
    private DrawerLayout drawerLayout;

    /**
     * Fetch database
     */
    private void fetchDatabase() {
        // The extra formulas are appended before flattenAll runs, so both sets are flattened
        // together; the favorites group is created afterwards and is not passed through
        // flattenAll.
        groups = new FormulaLoader().load();
        groups.addAll(new ExtraFormulaLoader().load());
        FormulaListUtils.flattenAll(groups);
        //init favorites list
        favoritesManager = new FormulaFavorites(this);
        // Favorites are resolved against the loaded groups before the favorites group itself is
        // added to the list.
        ArrayList<Formula> favorites = favoritesManager.getFavorites(groups);
        Formula formulas = new Formula(R.string.favorite_forumlas);
        formulas.addChildren(favorites);
        // Inserting at 0 shifts every loaded group by one, which is why onCreate's fallback uses
        // groups.get(1) for the first loaded group.
        groups.add(0, formulas);
        //init search
        formulaSearcher = new FormulaSearcher(this, groups);
        //init search history
        searchHistory = new SearchHistory(this, 5);
    }

    /**
     * Open list view and model
     */
    private void setupDrawer() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The layout may have no drawer, so every later use of drawerLayout is null-checked, while
        // the list view is wired up either way.
        if (drawerLayout != null) {
            ThemedDrawerToggle t = new ThemedDrawerToggle(this, drawerLayout, toolbar,
                    R.string.open_drawer, R.string.close_drawer);
            drawerLayout.addDrawerListener(t);
            t.syncState();
        }
        ExpandableListView listView = (ExpandableListView)
                findViewById(R.id.navigation_list_view);
        final FormulaListAdapter adapter = new FormulaListAdapter(groups);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,
                                        int i, int i1, long l) {
                // i is the group position and i1 the child position within it; returning false
                // leaves the click to the list's default handling.
                Formula formulas = adapter.childAt(i, i1);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                openFormula(formulas);
                return false;
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // Expanding a group also opens that group's own formula, closing the drawer first
                // just like a child click.
                Formula formulas = adapter.itemAt(i);
                if (drawerLayout != null) drawerLayout.closeDrawers();
                openFormula(formulas);
            }
        });
    }

    /**
     * Close search view
     *
     * @return - default if can't close
     */
    private boolean closeSearchView() {
        // searchView is only set in onCreateOptionsMenu, so before the menu exists this returns
        // false. A true result means an expanded search was collapsed, and callers use it to
        // consume the back or exit action.
        if (searchView != null && !searchView.isIconified()) {
            toolbar.collapseActionView();
            return true;
        }
        return false;
    }

    /**
     * Show formula
     *
     * @param formulas - formula to show
     */
    private void openFormula(Formula formulas) {
        // A null formula is ignored. Otherwise the first resource id is stored for the next start,
        // the content fragment is replaced, and the title is set.
        if (formulas == null) return;
        //save id last show
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putInt(PREF_LAST_FORMULAS, formulas.getFirstResId()).apply();
        //start fragment
        getSupportFragmentManager().beginTransaction().replace(
                R.id.content, FormulaFragment.newInstance(formulas)
        ).commit();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is the first string resource with its first letter capitalized.
            actionBar.setTitle(org.apache.commons.lang3.StringUtils.capitalize(getString(formulas.getFirstResId())));
        }
    }

    /**
     * Identify search query and search
     *
     * @param query - query
     */
    private void performSearch(String query) {
        // Results are wrapped in a new Formula titled with search_result so openFormula can show
        // them like any group; that also stores search_result's id as the last-viewed id.
        List<Formula> formulasList = searchFormulas(query);
        //show in formula view
        Formula formulas = new Formula();
        formulas.addResId(R.string.search_result);
        formulas.addChildren(formulasList);
        // An empty result still gets one not-found child, so the fragment always has an entry to
        // display.
        if (formulasList.isEmpty()) {
            formulas.addChild(new Formula(R.string.result_not_found));
        }

        openFormula(formulas);
    }

    /**
     * Search formula
     *
     * @param query - query search
     * @return - all formula
     */
    private List<Formula> searchFormulas(String query) {
        // The searcher takes an array of terms; the whole query is passed as one term.
        return formulaSearcher.search(new String[]{query});
    }


    /**
     * On checked favorites
     *
     * @param formulas - formula favorites
     * @param code     - true if the formula was added to favorites
     */
    @Override
    public void onFormulaChecked(Formula formulas, boolean code) {
        // true adds and false removes. Group 0 is updated so the drawer matches, and
        // favoritesManager persists the same change.
        if (code) {
            Toast.makeText(this, R.string.added_to_favorite, Toast.LENGTH_SHORT).show();
            groups.get(0).addChild(formulas);
            favoritesManager.addFavorite(formulas);
        } else {
            Toast.makeText(this, R.string.removed, Toast.LENGTH_SHORT).show();
            groups.get(0).removeChild(formulas);
            favoritesManager.removeFavorite(formulas);
        }
        // the drawer's adapter lists groups: it shows the favorites group as it is now
        ((FormulaListAdapter) ((ExpandableListView) findViewById(R.id.navigation_list_view)).getExpandableListAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first. If the drawer is closed, it opens the drawer;
        // otherwise it leaves. For example, with search collapsed and the drawer closed, the first
        // press opens the drawer and the second finishes the activity.
        if (closeSearchView()) return;
        if (drawerLayout != null && !drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads manager is created only when the package name contains ".ti36".
        if (getPackageName().contains(".ti36")) {
            adsManager = new AdxAdsManager(this);
        }
        initTheme();

        setContentView(R.layout.activity_formulas);
        setupToolbar();
        setTitle(R.string.title_activity_math_formulas);
        // Must run before setupDrawer and the lookups below, which use groups and formulaSearcher.
        fetchDatabase();
        setupDrawer();

        Formula formulas;
        if (getIntent().hasExtra(EXTRA_DOCUMENT_ID)) {
            // -1 is the default if the extra has another type; when no formula matches, onCreate
            // returns with the content area left empty.
            formulas = formulaSearcher.findById(
                    getIntent().getIntExtra(EXTRA_DOCUMENT_ID, -1));
            if (formulas == null) return;
        } else {
			// 0 is read when no formula was ever opened; an unmatched id falls back to the first
			// loaded group, which needs at least one loader to return a group.
			int lastId = PreferenceManager.getDefaultSharedPreferences(this)
                    .getInt(PREF_LAST_FORMULAS, 0);
            formulas = formulaSearcher.findById(lastId);
            if (formulas == null) {
                formulas = groups.get(1);
            }
        }
        openFormula(formulas);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_formulas, menu);
		
		MenuItem item = menu.findItem(R.id.action_search);
        DrawableCompat.setTint(item.getIcon(),
                ToastUtil.getColorFromAttr(this, android.R.attr.textColorPrimary));

		MenuItem actionExit = menu.findItem(R.id.action_exit);
        DrawableCompat.setTint(actionExit.getIcon(),
                ToastUtil.getColorFromAttr(this, R.attr.colorAccent));

        // From here on closeSearchView can act, since searchView is no longer null.
        searchView = (SearchView) item.getActionView();

        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)
                searchView.findViewById(R.id.search_src_text);
        // A threshold of 0 lets suggestions appear with an empty box, which is when
        // onQueryTextChange lists the search history.
        autoCompleteTextView.setThreshold(0);
		
		// The adapter starts without a cursor; onQueryTextChange supplies one on each edit, and
		// the suggestion text column is bound to text1.
		final CursorAdapter suggestionAdapter = new SimpleCursorAdapter(
                this,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1}, 0);

        searchView.setSuggestionsAdapter(suggestionAdapter);
        searchView.setOnSuggestionListener(
                new SearchView.OnSuggestionListener() {
                    @Override
                    public boolean onSuggestionSelect(int i) {
                        return false;
                    }

                    @Override
                    public boolean onSuggestionClick(int i) {
                        // Reads the clicked row's text and submits it with setQuery(..., true), so
                        // a suggestion goes through onQueryTextSubmit's history and search path.
                        Cursor recentSuggestions
                                = (Cursor) searchView.getSuggestionsAdapter().getItem(i);
                        String query = recentSuggestions.getString(
                                recentSuggestions.getColumnIndex(SUGGEST_COLUMN_TEXT_1));
                        searchView.setQuery(query, true);
                        return true;
                    }
                });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The query is stored in history before searching, and the search view is
                // collapsed after the result is shown.
                searchHistory.add(s);
                performSearch(s);
                closeSearchView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // CursorAdapter requires an _id column; each row uses its index as the id.
                String[] columns = new String[]{BaseColumns._ID, SUGGEST_COLUMN_TEXT_1};
                MatrixCursor c = new MatrixCursor(columns);

                String[] temp;
                // Non-empty text suggests the resolved text of each matching formula; empty text
                // suggests the stored history instead.
                if (!s.isEmpty()) {
                    List<Formula> formulaList = searchFormulas(s);
                    temp = new String[formulaList.size()];
                    for (int i = 0; i < formulaList.size(); i++) {
                        temp[i] = formulaList.get(i).resolveText(FormulasActivity.this);
                    }
                } else {
                    List<String> strings = searchHistory.getAll();
                    temp = strings.toArray(new String[strings.size()]);
                }

                for (int i = 0; i < temp.length; i++) {
                    String suggestion = temp[i];
                    // Add row to cursor
                    c.addRow(new String[]{Integer.toString(i), suggestion});
                }

                // changeCursor closes the previous cursor, so each keystroke's cursor is released
                // when the next replaces it.
                suggestionAdapter.changeCursor(c);

				// Don't perform the default search action
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_exit:
                // Exit first collapses an expanded search and stops there; only a second press
                // finishes the activity.
                if (closeSearchView())
                    return true;
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the store created in fetchDatabase; it is null until onCreate has run.
     */
    public FormulaFavorites getFavoritesManager() {
        return favoritesManager;
    }
}
