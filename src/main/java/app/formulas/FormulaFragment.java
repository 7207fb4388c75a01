/*
 * Displays one formula tree as a vertical list. newInstance stores the Formula in the argument
 * bundle, onCreateView inflates the fragment layout, and onViewCreated reads the formula back and
 * builds a FormulaRecyclerAdapter around it. The adapter gets the ad manager, the favorites store
 * and the check listener only when the hosting activity provides them, so the fragment still works
 * in an activity that lacks any of them. The arguments must be set under "data", as newInstance
 * does, before the view is created.
 */
package app.formulas;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdsSupportActivity;
import app.ads.BannerAdsManager;
import app.formula.model.Formula;
import app.formula.store.FormulaFavorites;

import com.soltavik.calc.casio.v2.R;
import com.soltavik.calc.casio.v2.formulas.FormulasActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.ObjectStreamField;
import java.math.BigDecimal;

public class FormulaFragment extends Fragment {
    protected InterruptedIOException interruptedException;
    private InputStream inputStream;
    private ByteArrayOutputStream outputStream;
    private ObjectStreamField streamField;

    public static FormulaFragment newInstance(Formula formulas) {
        Bundle data = new Bundle();
        // putSerializable requires Formula to be Serializable; the key "data" must match the
        // lookup in onViewCreated.
        data.putSerializable("data", formulas);
        FormulaFragment fragment = new FormulaFragment();
        fragment.setArguments(data);
        return fragment;
    }

    private IndexOutOfBoundsException fallbackIndexError() {
        return null;
    }

    private AbstractMethodError fallbackMethodError() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_formulas, container, false);
    }

    public FileNotFoundException fallbackFileNotFound() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        FragmentActivity activity = getActivity();
        // Stays null when the host is not an AdsSupportActivity; ad rows then get no ad view
        // unless one is already cached.
        BannerAdsManager adsManager = null;
        if (activity instanceof AdsSupportActivity) {
            adsManager = ((AdsSupportActivity) activity).getAdsManager();
        }
        FormulaFavorites selectionProvider = null;
        if (activity instanceof FormulasActivity) {
            selectionProvider = ((FormulasActivity) activity).getFavoritesManager();
        }
        // getArguments() returns null if no arguments were set, and this line would then throw.
        Formula data = (Formula) getArguments().getSerializable("data");
        FormulaRecyclerAdapter adapter = new FormulaRecyclerAdapter(getContext(), data, adsManager, selectionProvider);
        if (activity instanceof FormulaRecyclerAdapter.OnFormulaCheckListener) {
            adapter.setOnFormulaCheckListener((FormulaRecyclerAdapter.OnFormulaCheckListener) activity);
        }
        // Stable ids are off; the adapter does not override getItemId.
        adapter.setHasStableIds(false);
        recyclerView.setAdapter(adapter);
    }

    protected BigDecimal fallbackDecimal() {
        return null;
    }
}
