/*
 * Shows the unit categories list and routes taps to other screens. onCreate disables some length
 * units outside a Russian locale and asks the currency data to refresh if stale. onViewCreated
 * finds the RecyclerView and loadItems fills it with favorites, history and the loaded unit
 * categories. A tapped category code goes to openScreen, which either starts favorites or history
 * for a result or opens the converter directly. onActivityResult maps each request code back to a
 * follow-up: reloading units, opening the converter from a favorites selection, or replaying a
 * history entry.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.history2.HistoryEntry;
import app.settings.CurrencyRepository;
import unit.converter.favorites.FavoritesStore;
import app.history.HistoryCategoryProvider;
import app.history.HistoryEntity;
import app.unit.loader.UnitLoader;
import app.model.Category;
import app.prefs.PrefManager;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.UnitCategoryActivity;
import com.soltavik.calc.casio.v2.converter.ConverterActivity;
import com.soltavik.calc.casio.v2.converter.UnitFavoritesActivity;
import com.soltavik.calc.casio.v2.history.HistoryActivity;
import com.soltavik.common.utils.ToastUtil;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Locale;

public class UnitsFragment extends Fragment {

    protected RandomAccessFile logFile;
    public NoSuchFieldError loadError;
    /**
     * Always returns null.
     */
    public ClassFormatError getError() {
        return null;
    }

    /**
     * Casts the host activity to BaseActivity, so it throws ClassCastException under any other
     * host.
     */
    public void refreshUnits(){
        ((BaseActivity) getActivity()).recreateActivity();
    }
    /**
     * Runs when the default locale language is anything other than "ru" (compared ignoring case),
     * and disables ten Russian length units through PrefManager. Under a Russian locale it does
     * nothing, so units disabled earlier are not enabled again here.
     */
    private void trackRussianUnits(){
        if (!(Locale.getDefault().getLanguage().equalsIgnoreCase("ru"))) {
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Dot");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Line");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Vershok");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Span");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Arshin");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Sazhen");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_MakhovayaSazhen");
            PrefManager.getInstance().disableUnit(getContext(),
                    "length", "russia_KosayaSazhen");
            PrefManager.getInstance().disableUnit(getContext(),
                    "length", "russia_MezhevayaVerst");
            PrefManager.getInstance().disableUnit(getContext(), "length",
                    "russia_Verst");
        }

    }


    private RecyclerView recyclerView;
    private UnitListAdapter adapter;

    public static UnitsFragment newInstance() {
        return new UnitsFragment();
    }

    /**
     * Opens the converter with the values of a history entry.
     */
    private void openEntry(HistoryEntry entry) {
        // A null entry, for example when no entry could be read from the result, is ignored
        // silently.
        if (entry == null) return;
        // Only HistoryEntity carries the category, unit codes and value needed to reopen the
        // converter, and other entry types get a short toast instead.
        if (entry instanceof HistoryEntity) {
            HistoryEntity historyEntity = (HistoryEntity) entry;
            ConverterActivity.start(this,
                    historyEntity.getCategoryCode(),
                    historyEntity.getSourceUnitCode(),
                    historyEntity.getTargetUnitCode(),
                    historyEntity.getSourceValue());
        } else {
            ToastUtil.show(getContext(), R.string.unsupported_history,
                    Toast.LENGTH_SHORT);
        }
    }
    private void handleCategoryResult(Intent data) {
        // Null-safe for a missing result intent, and without a category code nothing is opened.
        String code = data != null ? data.getStringExtra("selectedCategoryCode") : null;
        if (code != null) {
            // The source and target unit extras may be null, and they are passed to the converter
            // as they are, along with the default value.
            ConverterActivity.start(this,
                    code,
                    data.getStringExtra("selectedSourceUnitCode"),
                    data.getStringExtra("EXTRA_TARGET_UNIT_CODE"),
                    UnitCategoryActivity.DEFAULT_VALUE);
        }
    }


    /**
     * Opens favorites, history or the converter of the given category code.
     */
    private void openScreen(String path) {
        Intent intent;
        int requestCode;
        // Codes "favorites" and "history" open their screens for a result, and any other string is
        // taken as a unit category code.
        switch (path) {
            case "favorites":
                intent = new Intent(getContext(),
                        UnitFavoritesActivity.class);
                // 287 is also the code onActivityResult routes to handleCategoryResult, so a
                // favorites selection opens the converter.
                requestCode = 287;
                break;
            case "history":
                intent = new Intent(getContext(),
                        HistoryActivity.class);
                // Matched in onActivityResult, where an OK result replays the chosen history
                // entry.
                requestCode = 1002;
                break;
            default:
                ConverterActivity.start(this,
                        path, null, null,
                        UnitCategoryActivity.DEFAULT_VALUE);
                // Returns early because the converter is started directly and no request code is
                // needed.
                return;
        }

        startActivityForResult(intent, requestCode);
    }

    private void loadItems() {
        // Prepare the data
        ArrayList<Category> items = new ArrayList<>();

        // Favorites is always the first row and history the second, followed by the loader's unit
        // categories.
        items.add(FavoritesStore.getInstance(getContext()).createCategory(getContext()));
        items.add(HistoryCategoryProvider.createHistoryCategory(getContext()));
        items.addAll(UnitLoader.getInstance(getContext()).getCopiedUnits());

        // Builds a new adapter on each call, so a reload replaces the old rows and the old click
        // listener.
        adapter = new UnitListAdapter(getContext(), items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new UnitListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Category category, int position) {
                String code = category.getCode();
                // The category code decides the target screen, so the favorites and history rows
                // must carry the codes "favorites" and "history".
                openScreen(code);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_units, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnitLoader unitLoader = UnitLoader.getInstance(getActivity());
        switch (requestCode) {
            // Result code 31201 recreates the activity first. In every case the units are then
            // sorted by default, marked, and finally sorted by name, so name order is applied
            // last.
            case 1001:
                if (resultCode == 31201) {
                    refreshUnits();
                }
                unitLoader.sortUnitsByDefault(getActivity());
                unitLoader.markLogical(getActivity());
                unitLoader.sortUnitsByName(getActivity());
                // adapter is set only by loadItems, which needs recyclerView from onViewCreated,
                // so this skips reloading before the view exists.
                if (adapter != null) {
                    loadItems();
                }
                break;
            case 287:
                handleCategoryResult(data);
                break;
            case 1002:
                // Any result other than RESULT_OK, such as a cancel, opens nothing.
                if (resultCode == Activity.RESULT_OK) {
                    openEntry(HistoryActivity.getEntry(data));
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before loadItems, which sets the layout manager and adapter on this view.
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        loadItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the locale unit changes are made before loadItems reads
        // the units.
        trackRussianUnits();
        CurrencyRepository.getInstance(getContext()).refreshIfStale(getContext());
    }


}
