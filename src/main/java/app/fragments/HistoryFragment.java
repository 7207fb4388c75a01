/*
 * Shows the saved history of every calculator mode in one RecyclerView list. onViewCreated wires
 * the views and starts LoadHistoryTask. The task gathers each mode's entries from HistoryManager
 * on a background thread, then sorts them by time on the main thread and builds the
 * HistoryAdapter. The clear button hides while the list scrolls down and returns when scrolling
 * stops. Confirming the clear dialog empties the adapter; if loading has not finished, it sets
 * clearPending so the loaded result is cleared on arrival.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import app.mode.Mode;
import app.mode.ModeRegistry;
import app.history2.HistoryEntry;
import app.history2.HistoryManager;
import history.adapter.HistoryAdapter;
import app.settings3.SettingsStore;
import com.soltavik.calc.casio.v2.R;
import com.soltavik.common.utils.ToastUtil;

import java.io.FilterReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HistoryFragment extends LayoutFragment implements HistoryAdapter.OnEditListener {
    public static final String TAG = "HistoryFragment";
    private HistoryAdapter adapter;
    private FloatingActionButton clearButton;
    private Dialog dialog;
    private View emptyView;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * True when the user confirmed a clear before the adapter existed; showResults consumes it and
     * resets it to false.
     */
    private boolean clearPending;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.clearButton = (FloatingActionButton) view.findViewById(R.id.btn_clear);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the button reappears once scrolling
                // stops, whichever direction it went.
                if (newState == 0) {
                    HistoryFragment.this.clearButton.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved down the list. Scrolling back up does not
                // show the button; only the idle state above does. The isShown check keeps hide
                // from repeating on every scroll step.
                if (dy > 0 && HistoryFragment.this.clearButton.isShown()) {
                    HistoryFragment.this.clearButton.hide();
                }
            }
        });
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        this.emptyView = view.findViewById(R.id.empty_view);
        // Must run after progressBar and emptyView are assigned: execute calls onPreExecute at
        // once on this thread, and that uses progressBar. The result step later uses emptyView and
        // clearButton.
        loadHistory();
        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryFragment.this.showClearDialog();
            }
        });
    }

    private void loadHistory() {
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once.
        new LoadHistoryTask(getContext()).execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    private void showClearDialog() {
        // Dismisses a dialog left from an earlier tap so only one confirmation is on screen.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null adapter means LoadHistoryTask has not delivered its result yet.
                if (HistoryFragment.this.adapter != null) {
                    HistoryFragment.this.adapter.clearHistory();
                } else {
                    // Applied once the loaded entries arrive.
                    HistoryFragment.this.clearPending = true;
                }
                // 0 is View.VISIBLE; the empty view is shown and the button hidden at once in both
                // branches.
                HistoryFragment.this.emptyView.setVisibility(0);
                HistoryFragment.this.clearButton.hide();
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Kept in a field so onDestroy and the next showClearDialog call can dismiss it.
        this.dialog = builder.create();
        ToastUtil.show(getActivity(), this.dialog);
    }

    @Override
    public void onEdit(HistoryEntry entry) {
        // The host from getActivity() must implement HistoryAdapter.OnEditListener. Any exception, including
        // a failed cast, is logged and the tap is dropped.
        try {
            ((HistoryAdapter.OnEditListener) getActivity()).onEdit(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the dialog window does not outlive the fragment's activity.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        super.onDestroy();
    }

    private FilterReader createReader() {
        return null;
    }

    protected StringBuffer createBuffer() {
        return null;
    }

    protected ThreadLocal createLocal() {
        return null;
    }

    protected IndexOutOfBoundsException createIndexError() {
        return null;
    }

    public static HistoryFragment newInstance() {
        // The arguments are an empty Bundle; nothing in this class reads them.
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-static inner class, so it can reach the fragment's views and fields directly; the lint
     * warning about this is suppressed.
     */
    @SuppressLint({"StaticFieldLeak"})
    private class LoadHistoryTask extends AsyncTask<Object, Integer, ArrayList<HistoryEntry>> {
        // Captured when the task is created and used for the sort setting, the history managers
        // and the adapter.
        private final Context context;

        LoadHistoryTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            HistoryFragment.this.progressBar.setVisibility(0);
        }

        // The on-setting comparator negates compareTo, so times 10, 30, 20 come out as 30, 20, 10;
        // with the setting off they come out 10, 20, 30. Collections.sort is stable, so entries
        // with equal times keep their load order.
        private void sortItems(ArrayList<HistoryEntry> result) {
            // Descending order when the setting is enabled, ascending otherwise
            Collections.sort(result, new SettingsStore(this.context).isHistorySorted() ? new Comparator<HistoryEntry>() {
                @Override
                public int compare(HistoryEntry o1, HistoryEntry o2) {
                    return -o1.getTime().compareTo(o2.getTime());
                }
            } : new Comparator<HistoryEntry>() {
                @Override
                public int compare(HistoryEntry o1, HistoryEntry o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });
        }

        protected ArrayList<HistoryEntry> loadItems(Object... voids) {
            ArrayList<HistoryEntry> result = new ArrayList();
            try {
                // Entries are appended mode by mode in ModeRegistry order. An exception from any
                // mode ends the loop: entries from earlier modes are kept and later modes are
                // skipped, so a failure in the third mode returns only the first two modes'
                // entries.
                for (Mode mode : ModeRegistry.getAllModes()) {
                    result.addAll(new HistoryManager(this.context, mode).getAll());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Never null; the list is empty when no history exists or the first mode fails.
            return result;
        }

        public NullPointerException createNullError() {
            return null;
        }

        private IllegalAccessError createAccessError() {
            return null;
        }

        // Called from onPostExecute, so it runs on the main thread.
        protected void showResults(ArrayList<HistoryEntry> result) {
            super.onPostExecute(result);
            // A cancelled task leaves the progress bar visible and builds no adapter.
            if (!isCancelled()) {
                // Sorted before the adapter is built, so the adapter receives the final order.
                sortItems(result);
                // 8 is View.GONE.
                HistoryFragment.this.progressBar.setVisibility(8);
                HistoryFragment.this.adapter = new HistoryAdapter(this.context, result);
                HistoryFragment.this.recyclerView.setAdapter(HistoryFragment.this.adapter);
                // Routes row edit taps to onEdit, which passes them on to the activity.
                HistoryFragment.this.adapter.setListener(HistoryFragment.this);
                // The flag is reset first so the deferred clear runs only once, after the adapter
                // holds the loaded entries.
                if (HistoryFragment.this.clearPending) {
                    HistoryFragment.this.clearPending = false;
                    HistoryFragment.this.adapter.clearHistory();
                }
                // Covers both a load that found nothing and a list just emptied by the pending
                // clear.
                if (HistoryFragment.this.adapter.getItemCount() == 0) {
                    HistoryFragment.this.emptyView.setVisibility(0);
                    HistoryFragment.this.clearButton.hide();
                }
            }
        }

        @Override
        protected ArrayList<HistoryEntry> doInBackground(Object[] voids) {
            return loadItems(voids);
        }

        @Override
        protected void onPostExecute(ArrayList<HistoryEntry> historyEntries) {
            showResults(historyEntries);
        }
    }
}
