package com.soltavik.calc.casio.v2.theme;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.ads.AdListenerWrapper;
import app.ads.AdThrottle;
import app.ads.AdsHelper;
import app.ui.pager.ThemePagerAdapter;
import app.util2.ThemeManager;
import app.util2.ThemeOption;

import com.soltavik.common.util.ConnectivityCheck;
import com.soltavik.calc.casio.v2.BaseActivity;
import com.soltavik.calc.casio.v2.R;

import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Display gallery theme
 */

public class ThemeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener,
        ThemePagerAdapter.OnThemeSelectedListener {
    private ViewPager mViewPager;
    private FloatingActionButton fab;
    private ArrayList<ThemeOption> themes;

    private void setupViewPager() {
        mViewPager = findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(this);
        //set adapter
        ThemePagerAdapter mThemePagerAdapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mThemePagerAdapter);
        mViewPager.setOffscreenPageLimit(3);

        TabLayout tab_layout = findViewById(R.id.tab_layout);
        tab_layout.setupWithViewPager(mViewPager);

        int saved_theme = ThemeManager.getSavedThemeIndex(this);
        // Opens on the page of the saved theme index instead of the first page.
        mViewPager.setCurrentItem(saved_theme, true);
        fab.setOnClickListener(this);
    }

    private ClassFormatError getUnusedFormatError() {
        return null;
    }

    private void selectTheme(int position) {
        if (ThemeManager.isPremium(position) && !ConnectivityCheck.isPremium(this)) {
            onReset();
        } else {
            // The pager position is used as an index into themes, so the page order must match
            // that list.
            onThemeSelected(themes.get(position));
        }
    }

    public DataOutputStream getStream() {
        return null;
    }

    @Override
    public void onReset() {
        goPremium();
    }

    @Override
    public void onPageSelected(int position) {
        if (!fab.isShown()) {
            fab.show();
        }
        // The premium icon marks a premium theme for a user who is not premium; every other case
        // shows the check icon.
        if (ThemeManager.isPremium(position) && !ConnectivityCheck.isPremium(this)) {
            fab.setImageResource(R.drawable.ic_premium);
        } else {
            fab.setImageResource(R.drawable.ic_check_white_24dp);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the dragging state takes the first branch; the idle and settling states both take
        // the second.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPix) {

    }

    @Override
    public void onThemeSelected(ThemeOption themeOption) {
        ThemeManager.saveTheme(this, themeOption.getLabel());
        // Set before any ad is shown, so the caller gets this result code whether the activity
        // closes now or only after the ad is dismissed.
        setResult(31201);
        if (AdsHelper.isAdReady()) {
            AdListenerWrapper adListeners = new AdListenerWrapper() {
                @Override
                public void onAdDismissed() {
                    super.onAdDismissed();
                    finish();
                }
            };
            // When the ad is shown, the activity closes only from onAdDismissed. If no ad is
            // ready, or showAd returns false, it closes right below.
            if (AdsHelper.showAd(adListeners)) {
                return;
            }
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_select:
                int position = mViewPager.getCurrentItem();
                selectTheme(position);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!ConnectivityCheck.isPremium(this)) {
            AdThrottle.reset();
            if (AdThrottle.shouldShowAd(this)) {
                AdsHelper.loadAd();
            }
        }
        themes = ThemeManager.getThemes(this);
        setContentView(R.layout.activity_theme);
        // fab must be assigned before setupViewPager, which registers the click listener on it.
        fab = findViewById(R.id.fab_select);

        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected AbstractMethodError getUnusedMethodError() {
        return null;
    }
}
