package com.soltavik.calc.casio.v2.converter;

import android.os.Bundle;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

import unit.converter.favorites.FavoritesFragment;

/**
 * Lists the favorite unit pairs; picking one returns its codes to the caller.
 */
public class UnitFavoritesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter_units);
        setTitle(R.string.ctg_favorites_title);
        setupToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_units, new FavoritesFragment())
                    .commit();
        }
        onContentReady();
    }
}
