/*
 * Hosts the tabbed settings pages and returns result code 31201 to the caller when certain
 * settings change. The screen orientation preference is read in onCreate and again in finish, and
 * a change between the two sets that result. A language or keyboard style change, or 31201 from a
 * child screen, also sets it, and a language change recreates the activity.
 */
package com.soltavik.calc.casio.v2.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import app.settings3.SettingsPagerAdapter;

import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

public class SettingsActivity extends BaseActivity {
    /**
     * Optional int extra holding the tab index to open; without it, setCurrentItem is not called.
     */
    public static final String EXTRA_PAGE = "extra_page";
    /**
     * The orientation preference as it stood in onCreate, or null if it was unset then.
     */
    private String oldOrientation;

    @Override
    public void finish() {
        String newOrientation = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.pref_key_screen_orientation), null);
        // Both values must be non-null, so a change from one string to another sets 31201, but
        // going from unset to set does not.
        if (oldOrientation != null && newOrientation != null &&
                !newOrientation.contentEquals(oldOrientation)) {
            setResult(31201);
        }
        super.finish();
    }

    /**
     * Passes a child activity's 31201 on as this screen's result; a later child's other code does
     * not undo it. finish() may set 31201 again afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 31201) setResult(resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        // Read before the pages are built, so finish compares against the value from before any
        // edit on this screen.
        oldOrientation = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.pref_key_screen_orientation), null);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(SettingsPagerAdapter.create(this));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        if (getIntent().hasExtra(EXTRA_PAGE)) {
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        }
        onContentReady();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (getString(R.string.key_pref_language).equals(key)) {
            setResult(31201);
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201);
            // Returning here skips the base handler for a language change, unlike the keyboard
            // style case below, which still reaches super.
            recreateActivity();
            return;
        }
        if (getString(R.string.pref_key_keyboard_style).equals(key)) {
            setResult(31201);
        }
        super.onSharedPreferenceChanged(sharedPreferences, key);
    }
}
