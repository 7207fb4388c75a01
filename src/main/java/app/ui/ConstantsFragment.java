/*
 * Shows a bottom sheet of scientific constants read from a raw JSON resource and reports the
 * constant the user picks. newInstance attaches the listener. When the view is created, buildLabel
 * refills the list, and a RecyclerView with a ConstantAdapter displays it. On a tap, the adapter's
 * callback delivers a Result whose first input is cast back to a ConstantValue. That value goes to
 * the listener and the sheet is then dismissed. onStart stretches the dialog window to full width
 * and height.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import calc.token2.Token;
import app.expr.ConstantValue;
import app.term.model.TokenType;
import app.ui.base.BaseBottomSheet;

import calc.result.Result;
import calc.task.AbstractListener;

import com.soltavik.calc.casio.v2.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsFragment extends BaseBottomSheet {
    /**
     * Final and reused: buildLabel clears it before reading, so creating the view again does not
     * duplicate entries.
     */
    private final ArrayList<ConstantValue> list = new ArrayList<>();
    private ConstantListener listener;
    private StringBuffer buffer;
    protected DataInputStream dataStream;

    public static ConstantsFragment newInstance(ConstantListener listener) {
        Bundle args = new Bundle();

        ConstantsFragment fragment = new ConstantsFragment();
        // The listener lives only in a field, not in the arguments bundle. A fragment that Android
        // recreates therefore has no listener, and a pick then only dismisses the sheet.
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void buildLabel() {
        list.clear();
        try {
            // Expects an object whose data array holds items with symbol, name and value, each
            // becoming one CONSTANT entry. A read or parse failure is only printed, and entries
            // added before the failure stay in the list.
            String json = com.soltavik.common.utils.StreamUtils.streamToString(getResources().openRawResource(R.raw.scientific_constants));
            JSONObject jsonObject = new JSONObject(json);
            JSONArray array = jsonObject.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String latex = item.getString("symbol");
                String name = item.getString("name");
                Double value = item.getDouble("value");
                list.add(new ConstantValue(TokenType.CONSTANT, name, latex, value));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setTitle(R.string.constants);
        buildLabel();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ConstantAdapter adapter = new ConstantAdapter(list, new AbstractListener() {
            @Override
            public void onValue(Result result) {
                if (listener != null) {
                    // Relies on the adapter putting the chosen ConstantValue first in the result
                    // input. Any other type there throws ClassCastException.
                    ConstantValue constant = (ConstantValue) result.getInput().get(0);
                    listener.onConstantSelected(constant);
                }
                ConstantsFragment.this.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constant;
    }

    public void setListener(ConstantListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }


    public interface ConstantListener {
        void onConstantSelected(Token token);
    }
}
