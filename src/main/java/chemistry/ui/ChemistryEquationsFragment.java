/*
 * Shows chemical equations in a list, either limited to a fixed set of ids passed through
 * newInstance or searched by reactant and product text. onViewCreated wires up the list, progress
 * bar and inputs. loadData then reads chemistry/data.json from app storage on a worker thread,
 * keeps the result as the search source and posts showEquations to the handler. With ids,
 * showEquations keeps the matching equations in id order. Without arguments, every edit to either
 * input starts a new SearchTask over the loaded source and cancels the previous one; onDestroyView
 * cancels any remaining task.
 */
package chemistry.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.text.EquationSource;
import app.text.SearchCallback;
import app.text.SearchTask;

import chemistry.data.Equation;
import chemistry.data.EquationLoader;

import com.soltavik.calc.casio.v2.R;

import java.io.File;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChemistryEquationsFragment extends Fragment implements TextWatcher {

    private static final String TAG = "ChemistryEquationsFragm";

    private static final String EXTRA_EQUATION_IDS = "equation_ids";
    public InputStream inputStream;
    protected BufferUnderflowException underflowError;
    private ContentLoadingProgressBar progressBar;
    private View emptyView;
    /**
     * Assigned by the loader thread once the file parses; until then afterTextChanged does not
     * search.
     */
    private EquationSource<Equation> source;
    private SearchTask<Equation> searchTask;
    private EquationAdapter adapter;
    private EditText reactantsInput;
    private EditText productsInput;
    /**
     * Non-null only when the arguments carry an id list, which switches the screen into fixed-list
     * mode.
     */
    private ArrayList<String> equationIds;
    /**
     * The no-argument constructor binds it to the Looper of the thread that constructs the
     * fragment, and every view update from the worker threads is posted through it.
     */
    private Handler handler = new Handler();

    /**
     * Stores the ids in the arguments bundle, so onViewCreated will see non-null arguments and
     * will not register the text watchers.
     */
    public static ChemistryEquationsFragment newInstance(ArrayList<String> ids) {
        Bundle args = new Bundle();
        args.putStringArrayList(EXTRA_EQUATION_IDS, ids);
        ChemistryEquationsFragment fragment = new ChemistryEquationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows only the equations whose ids were passed as arguments, in the order of those ids.
     */
    private void showEquations(final ArrayList<Equation> equations) {
        // Returns early if the fragment is not attached or has no context. If equationIds is null,
        // nothing is put in the list here and it stays as it is until a search fills it.
        if (isAdded()) {
            if (getContext() == null) {
                return;
            }
            progressBar.hide();
            if (equationIds != null) {
                // The new thread only posts the filtering back to the handler, so building the map
                // and looking up the ids both run on the handler's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.show();
                                final List<Equation> results = new ArrayList<>();
                                // Indexing by the string form of each int id lets the string
                                // argument ids match directly. Example: ids ["7", "3", "99"] with
                                // equations 3 and 7 loaded give [7, 3]. Unknown ids are skipped, a
                                // repeated id adds the same equation twice, and if two equations
                                // share an id the later one in the list wins.
                                Map<String, Equation> equationMap = new HashMap<>();
                                for (Equation equation : equations) {
                                    equationMap.put(String.valueOf(equation.getId()), equation);
                                }
                                for (String id : equationIds) {
                                    Equation equation = equationMap.get(id);
                                    if (equation != null) {
                                        results.add(equation);
                                    }
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.hide();
                                        adapter.setData(results);
                                    }
                                });
                            }
                        });
                    }
                }).start();
            }
        }
    }


    private void loadData() {
        com.soltavik.common.utils.DLog.d(TAG, (Object) "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Posted rather than called, because Android views may only be changed on the
                    // thread that owns them.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                        }
                    });
                    // Reads from the app's internal files directory. Any failure here or during
                    // parsing, including a missing file, lands in the catch below.
                    File file = new File(getContext().getFilesDir(), "chemistry/data.json");
                    final ArrayList<Equation> equations = EquationLoader.loadEquationsFromFile(file);
                    // Setting source here lets afterTextChanged start searches from this point on.
                    source = new EquationStore(equations);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showEquations(equations);
                        }
                    });
                } catch (final Exception e) {
                    // Failures are printed, then the progress bar is hidden and the empty view shown.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have been detached during loading, so the views are
                            // touched only while it is still added.
                            if (isAdded()) {
                                progressBar.hide();
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }).start();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gndxv_lwqikhau_ajhcjkurhbwhrafoeh_n_nnbuxvrzotyi_atrb, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new EquationAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // Hidden at first; loadData shows it once loading begins.
        progressBar.hide();

        reactantsInput = (EditText) view.findViewById(R.id.edit_reactants);
        productsInput = (EditText) view.findViewById(R.id.edit_products);
        emptyView = view.findViewById(R.id.empty_view);


        Bundle arguments = getArguments();
        if (arguments != null) {
            // When arguments exist, the text watchers are never registered, even if the bundle
            // holds no ids; a non-null id list also hides the search inputs.
            equationIds = arguments.getStringArrayList(EXTRA_EQUATION_IDS);
            if (equationIds != null) {
                view.findViewById(R.id.container_search).setVisibility(View.GONE);
            }
        } else {
            reactantsInput.addTextChangedListener(this);
            productsInput.addTextChangedListener(this);
            reactantsInput.requestFocus();
        }

        // Runs only after every view reference is set, because its posted callbacks use
        // progressBar, emptyView and adapter.
        loadData();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        com.soltavik.common.utils.DLog.d(TAG, (Object) ("afterTextChanged() called with: editable = [" + editable + "]"));
        // Edits made before the data has loaded are ignored; the first edit after loading triggers
        // a search.
        if (this.source != null) {
            if (searchTask != null) {
                // Only the latest query's task is kept, and any previous task is cancelled before
                // the new one is built.
                searchTask.cancel(true);
            }
            // Query order is fixed: index 0 holds the reactants and index 1 the products.
            String[] query = new String[]{
                    reactantsInput.getText().toString(),
                    productsInput.getText().toString()
            };
            this.searchTask = new SearchTask<Equation>(this.source, query, new SearchCallback<Equation>() {
                @Override
                public void onStart() {
                    progressBar.show();
                    emptyView.setVisibility(View.GONE);
                }

                @Override
                public void onResult(List<Equation> results) {
                    // An empty result shows the empty view, and the empty list is still passed to
                    // the adapter.
                    if (results.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(results);
                    progressBar.hide();
                }
            });
            searchTask.execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public Float getScore() {
        return null;
    }

    public Long getTotal() {
        return null;
    }

    public NoSuchMethodError getLoadError() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Cancels the last search task, if there is one, before the view hierarchy is destroyed.
        if (this.searchTask != null) {
            this.searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
