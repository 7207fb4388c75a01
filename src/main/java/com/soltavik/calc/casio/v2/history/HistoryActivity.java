package com.soltavik.calc.casio.v2.history;

import android.content.Intent;
import android.os.Bundle;

import app.fragments.HistoryFragment;
import app.history2.HistoryEntry;
import history.adapter.HistoryAdapter;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

/**
 * The calculation history of every mode. Picking an entry returns it to the screen that opened
 * this one, which reads it with getEntry.
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.OnEditListener {
    private static final String EXTRA_ENTRY = "history_entry";

    public static HistoryEntry getEntry(Intent data) {
        return data == null ? null : (HistoryEntry) data.getSerializableExtra(EXTRA_ENTRY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setupToolbar();
        setTitle(R.string.ctg_history_title);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, HistoryFragment.newInstance(), HistoryFragment.TAG).commit();
        }
    }

    @Override
    public void onEdit(HistoryEntry entry) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ENTRY, entry));
        finish();
    }
}
