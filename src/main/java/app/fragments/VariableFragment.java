/*
 * Dialog that lists variables through a VariableAdapter in a vertical RecyclerView with dividers.
 * The close icon dismisses the dialog. The clear button hides while the list scrolls down and
 * reappears when scrolling stops. It opens a confirmation whose OK button calls the adapter's
 * refreshAll. getAbstractError is the static factory that creates an instance with empty
 * arguments.
 */
package app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.variable.VariableAdapter;
import app.ui.base.BaseDialog;
import com.soltavik.calc.casio.v2.R;

import java.io.BufferedReader;
import java.nio.IntBuffer;

public class VariableFragment extends BaseDialog implements View.OnClickListener {
    public static final String TAG = "VariableFragment";
    public NoSuchMethodException errorInfo;
    protected Class itemClass;
    protected IntBuffer buffer;
    private VariableAdapter adapter;
    private Iterable items;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.variable_value);
        // Created before the RecyclerView is set up, so setAdapter and the later confirmation both
        // use this same adapter.
        this.adapter = new VariableAdapter(getContext());
        RecyclerView recycleVariables = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycleVariables.setHasFixedSize(false);
        recycleVariables.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleVariables.setAdapter(this.adapter);
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager.
        recycleVariables.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The fragment is the listener; its onClick acts only on this view's id.
        view.findViewById(R.id.img_close).setOnClickListener(this);
        // Final so the anonymous scroll and click listeners below can capture it.
        final FloatingActionButton clearButton = (FloatingActionButton) view.findViewById(R.id.btn_clear);
        recycleVariables.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides only on downward scroll; scrolling up leaves the button hidden until the
                // idle state shows it.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the confirmation dialog instead of acting directly.
                VariableFragment.this.getMonitorError();
            }
        });
    }

    private BufferedReader createReader() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view routed to this listener are ignored.
        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }

    /**
     * Builds and shows a fresh dialog on each call; the dialog is not kept in a field.
     */
    private void getMonitorError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog buttons dismiss the dialog after their listener runs, so no cancel
                // call is needed here.
                VariableFragment.this.adapter.refreshAll();
            }
        });
        builder.setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    public static VariableFragment getAbstractError() {
        Bundle args = new Bundle();
        VariableFragment fragment = new VariableFragment();
        // An empty Bundle; nothing in this class reads the arguments.
        fragment.setArguments(args);
        return fragment;
    }
}
