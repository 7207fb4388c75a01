/*
 * Shows the stored favorites in a list and lets the user clear them or pick one. onViewCreated
 * loads a FavoritesStore, hands its live list to a FavoritesAdapter and registers this fragment as
 * the selection listener. Deletions and clears change that list in memory, and onPause writes it
 * back through the store. Picking a favorite whose units are both enabled returns its codes to the
 * host activity as a result intent and finishes that activity.
 */
package unit.converter.favorites;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.converter.ConverterInput;

import java.io.FilterOutputStream;
import java.math.MathContext;

import app.prefs.PrefManager;

public class FavoritesFragment extends Fragment implements FavoriteSelectionListener {

    /**
     * Assigned in onViewCreated; every method that uses it, onPause included, assumes the view has
     * already been created.
     */
    private FavoritesStore favorites;
    private View rootView;
    private FavoritesAdapter adapter;

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The adapter gets the store's own list, so rows deleted there are written out by save()
        // in onPause.
        adapter = new FavoritesAdapter(getActivity(), favorites.getFavorites());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        adapter.setListener(this);
    }

    /**
     * Both the source and the target unit must be enabled in preferences for the item's category;
     * if either is not, the selection is silently ignored.
     */
    private boolean isValidFavorite(FavoriteItem item) {
        return PrefManager.isUnitEnabled(getContext(), item.getCategoryCode(), item.getSourceUnitCode()) &&
                PrefManager.isUnitEnabled(getContext(), item.getCategoryCode(), item.getTargetUnitCode());
    }

    private void showClearConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(R.string.favorites_confirm_clear_message)
                .setTitle(R.string.favorites_confirm_clear_title);

        builder.setNegativeButton(R.string.favorites_confirm_clear_cancel, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Clears only the in-memory list; the empty list is persisted by save() at the next
        // onPause.
        builder.setPositiveButton(R.string.favorites_confirm_clear_ok, new DialogInterface.OnClickListener() {
            @Override
			public void onClick(DialogInterface dialog, int id) {
                favorites.getFavorites().clear();
                adapter.notifyDataSetChanged();
                updateEmptyState();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * With an empty list, the clear button becomes INVISIBLE (it keeps its layout space) and the
     * info layout is shown. Otherwise the button is shown and the info layout is GONE.
     */
    private void updateEmptyState() {
        if (favorites.getFavorites().size() == 0) {
            rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.btn_clear_favorites).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.layout_info_favorites).setVisibility(View.GONE);
        }
    }

    private MathContext createContext() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        return rootView;
    }

    /**
     * Shows no dialog when nothing is stored.
     */
    public void confirmClear() {
        if (!favorites.getFavorites().isEmpty()) {
            showClearConfirmDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds a fresh store each time the view is created, re-reading the saved favorites from
        // preferences.
        this.favorites = FavoritesStore.getInstance(getContext());

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);

        View clearBtn = view.findViewById(R.id.btn_clear_favorites);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View v) {
                confirmClear();
            }
        });

        updateEmptyState();
    }

    @Override
    public void onItemSelected(FavoriteItem item) {
        if (isValidFavorite(item)) {
            String categoryCode = item.getCategoryCode();
            String sourceUnitCode = item.getSourceUnitCode();
            String targetUnitCode = item.getTargetUnitCode();
            // The converter's current input value travels with the selection as the initial value.
            String initialValue = ConverterInput.getInitialValue();
            Activity activity = getActivity();
            // getActivity returns null once the fragment is detached, and then no result is set.
            if (activity != null) {
                Intent intent = new Intent();
                // These extra keys form the contract with whatever reads the result, so renaming
                // any of them breaks that lookup.
                intent.putExtra("selectedCategoryCode", categoryCode);
                intent.putExtra("selectedSourceUnitCode", sourceUnitCode);
                intent.putExtra("EXTRA_TARGET_UNIT_CODE", targetUnitCode);
                intent.putExtra("EXTRA_INITIAL_VALUE", initialValue);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    public FilterOutputStream createStream() {
		return null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Persists the deletions and clears made since loading. favorites must already have been
		// set by onViewCreated.
		favorites.save();
	}
}
