package com.soltavik.calc.casio.v2.converter;

import android.os.Bundle;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

import app.ui2.UnitsFragment;

/**
 * The list of unit categories, with favorites and history on top.
 */
public class UnitCategoryActivity extends BaseActivity {
    /** The amount a converter opened from the list starts with. */
    public static final String DEFAULT_VALUE = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter_units);
        setTitle(R.string.unit_converter);
        setupToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_units, UnitsFragment.newInstance())
                    .commit();
        }
        onContentReady();
    }
}
