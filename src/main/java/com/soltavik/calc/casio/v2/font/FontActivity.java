package com.soltavik.calc.casio.v2.font;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.font.FontListAdapter;
import app.settings3.SettingsStore;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

/**
 * Lists the display fonts; choosing one stores it and returns 31201 so the calculator redraws.
 */
public class FontActivity extends BaseActivity implements FontListAdapter.FontSelectionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        setupToolbar();
        setTitle(R.string.title_font);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        FontListAdapter adapter = new FontListAdapter(this);
        adapter.setListener(this);
        list.setAdapter(adapter);
    }

    @Override
    public void onFontSelected(String fontName) {
        SettingsStore.create(this).saveState(fontName);
        setResult(31201);
        finish();
    }

    @Override
    public void onPremiumClicked() {
        goPremium();
    }
}
